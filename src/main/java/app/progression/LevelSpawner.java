/*
 * Turns a level's JSON spawn list into enemies over time. setLevel resets state, loadData fills
 * and sorts the queue by time, and update advances a clock each frame, creating every due enemy
 * and reporting it to the listener. LEVEL_COUNT comes from probing level files once at class load.
 */
package app.progression;

import b.b.a.o.a.i;
import b.b.a.w.k;
import b.b.a.w.l;
import b.b.a.w.m;
import game.entity.BaseEnemy;
import game.entity.BossEnemy;
import game.entity.Enemy;
import game.entity.GroundEnemy;
import game.entity.GroundEnemy2;
import game.entity.OrbitEnemy;
import game.entity.ShieldedEnemy;
import game.entity.Ship;

import com.badlogic.gdx.physics.box2d.World;

import java.util.Comparator;

public class LevelSpawner 
{
	public int					level;
	public b.b.a.w.a_2<EnemySpawn>	enemiesData;
	public float				stateTime;
	public int					totalEnemiesCount;
	public float				levelDuration;
	public SpawnListener		listener;
	
	public boolean 			enabled = true;
	
	public LevelSpawner() 
	{
		enemiesData = new b.b.a.w.a_2<EnemySpawn>();
	}
	
	public int getLevel() 
	{
		return level;
	}

	public float getLevelDuration() 
	{
		return levelDuration;
	}

	/**
	 * Example: 15 seconds into a 60-second level gives 0.25. The clock keeps running after the
	 * last spawn, so this can exceed 1.
	 */
	public float getProgress() 
	{
		return stateTime / levelDuration;
	}

	public int getRemaining() 
	{
		return enemiesData.b_4;
	}

	public float getTime() 
	{
		return stateTime;
	}

	public int getTotal() 
	{
		return totalEnemiesCount;
	}

	public static int getTotalLevelCount() 
	{
		return LEVEL_COUNT;
	}
	
	public void setListener(SpawnListener listener) 
	{
		this.listener = listener;
	}
	
	/**
	 * Loads nothing itself. Call loadData afterwards, since loadData appends to the queue without
	 * clearing it.
	 */
	public void setLevel(int level) 
	{
		this.level = level;
		enemiesData.clear();
		totalEnemiesCount = 0;
		stateTime = 0;
	}
	
	/**
	 * Needs at least one entry, because levelDuration is taken from the last entry after the sort.
	 */
	public void loadData() 
	{
		m dataTree = new l()
		.a(((i) a.d.b.a_2.i_3).a("data/level/level" + level + ".json")).a("level");
		k json = new k();
		
		m trunk = dataTree.f;
				
		do 
		{
			char[] chars = trunk.toString().toCharArray();
			enemiesData.add(json.a(EnemySpawn.class, null, new l().a(chars, 0, chars.length)));
			trunk = trunk.g;
		}
		while (trunk != null);
		
		// Sort data per spawn time
		enemiesData.sort(new Comparator<EnemySpawn>() 
		{
			@Override
			public int compare(EnemySpawn o1, EnemySpawn o2) 
			{
				return Float.compare(o1.time, o2.time);
			}
		});

		totalEnemiesCount = enemiesData.b_4;
		levelDuration 	 = enemiesData.get(totalEnemiesCount - 1).time;
	}
	
	/**
	 * A disabled spawner returns before the clock advances, so a pause delays spawns instead of
	 * skipping them. Because the queue is sorted, only its head needs checking. A large delta
	 * spawns several at once: going from 4.9 to 5.1 seconds spawns entries at both 5.0 and 5.1.
	 */
	public void update(World world, float delta) 
	{
		if(!enabled)
			return;
		
		stateTime += delta;
		
		while(enemiesData.b_4 > 0) 
		{
			EnemySpawn data = enemiesData.get(0);
			
			if(data.time > stateTime)
				break;
			
			BaseEnemy enemy = create(world, data.type);
			enemiesData.f(0);
			
			// A type outside 0 to 6 makes create return null, and that null is passed to the
			// listener.
			if(listener != null)
				listener.onCreate(enemy);
		}
	}

	/**
	 * Maps the type numbers used in level JSON to enemy classes. The numbers don't follow class
	 * names, e.g. 3 is GroundEnemy2 and 6 is GroundEnemy.
	 */
	public static BaseEnemy create(World world, int type) 
	{
		switch (type) 
		{
			case 0: return new Enemy(world);
			case 1: return new ShieldedEnemy(world);
			case 2: return new BossEnemy(world);
			case 3: return new GroundEnemy2(world);
			case 4: return new OrbitEnemy(world, b.b.a.s.e.a(), 1);
			case 5: return new Ship(world);
			case 6: return new GroundEnemy(world);
		}
		return null;
	}
	
	public static final int LEVEL_COUNT;
	static 
	{
		// Count level files until the first missing one
		int count = 1;
		// With level1 to level5 present and level6 missing, this yields 5; any level7 beyond the
		// gap is ignored.
		while(((i) a.d.b.a_2.i_3).a("data/level/level" + count + ".json").a()) 
			count++;
		LEVEL_COUNT = count - 1;
	}
	
	public interface SpawnListener 
	{
		public void onCreate(BaseEnemy enemy);
	}

	/**
	 * False freezes both the spawn clock and spawning.
	 */
	public void setEnabled(boolean enabled) 
	{
		this.enabled = enabled;
	}
}
