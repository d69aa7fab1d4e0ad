package app.hud;

import app.game.core.world.entity.Enemy;

public class EnemyDeathListener implements Enemy.Listener {
    public final LevelListener listener;
    public final Enemy enemy;

    public EnemyDeathListener(LevelListener listener, Enemy enemy) {
        this.listener = listener;
        this.enemy = enemy;
    }

    @Override
    public void onAttack(Enemy enemy) {
        // Once the level has ended, hits no longer cost health or trigger the flash.
        if (listener.levelScreen.state == LevelScreen.State.GAME_OVER) return;

        listener.levelScreen.player.health -= (float) enemy.damage;
        listener.levelScreen.flashEffect.trigger(true);
    }
}
