/*
 * Holds one hero's stats and moves them between three sources: the saved "hero.*" keys, which load
 * reads and save writes, a per-hero JSON default, and upgrade bonuses that apply adds. The order
 * field doubles as the hero index. It picks both the default JSON file and the upgrade folder that
 * apply reads.
 */
package app.progression;

import b.b.a.o.a.i;
import b.b.a.o.a.s;
import b.b.a.w.k;

import java.lang.reflect.Field;
import java.util.EnumMap;

public class HeroStats
{
	// *** Common Attributes ***
	
	public int		order;
	public int		money;
	public int		health;
	public float	healthRecoverySpeed;
	public int		damage;
	public float	maxStamina;
	public float	staminaRecoverySpeed;
	public float	throwDistance;
	public float	critChance;
	public float	critDamage;
	
	/**
	 * Returns null when the "hero" flag key is absent, so callers need a fallback such as
	 * loadDefault. The flag is written by save.
	 */
	public static HeroStats load() 
	{
		s prefs = (s) a.d.b.a_2.e_3.a("clash");
		if(!prefs.a.contains("hero"))
			return null;

		HeroStats stats = new HeroStats();
		stats.order 					= prefs.a.getInt("hero.order", 0);
		stats.money 					= prefs.a.getInt("hero.money", 0);
		stats.health 					= prefs.a.getInt("hero.health", 0);
		stats.healthRecoverySpeed 		= prefs.a.getFloat("hero.healthrecoveryspeed", 0);
		stats.damage 					= prefs.a.getInt("hero.damage", 0);
		stats.maxStamina 				= prefs.a.getFloat("hero.maxstamina", 0);
		stats.staminaRecoverySpeed 		= prefs.a.getFloat("hero.staminarecoveryspeed", 0);
		stats.throwDistance 			= prefs.a.getFloat("hero.throwdistance", 0);
		stats.critChance 				= prefs.a.getFloat("hero.critchance", 0);
		stats.critDamage 				= prefs.a.getFloat("hero.critdamage", 0);

		return stats;
	}

	/**
	 * Reads data/hero/heroN.json, e.g. hero2.json for index 2, then sets order so later apply
	 * calls read that hero's upgrade files.
	 */
	public static HeroStats loadDefault(int heroIndex) 
	{
		HeroStats stats = new k().a(HeroStats.class, ((i) a.d.b.a_2.i_3).a("data/hero/hero" + heroIndex + ".json"));
		stats.order = heroIndex;
		return stats;
	}
	
	/**
	 * Adds the bonus for each saved level and returns this same object. Level n reads value[n-1],
	 * so level 0 adds nothing and level 3 with values {5, 10, 15} adds 15. A level above the array
	 * length throws ArrayIndexOutOfBoundsException. Bonuses are added rather than set, so apply
	 * once to base stats.
	 */
	public HeroStats apply(UpgradeSave save) 
	{
		EnumMap<Upgrade.UpgradeType, Upgrade> upgrades = Upgrade.load(order);
		
		// The int cast truncates, so a health bonus of 12.9 adds 12; damage is cast the same way.
		if(save.health > 0)
			health += (int) upgrades.get(Upgrade.UpgradeType.HEALTH).value[save.health - 1];

		if(save.healthRecoverySpeed > 0)
			healthRecoverySpeed += upgrades.get(Upgrade.UpgradeType.HEALTH_RECOVERY_SPEED).value[save.healthRecoverySpeed - 1];
		
		if(save.damage > 0)
			damage += (int) upgrades.get(Upgrade.UpgradeType.DAMAGE).value[save.damage - 1];

		if(save.maxStamina > 0)
			maxStamina += upgrades.get(Upgrade.UpgradeType.MAX_STAMINA).value[save.maxStamina - 1];
		
		if(save.staminaRecoverySpeed > 0)
			staminaRecoverySpeed += upgrades.get(Upgrade.UpgradeType.STAMINA_RECOVERY_SPEED).value[save.staminaRecoverySpeed - 1];
		
		if(save.throwDistance > 0)
			throwDistance += upgrades.get(Upgrade.UpgradeType.THROW_DISTANCE).value[save.throwDistance - 1];
		
		if(save.critChance > 0)
			critChance += upgrades.get(Upgrade.UpgradeType.CRIT_CHANCE).value[save.critChance - 1];
		
		if(save.critDamage > 0)
			critDamage += upgrades.get(Upgrade.UpgradeType.CRIT_DAMAGE).value[save.critDamage - 1];
		
		return this;
	}
	
	/**
	 * Writes the "hero" flag and every field under the exact keys load reads. A key renamed on
	 * only one side loses that value on the next load.
	 */
	public void save() 
	{
		s prefs = (s) a.d.b.a_2.e_3.a("clash");
		prefs.a();
		prefs.b.putBoolean("hero", true);
		prefs.a();
		prefs.b.putInt("hero.order", order);
		prefs.a();
		prefs.b.putInt("hero.money", money);
		prefs.a();
		prefs.b.putInt("hero.health", health);
		prefs.a();
		prefs.b.putFloat("hero.healthrecoveryspeed", healthRecoverySpeed);
		prefs.a();
		prefs.b.putInt("hero.damage", damage);
		prefs.a();
		prefs.b.putFloat("hero.maxstamina", maxStamina);
		prefs.a();
		prefs.b.putFloat("hero.staminarecoveryspeed", staminaRecoverySpeed);
		prefs.a();
		prefs.b.putFloat("hero.throwdistance", throwDistance);
		prefs.a();
		prefs.b.putFloat("hero.critchance", critChance);
		prefs.a();
		prefs.b.putFloat("hero.critdamage", critDamage);
		prefs.b();
	}

	@Override
	public String toString() 
	{
		StringBuilder buff = new StringBuilder(HeroStats.class.getSimpleName()).append(" {\n");
		
		// List every public field with its current value
		Field[] fields = HeroStats.class.getFields();
		b.b.a.w.j0.b_2[] accesses = new b.b.a.w.j0.b_2[fields.length];
		
		for (int i = 0; i < accesses.length; i++) 
			accesses[i] = new b.b.a.w.j0.b_2(fields[i]);
		
		// A field whose read fails prints its stack trace and is skipped, so the remaining fields
		// still appear.
		for (b.b.a.w.j0.b_2 access : accesses) 
		{
			try 
			{
				buff.append("\t")
				.append(access.a())
				.append(" = ")
				.append(access.a(this))
				.append("\n");
			} 
			catch (b.b.a.w.j0.c_2 e) { e.printStackTrace(); }
		}
		
		buff.append("}");
		return buff.toString();
	}
}
