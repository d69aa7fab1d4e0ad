/*
 * Applies each enemy attack to the level: unless the level is already over, the cannon loses the
 * enemy's attackDamage in health and the damage flash starts.
 */
package app.hud;

import game.entity.BaseEnemy;

public class EnemyDeathListener implements BaseEnemy.EnemyListener {
    public final LevelListener listener;
    public final BaseEnemy enemy;

    public EnemyDeathListener(LevelListener listener, BaseEnemy enemy) {
        this.listener = listener;
        this.enemy = enemy;
    }

    @Override
    public void onAttack(BaseEnemy enemy) {
        if (listener.levelScreen.state == LevelScreen.State.GAME_OVER) return;

        listener.levelScreen.player.health -= enemy.attackDamage;
        listener.levelScreen.flashEffect.setFlashing(true);
    }
}
