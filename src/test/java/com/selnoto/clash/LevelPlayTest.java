package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.hud.LevelEndScreen;
import game.entity.BaseEnemy;
import game.entity.BaseEnemy.EnemyState;
import game.entity.BossEnemy;
import game.entity.CannonBall;
import game.entity.Cannon;
import game.entity.Enemy;
import game.entity.GroundEnemy2;
import game.entity.MissileEnemy;
import game.entity.OrbitEnemy;
import game.entity.ShieldedEnemy;
import game.entity.Ship;
import game.entity.SmallEnemy;

public class LevelPlayTest extends InLevelTest {
    @Test
    public void enemiesComeOnScheduleShotsKillThemAndAttacksCostHealth() {
        start(2);
        assertNull(level.tutorial);
        running();
        // level 2 sends an Enemy at 2 s and the next at 5 s
        waitUntil(() -> level.levelData.getRemaining() == 7, 3);
        assertEquals(2, level.levelData.getTime(), 0.05);
        Enemy enemy = find(Enemy.class);
        assertEquals(EnemyState.APPROACHING, enemy.state);
        assertNotNull(play.find("enemy_1_run"));
        waitUntil(() -> level.levelData.getRemaining() == 6, 3.1f);
        assertEquals(5, level.levelData.getTime(), 0.05);

        // it walks up to the cannon and hits it: 100 a half second, the screen flashes red
        waitUntil(() -> enemy.state == EnemyState.ATTACKING, 12);
        assertEquals(-16, enemy.body.b().a, 0.1);
        float health = level.player.health;
        play.waitSeconds(0.55f);
        assertEquals(health - 100, level.player.health, 4);
        assertNotNull(play.find("damage_fg"));
        assertEquals(level.player.health / 1000, level.hudPanel.healthBar.fill, 0.01);

        // a tap fires at the cannon's foot: the hit shows its damage, the enemy dies and is counted
        int before = enemy.health;
        play.tap(640, 360);
        waitUntil(() -> enemy.health < before, 1);
        assertNotNull(play.find(String.valueOf(before - enemy.health)));
        for (int i = 0; i < 8 && enemy.health > 0; i++) {
            play.tap(640, 360);
            play.waitSeconds(0.4f);
        }
        assertEquals(EnemyState.DYING, enemy.state);
        assertEquals(1, level.killCount);
        waitUntil(() -> !has(enemy), 3);

        // left alone, the others wear the cannon down and the level is lost
        waitUntil(() -> level.player.health <= 0, 30);
        assertNotNull(find(game.entity.ResultBanner.class));
        waitUntil(() -> play.activity.gameController.screen instanceof LevelEndScreen, 3);
        assertEquals(0, screen(LevelEndScreen.class).starCount);
    }

    @Test
    public void shotsFollowTheSwipeAndATiredHeroCannotShoot() {
        start(2);
        // during the READY banner a swipe fires nothing
        play.swipe(400, 400, 700, 400);
        play.waitSeconds(0.3f);
        assertNull(find(CannonBall.class));
        running();
        // a swipe fires at its direction turned 12 degrees up
        play.swipe(400, 400, 700, 400);
        play.waitSeconds(0.3f);
        assertEquals(12, level.player.targetAngle, 0.5);
        CannonBall ball = find(CannonBall.class);
        assertTrue(ball.body.a().a > 20);
        assertEquals(5, level.player.stamina, 0.4);
        // a fully upgraded throw at 45 degrees flies off the screen: the ball is removed with its
        // body, which stops falling
        waitUntil(() -> !has(ball), 2);
        level.player.stats.throwDistance = 1.05f;
        play.swipe(400, 400, 700, 100);
        play.waitSeconds(0.3f);
        CannonBall far = find(CannonBall.class);
        waitUntil(() -> !has(far), 4);
        assertEquals(game.entity.DamageSource.MoveMode.FLYING, far.mode);
        float y = far.body.b().b_4;
        play.waitSeconds(0.2f);
        assertEquals(y, far.body.b().b_4, 0);
        // straight down is pulled up to the angle at the cannon's foot, up and back fires straight
        // up, down and back at the cannon's foot
        float foot = Cannon.aimOrigin.a();
        play.swipe(400, 300, 400, 600);
        play.waitSeconds(0.3f);
        assertEquals(foot, level.player.targetAngle, 0.5);
        play.swipe(400, 400, 200, 200);
        play.waitSeconds(0.3f);
        assertEquals(90, level.player.targetAngle, 0.5);
        play.swipe(400, 400, 200, 600);
        play.waitSeconds(0.3f);
        assertEquals(foot, level.player.targetAngle, 0.5);

        // each shot costs 1 stamina: out of breath, the hero shows it and taps fire nothing
        for (int i = 0; i < 20 && !level.player.exhausted; i++) {
            play.tap(640, 360);
        }
        play.waitSeconds(0.3f);
        assertEquals(Cannon.CannonState.EXHAUSTED, level.player.state);
        assertNotNull(play.find("stamina_low"));
        // stamina comes back at three quarters of its speed (1 a second) while exhausted, and a tap
        // fires nothing (a shot would empty it again)
        float stamina = level.player.stamina;
        play.tap(640, 360);
        play.waitSeconds(0.9f);
        assertEquals(stamina + 0.75f, level.player.stamina, 0.05);
    }

