/*
 * Loads each hero's upgrade tables, one JSON file per UpgradeType, into an EnumMap.
 */
package app.progression;

import b.b.a.o.a.i;
import b.b.a.w.k;

import java.util.EnumMap;

public class Upgrade 
{
	/**
	 * Bonus per level: HeroStats.apply adds value[n-1] for saved level n.
	 */
	public float[]	value;
	public int[] 	price;
	public String 	name;
	public String 	description;
	
	/**
	 * Files are chosen by ordinal, e.g. hero 2's THROW_DISTANCE reads
	 * data/upgrade/hero2/upgrade5.json, so reordering constants changes which file each type
	 * reads.
	 */
	public static EnumMap<UpgradeType, Upgrade> load(int heroIndex) 
	{
		EnumMap<UpgradeType, Upgrade> upgrades = new EnumMap<Upgrade.UpgradeType, Upgrade>(UpgradeType.class);
		k json = new k();
		
		for (UpgradeType type : UpgradeType.values())
			upgrades.put(type, json.a(Upgrade.class, 
					((i) a.d.b.a_2.i_3).a("data/upgrade/hero" + heroIndex + "/upgrade" + type.ordinal() + ".json")));
		
		return upgrades;
	}

	public enum UpgradeType
	{
		// Player
		HEALTH					("button_base"),
		HEALTH_RECOVERY_SPEED	("button_base_recovery"),
		DAMAGE					("button_power"),
		
		// Stamina
		MAX_STAMINA				("button_stamina"),
		STAMINA_RECOVERY_SPEED	("button_stamina_recovery"),
		THROW_DISTANCE			("button_throw_distance"),
		
		// Crit
		CRIT_CHANCE				("button_crit_chance"),
		CRIT_DAMAGE				("button_crit_damage"),
		;

		public String textureName;

		UpgradeType(String textureName)
		{
			this.textureName = textureName;
		}

		public String getTextureName()
		{
			return textureName;
		}
	}
}
