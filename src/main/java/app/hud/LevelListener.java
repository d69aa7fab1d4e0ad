package app.hud;

import app.game.core.data.LevelData;
import app.game.core.world.entity.Enemy;

public class LevelListener implements LevelData.Listener {

    public final LevelScreen levelScreen;

    public LevelListener(LevelScreen levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public void onCreate(Enemy enemy) {
        // Each enemy gets its own listener, then joins the screen's entities before spawning.
        enemy.listener = new EnemyDeathListener(this, enemy);
        levelScreen.entities.add(enemy);
        enemy.spawn();
    }
}