    @Test
    public void groundShieldedAndShipEnemiesBehaveAsTheirClassesSay() {
        start(5);
        running();
        only(1, 3, 5);
        // the ground enemy 2 stops short of the cannon and attacks from there
        waitUntil(() -> find(GroundEnemy2.class) != null && find(GroundEnemy2.class).state == EnemyState.ATTACKING, 20);
        GroundEnemy2 ground = find(GroundEnemy2.class);
        assertTrue("x " + ground.body.b().a, ground.body.b().a > -0.1 && ground.body.b().a < 8.1);
        strike(ground);
        waitUntil(() -> !has(ground), 3);

        // the shielded enemy drops shield and helmet at its first hit and runs on faster
        ShieldedEnemy shielded = find(ShieldedEnemy.class);
        waitUntil(() -> shielded.state == EnemyState.ATTACKING, 6);
        play.tap(640, 360);
        waitUntil(() -> count(SmallEnemy.class) == 2, 1);
        play.waitSeconds(0.05f);
        assertNotNull(play.find("shield"));
        assertNotNull(play.find("helmet"));
        assertEquals(2.88f * 1.1f, shielded.speed, 0.001);
        shielded.health = 1;
        play.tap(640, 360);
        waitUntil(() -> shielded.state == EnemyState.DYING, 1);
        // dying, it holds still through its fall, then rises out of sight
        float y = shielded.body.b().b_4;
        play.waitSeconds(0.6f);
        assertEquals(y, shielded.body.b().b_4, 0.01);
        assertEquals(0, count(SmallEnemy.class));
        waitUntil(() -> shielded.body.b().b_4 > y + 2, 2);

        // the ship flies in high above the ground enemies (-7.8), stops and drops missiles that fly
        // at the cannon: 400 each
        Ship ship = find(Ship.class);
        assertTrue(ship.body.b().b_4 > -3);
        waitUntil(() -> ship.state == EnemyState.ATTACKING && find(MissileEnemy.class) != null, 12);
        MissileEnemy missile = find(MissileEnemy.class);
        assertTrue(missile.body.b().b_4 < ship.body.b().b_4);
        float health = level.player.health;
        for (int i = 0; i < 600 && missile.state != EnemyState.DYING; i++) {
            health = level.player.health;
            play.waitSeconds(0.01f);
        }
        assertEquals(-16, missile.body.b().a, 0.2);
        assertEquals(health - 400, level.player.health, 0.5);
    }

    @Test
    public void orbitEnemyFliesAndFallsWhenKilledAndTheBossHitsHard() {
        start(4);
        running();
        only(4, 2);
        waitUntil(() -> find(OrbitEnemy.class) != null, 1);
        OrbitEnemy orbit = find(OrbitEnemy.class);
        play.waitSeconds(3);
        assertEquals(EnemyState.APPROACHING, orbit.state);
        assertTrue(orbit.body.b().b_4 > 0);
        strike(orbit);
        // killed, it falls to the ground, then sinks away
        waitUntil(() -> orbit.attackStage == 1, 2);
        assertEquals(-8, orbit.body.b().b_4, 0.5);
        waitUntil(() -> !has(orbit), 3);
        assertEquals(1, level.killCount);

        // the boss walks up to the cannon; each of its blows costs 300
        only(2);
        waitUntil(() -> find(BossEnemy.class) != null && find(BossEnemy.class).state == EnemyState.ATTACKING, 21);
        float health = level.player.health;
        for (int i = 0; i < 60 && level.player.health > health - 1; i++) {
            health = level.player.health;
            play.waitSeconds(0.01f);
        }
        assertEquals(health - 300, level.player.health, 0.5);
    }

    /** Arms lightning (its bar filled at once) and strikes the enemy. */
    private void strike(BaseEnemy enemy) {
        level.hudPanel.lightningButton.elapsed = 45;
        play.waitSeconds(0.1f);
        tap("button_lightning");
        play.waitSeconds(0.3f);
        play.tap(x(enemy.body), 500);
        waitUntil(() -> enemy.state != EnemyState.APPROACHING && enemy.state != EnemyState.ATTACKING, 1);
    }
}
