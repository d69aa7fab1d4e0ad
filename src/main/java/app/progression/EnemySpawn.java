/*
 * Plain record of one scheduled spawn: when it happens and which enemy type appears.
 */
package app.progression;

public class EnemySpawn
{
	public float time;
	public int type;
}
