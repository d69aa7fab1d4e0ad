package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.hud.TutorialScreen.Phase;
import app.hud.LevelScreen.State;
import b.b.a.q.q.m;
import game.entity.CannonBall;
import game.entity.Enemy;

public class TutorialTest extends InLevelTest {
    @Test
    public void levelOneShowsThreeHintsThenPlays() {
        start(1);
        assertEquals(State.TUTORIAL, level.state);
        // first hint: swipe to shoot, a finger sliding up and right along the ball's arc
        assertNotNull(play.find("SWIPE TO SHOOT BALLS"));
        assertNotNull(play.find("enemy_1_run"));
        m.Drawn finger = play.find("finger");
        play.waitSeconds(0.5f);
        assertTrue(play.find("finger").x > finger.x && play.find("finger").y < finger.y);
        // swipes and taps beside the button neither shoot nor move on, and no enemy comes
        play.swipe(400, 400, 700, 300);
        play.tap(300, 600);
        play.waitSeconds(2);
        assertNull(find(CannonBall.class));
        assertEquals(6, level.player.stamina, 0);
        assertEquals(Phase.THROW, level.tutorial.phase);
        assertEquals(0, level.entities.b_4);

        // second hint: an arrow at the health bar
        tap("button_resume");
        play.waitSeconds(0.3f);
        assertNull(play.find("SWIPE TO SHOOT BALLS"));
        assertNotNull(play.find("CHECK YOUR HEALTH"));
        m.Drawn arrow = play.find("swing_arrow");
        assertTrue(arrow.x < 300 && arrow.y < 150);
        // third hint: arrows over the three power-up buttons
        tap("button_resume");
        play.waitSeconds(0.3f);
        assertNull(play.find("CHECK YOUR HEALTH"));
        assertNotNull(play.find("USE POWER UPS WHEN READY"));
        int arrows = 0;
        for (m.Drawn d : play.lastFrame) {
            arrows += "swing_arrow".equals(d.name) && d.x > 800 && d.y > 400 ? 1 : 0;
        }
        assertEquals(3, arrows);

        // then the READY banner and play: the first enemy comes 2 s later
        tap("button_resume");
        play.waitSeconds(0.2f);
        assertEquals(State.READY, level.state);
        assertNotNull(play.find("ready"));
        assertNull(play.find("USE POWER UPS WHEN READY"));
        running();
        waitUntil(() -> find(Enemy.class) != null, 2.1f);
        play.swipe(400, 400, 700, 300);
        play.waitSeconds(0.3f);
        assertNotNull(find(CannonBall.class));
    }
}
