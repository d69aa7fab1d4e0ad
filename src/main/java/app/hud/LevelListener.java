/*
 * Takes each enemy the spawner creates, attaches an EnemyDeathListener bound to this level, adds
 * the enemy to the level's entities and only then starts its approach.
 */
package app.hud;

import app.progression.LevelSpawner;
import game.entity.BaseEnemy;

public class LevelListener implements LevelSpawner.SpawnListener {

    public final LevelScreen levelScreen;

    public LevelListener(LevelScreen levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public void onCreate(BaseEnemy enemy) {
        enemy.listener = new EnemyDeathListener(this, enemy);
        levelScreen.entities.add(enemy);
        enemy.startApproach();
    }
}
