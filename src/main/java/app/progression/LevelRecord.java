/*
 * Stores one level's star count, best score and completion under "level.N.*" keys, with a
 * "level.N" flag marking that a record exists.
 */
package app.progression;

import b.b.a.k;
import b.b.a.o.a.s;

public class LevelRecord 
{
	public int 		level;
	public int 		star;
	public int		bestScore;
	public boolean 	accomplished;
	
	/**
	 * Without the flag, returns a record with only the level set, so unplayed levels read as 0
	 * stars, score 0 and not accomplished. Level 3 reads "level.3.star".
	 */
	public static LevelRecord load(int level) 
	{
		k prefs = a.d.b.a_2.e_3.a("clash");

		LevelRecord record = new LevelRecord();
		record.level = level;
		
		if(((s) prefs).a.getBoolean("level." + level, false))
		{
			record.accomplished = ((s) prefs).a.getBoolean("level." + level + ".accomplished", false);
			record.star 		= ((s) prefs).a("level." + level + ".star");
			record.bestScore	= ((s) prefs).a("level." + level + ".bestScore");
		}

		return record;
	}
	
	/**
	 * Sets the flag as well, so a later load reads the fields back.
	 */
	public void save() 
	{
		k prefs = a.d.b.a_2.e_3.a("clash");

		((s) prefs).a("level." + level, true);
		((s) prefs).a("level." + level + ".accomplished", accomplished);
		((s) prefs).a("level." + level + ".star", star);
		((s) prefs).a("level." + level + ".bestScore", bestScore);
		((s) prefs).b();
	}
}
