package com.selnoto.clash;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import app.hud.LevelScreen;
import app.progression.LevelRecord;
import com.badlogic.gdx.physics.box2d.Body;
import game.entity.Actor;

/** Helpers for tests that play in a level: reach it by taps, wait for things, find actors. */
public abstract class InLevelTest extends GameTest {
    protected LevelScreen level;

    /** Saves the levels before n as won, then main menu, level select, upgrade screen, next; waits for the slide in. */
    protected LevelScreen start(int n) {
        for (int i = 0; i < n - 1; i++) {
            LevelRecord record = new LevelRecord();
            record.level = i; // records count from 0
            record.accomplished = true;
            record.save();
        }
        toUpgrade(n);
        tap("button_resume");
        waitUntil(() -> play.activity.gameController.screen instanceof LevelScreen, 3);
        level = screen(LevelScreen.class);
        waitUntil(() -> level.state != LevelScreen.State.ENTERING, 2);
        return level;
    }

    protected void running() {
        waitUntil(() -> level.state == LevelScreen.State.RUNNING, 2);
    }

    protected boolean has(Actor actor) {
        for (Actor each : level.entities) {
            if (each == actor) {
                return true;
            }
        }
        return false;
    }

    protected void waitUntil(BooleanSupplier done, float seconds) {
        for (float t = 0; !done.getAsBoolean(); t += 0.048f) {
            assertTrue("in time", t < seconds);
            play.waitSeconds(0.05f);
        }
    }

    /** The first actor of that class in the level, or null. */
    protected <T> T find(Class<T> type) {
        for (Actor actor : level.entities) {
            if (type.isInstance(actor)) {
                return type.cast(actor);
            }
        }
        return null;
    }

    protected int count(Class<?> type) {
        int n = 0;
        for (Actor actor : level.entities) {
            n += type.isInstance(actor) ? 1 : 0;
        }
        return n;
    }

    /** Keeps only the spawns of these types and sets the level's clock just before the first. */
    protected void only(int... types) {
        b.b.a.w.a_2<app.progression.EnemySpawn> spawns = level.levelData.enemiesData;
        for (int i = spawns.b_4 - 1; i >= 0; i--) {
            int type = spawns.get(i).type;
            if (java.util.Arrays.stream(types).noneMatch(t -> t == type)) {
                spawns.f(i);
            }
        }
        level.levelData.stateTime = spawns.get(0).time - 0.05f;
    }

    /** Screen x of a body (25 px a unit, the camera on 0). */
    protected static float x(Body body) {
        return 640 + body.b().a * 25;
    }

    protected static float y(Body body) {
        return 360 - body.b().b_4 * 25;
    }
}
