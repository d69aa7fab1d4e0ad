package com.selnoto.clash;

import org.junit.Rule;

import android.content.SharedPreferences;

import app.hud.LevelEndScreen;
import app.hud.LevelScreen;
import b.b.a.q.q.m;

/** Helpers for the tests that play a level through to its end: saved records, the way in, the end. */
public abstract class LevelFlow extends GameTest {
    /** What the stand-ins print (ads lines). */
    @Rule
    public final Printed printed = new Printed();

    /** Saves level records 0 .. count-1 as accomplished, so level count+1 can be picked. */
    protected void unlock(int count) {
        SharedPreferences.Editor edit = play.activity.getSharedPreferences("clash", 0).edit();
        for (int i = 0; i < count; i++) {
            edit.putBoolean("level." + i, true).putBoolean("level." + i + ".accomplished", true);
        }
        edit.commit();
    }

    /** Taps the centre of the rightmost draw of that name (the "next" button where there are two). */
    protected void tapRightmost(String name) {
        m.Drawn right = null;
        for (m.Drawn d : play.lastFrame) {
            if (name.equals(d.name) && (right == null || d.x > right.x)) {
                right = d;
            }
        }
        play.tap(right.x + right.width / 2, right.y + right.height / 2);
    }

    /** Waits up to 5 s of game time for a screen of that type. */
    protected <T> T waitFor(Class<T> type) {
        for (int i = 0; i < 50 && !type.isInstance(play.activity.gameController.screen); i++) {
            play.waitSeconds(0.1f);
        }
        return screen(type);
    }

    /** Main menu -> level select -> upgrade screen -> next; returns the level as it appears. */
    protected LevelScreen enterLevel(int number) {
        toUpgrade(number);
        tapRightmost("button_resume");
        return waitFor(LevelScreen.class);
    }

    /** Enters the level and waits until it runs. */
    protected LevelScreen startLevel(int number) {
        LevelScreen level = enterLevel(number);
        play.waitSeconds(2.7f);
        return level;
    }

    /** Restarts the level from the level-end page and waits until it runs again. */
    protected LevelScreen restartLevel() {
        tap("button_restart");
        LevelScreen level = waitFor(LevelScreen.class);
        play.waitSeconds(2.7f);
        return level;
    }

    /** Lets the game end the level: no enemy left to spawn, health and kills as given. */
    protected LevelEndScreen endLevel(LevelScreen level, float health, int kills) {
        level.levelData.enemiesData.clear();
        level.player.health = health;
        level.killCount = kills;
        return waitFor(LevelEndScreen.class);
    }

    protected int count(String text, String of) {
        return text.split(java.util.regex.Pattern.quote(of), -1).length - 1;
    }
}
