package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.hud.HudPanel.HudAction;
import b.b.a.q.q.m;
import game.entity.BaseEnemy.EnemyState;
import game.entity.CannonBall;
import game.entity.CannonBomb;
import game.entity.GroundEnemy;
import game.entity.Lightning;
import game.entity.TopFireCannon;

public class PowerUpTest extends InLevelTest {
    @Test
    public void bombLightningAndSliceHitAndStartTheirCooldownsAgain() {
        start(4);
        running();
        // the bars under bomb (15 s), lightning and slice (45 s) fill with time
        play.waitSeconds(3);
        float bomb = level.hudPanel.bombButton.elapsed;
        assertEquals(bomb / 45 * 110, fills().get(0).width, 2);
        assertEquals(bomb / 45 * 110, fills().get(1).width, 2);
        assertEquals(bomb / 15 * 110, fills().get(2).width, 2);
        // a bomb not ready yet: tapping it does nothing, the next shot is a plain ball
        tap("button_bomb");
        play.waitSeconds(0.3f);
        assertFalse(level.hudPanel.isActionPressed(HudAction.BOMB));
        play.tap(640, 360);
        play.waitSeconds(0.3f);
        assertNull(find(TopFireCannon.class));
        assertNotNull(find(CannonBall.class));

        // bomb: the next shot burns on the ground where it lands, and the bar starts again
        only(6);
        level.hudPanel.bombButton.elapsed = 15;
        play.waitSeconds(0.1f);
        assertEquals(2, fills().size());
        tap("button_bomb");
        play.waitSeconds(0.3f);
        assertNotNull(play.find("button_bomb_checked"));
        play.swipe(300, 300, 646, 500);
        waitUntil(() -> find(CannonBomb.class) != null, 2);
        assertFalse(level.hudPanel.isActionPressed(HudAction.BOMB));
        bomb = level.hudPanel.bombButton.elapsed;
        assertTrue(bomb < 2);
        assertEquals(bomb / 15 * 110, fills().get(2).width, 2);
        CannonBomb fire = find(CannonBomb.class);
        assertEquals(-3.8, fire.body.b().a, 0.5);
        assertNotNull(play.find("flame"));
        // the ground enemy stops at the fire, attacks it and dies there, the fire goes out
        GroundEnemy ground = find(GroundEnemy.class);
        waitUntil(() -> ground.state == EnemyState.ATTACKING, 10);
        assertEquals(fire.body.b().a, ground.body.b().a, 1.5);
        waitUntil(() -> ground.state == EnemyState.DYING, 2.5f);
        assertEquals(120, ground.health);
        waitUntil(() -> !has(fire) && !has(ground), 3);

        // lightning: a tap strikes where it falls, three times the hero's damage (12)
        only(6);
        waitUntil(() -> find(GroundEnemy.class) != null && find(GroundEnemy.class).body.b().a < 18, 4);
        GroundEnemy next = find(GroundEnemy.class);
        level.hudPanel.lightningButton.elapsed = 45;
        play.waitSeconds(0.1f);
        tap("button_lightning");
        play.waitSeconds(0.3f);
        play.tap(x(next.body), 400);
        play.waitSeconds(0.1f);
        Lightning lightning = find(Lightning.class);
        assertEquals(x(next.body), x(lightning.body), 30);
        assertTrue(next.health >= 120 - 36 - 7 && next.health <= 120 - 36 + 7);
        assertFalse(level.hudPanel.isActionPressed(HudAction.LIGHTNING));

        // slice: a swipe cuts the enemies on its trail, then taps shoot again
        level.hudPanel.knifeButton.elapsed = 45;
        play.waitSeconds(0.1f);
        tap("button_knife");
        play.waitSeconds(0.3f);
        assertSame(level.levelInput, a.d.b.a_2.h_2.a());
        int health = next.health;
        float y = y(next.body) + 7;
        play.swipe(x(next.body) - 150, y, x(next.body) + 50, y);
        assertTrue(health - next.health >= 36 - 7);
        assertFalse(level.hudPanel.isActionPressed(HudAction.SLICE));
        assertSame(level.gameInput, a.d.b.a_2.h_2.a());
    }

    /** The fill bars drawn under the power-up buttons still filling: lightning, slice, bomb. */
    private List<m.Drawn> fills() {
        List<m.Drawn> fills = new ArrayList<>();
        for (m.Drawn d : play.lastFrame) {
            if ("pixel".equals(d.name) && d.width < 110) {
                fills.add(d);
            }
        }
        return fills;
    }
}
