/*
 * Outcome of one played level: success, kills, remaining life and longest streak.
 */
package app.progression;

public class LevelResult 
{
	public int 		level;
	public boolean 	succeeded;
	public int 		kill;
	public float 	lifePercent;
	public int   	longestStreak;
}
