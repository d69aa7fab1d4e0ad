package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import app.hud.CreditsScreen;
import app.hud.MainMenuScreen;
import app.hud.OptionsScreen;
import app.progression.HeroStats;
import app.progression.LevelRecord;
import app.progression.UpgradeSave;
import b.b.a.q.q.m;

/** Job 3: options, credits and back, clear data. */
public class OptionsTest extends GameTest {
    /** Taps a button or label and waits for its click (0.2 s after the press) and a one-second slide. */
    private void press(String name) {
        tap(name);
        play.waitSeconds(1.5f);
    }

    @Test
    public void creditsShowFourRowsInShuffledOrderAndBackLeadsToOptions() {
        press("main_button_settings");
        press("CREDITS");
        play.waitSeconds(1);
        screen(CreditsScreen.class);
        Float[] rows = new Float[4];
        String[][] credits = {{"DEVELOPER", "ALEX MORGAN"}, {"LEVEL DESINGER", "JAMIE RIVERS"},
                {"ARTIST", "SAM TAYLOR"}, {"COMPOSER", "CHRIS LANE"}};
        for (int i = 0; i < 4; i++) {
            m.Drawn title = play.find(credits[i][0]);
            rows[i] = title.y;
            // Each name sits 30 below its title.
            assertEquals(credits[i][1], title.y + 30, play.find(credits[i][1]).y, 0.5f);
        }
        Float[] sorted = rows.clone();
        Arrays.sort(sorted);
        for (int i = 1; i < 4; i++) {
            assertEquals("rows " + Arrays.toString(rows), 105, sorted[i] - sorted[i - 1], 0.5f);
        }

        // Another visit draws the rows again in some order: over a few visits they are not always the same.
        boolean shuffled = false;
        for (int visit = 0; visit < 6 && !shuffled; visit++) {
            press("button_resume");
            screen(OptionsScreen.class);
            play.waitSeconds(1);
            press("CREDITS");
            play.waitSeconds(1);
            for (int i = 0; i < 4; i++) {
                shuffled |= play.find(credits[i][0]).y != rows[i];
            }
        }
        assertTrue(shuffled);
        press("button_resume");
        screen(OptionsScreen.class);
    }

    @Test
    public void clearDataWipesProgressMoneyAndUpgrades() {
        play.activity.getSharedPreferences("clash", 0).edit()
                .putBoolean("level.0", true).putBoolean("level.0.accomplished", true).putInt("level.0.star", 3)
                .putBoolean("hero", true).putInt("hero.money", 900)
                .putBoolean("upgrade", true).putInt("upgrade.damage", 4).commit();
        press("main_button_settings");
        screen(OptionsScreen.class);
        press("CLEAR DATA");
        assertEquals("{}", play.prefs().toString());
        assertNull(HeroStats.load());
        assertEquals(0, UpgradeSave.load().damage);
        assertEquals(0, LevelRecord.load(0).star);

        // A second tap while the screen slides out is ignored: one way back only.
        tap("BACK");
        play.waitSeconds(0.3f);
        tap("CREDITS");
        play.waitSeconds(1.5f);
        screen(MainMenuScreen.class);
        assertTrue(play.events.toString(), !play.events.contains("screen: CreditsScreen"));
    }
}
