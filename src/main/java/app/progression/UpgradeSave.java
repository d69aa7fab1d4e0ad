/*
 * Saved upgrade level per stat, kept under "upgrade.*" keys.
 */
package app.progression;

import b.b.a.o.a.s;

public class UpgradeSave 
{
	/**
	 * 0 means not upgraded; HeroStats.apply skips such fields.
	 */
	public int health;
	public int healthRecoverySpeed;
	public int damage;
	
	public int maxStamina;
	public int staminaRecoverySpeed;
	public int throwDistance;
	
	public int critChance;
	public int critDamage;
	
	/**
	 * Unlike HeroStats.load, a missing "upgrade" flag gives an all-zero save rather than null.
	 */
	public static UpgradeSave load() 
	{
		s prefs = (s) a.d.b.a_2.e_3.a("clash");
		
		if(!prefs.a.contains("upgrade"))
			return new UpgradeSave();
		
		UpgradeSave save = new UpgradeSave();

		save.health 					= prefs.a.getInt("upgrade.health", 0);
		save.healthRecoverySpeed 		= prefs.a.getInt("upgrade.healthrecoveryspeed", 0);
		save.damage 					= prefs.a.getInt("upgrade.damage", 0);
		save.maxStamina 				= prefs.a.getInt("upgrade.maxstamina", 0);
		save.staminaRecoverySpeed 		= prefs.a.getInt("upgrade.staminarecoveryspeed", 0);
		save.throwDistance 				= prefs.a.getInt("upgrade.throwdistance", 0);
		save.critChance 				= prefs.a.getInt("upgrade.critchance", 0);
		save.critDamage 				= prefs.a.getInt("upgrade.critdamage", 0);
		
		return save;
	}
	
	/**
	 * Writes the flag first, then each level under the same key load reads.
	 */
	public void save() 
	{
		s prefs = (s) a.d.b.a_2.e_3.a("clash");
		prefs.a();
		prefs.b.putBoolean("upgrade", true);
		prefs.a();
		prefs.b.putInt("upgrade.health", health);
		prefs.a();
		prefs.b.putInt("upgrade.healthrecoveryspeed", healthRecoverySpeed);
		prefs.a();
		prefs.b.putInt("upgrade.damage", damage);
		prefs.a();
		prefs.b.putInt("upgrade.maxstamina", maxStamina);
		prefs.a();
		prefs.b.putInt("upgrade.staminarecoveryspeed", staminaRecoverySpeed);
		prefs.a();
		prefs.b.putInt("upgrade.throwdistance", throwDistance);
		prefs.a();
		prefs.b.putInt("upgrade.critchance", critChance);
		prefs.a();
		prefs.b.putInt("upgrade.critdamage", critDamage);
		prefs.b();
	}
}
