/*
 * Plays levels to their end through `LevelFlow` and checks the level-end screen and what it saves.
 * The score counts up with a sound, then stars, the victory or defeat label and the previous best
 * score are shown. Records go to preferences under "level.N", where N is the level number minus
 * one. The worked numbers give the score as 30 times the health fraction plus the kills. A first
 * win adds the whole score to the money. A defeat, or a win of a level already accomplished, adds
 * only the kills, and the best score is kept when the new one is lower.
 */
package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import app.hud.LevelEndScreen;
import app.hud.LevelScreen;
import app.hud.MainMenuScreen;
import app.hud.UpgradeScreen;

public class LevelEndTest extends LevelFlow {
    @Test
    public void victoryCountsTheScoreShowsStarsSavesTheRecordAddsMoneyAndNextGoesOnToTheNextLevel() {
        unlock(1);
        LevelScreen level = startLevel(2);
        // Starting a level has saved the default 40 coins.
        assertEquals(40, play.prefs().get("hero.money"));
        // 80 % health and 5 kills: 30 * 0.8 + 5 = 29 coins, two stars.
        LevelEndScreen end = endLevel(level, 800, 5);
        play.waitSeconds(0.3f);
        // After 0.3 s the label is still counting with its sound, so the shown value lies strictly
        // between 0 and 29.
        assertTrue(end.scoreLabel.counting);
        assertTrue(end.scoreSound.playing);
        int shown = Integer.parseInt(end.scoreLabel.text);
        assertTrue(shown > 0 && shown < 29);
        play.waitSeconds(1.5f);
        assertEquals("29", end.scoreLabel.text);
        // Once counting ends the sound is released.
        assertNull(end.scoreSound);
        assertEquals(2, end.starCount);
        assertTrue(end.star1.visible && end.star2.visible && !end.star3.visible);
        assertNotNull(play.find("victory"));
        assertNotNull(play.find("0")); // the best score before this run
        Map<String, ?> prefs = play.prefs();
        assertEquals(true, prefs.get("level.1.accomplished"));
        assertEquals(2, prefs.get("level.1.star"));
        assertEquals(29, prefs.get("level.1.bestScore"));
        // 40 + 29 = 69.
        assertEquals(69, prefs.get("hero.money"));
        // One interstitial for this level end.
        assertEquals(1, count(printed.toString(), "ads: interstitial shown"));

        // The "next" button is the rightmost of two `button_resume` draws; it leads to the upgrade
        // screen, and its own next enters level 3.
        tapRightmost("button_resume");
        waitFor(UpgradeScreen.class);
        play.waitSeconds(1.5f);
        tapRightmost("button_resume");
        assertEquals(3, waitFor(LevelScreen.class).levelData.getLevel());
    }

    @Test
    public void defeatKeepsTheRecordAndHasNoNextThenARepeatedWinPaysTheKillsAlone() {
        unlock(1);
        // Level 2 (record 1) is saved as already won with one star and a best score of 50.
        play.activity.getSharedPreferences("clash", 0).edit().putBoolean("level.1", true)
                .putBoolean("level.1.accomplished", true).putInt("level.1.star", 1).putInt("level.1.bestScore", 50).commit();
        LevelScreen level = startLevel(2);
        // Negative health loses, with 4 kills.
        LevelEndScreen end = endLevel(level, -50, 4);
        play.waitSeconds(2);
        // The defeat shows only the 4 kills, and no star.
        assertEquals("4", end.scoreLabel.text);
        assertEquals(0, end.starCount);
        assertFalse(end.star1.visible);
        assertNotNull(play.find("defeat"));
        assertNotNull(play.find("50"));
        // A defeat offers no next button.
        assertNull(play.find("button_resume"));
        Map<String, ?> prefs = play.prefs();
        assertEquals(true, prefs.get("level.1.accomplished"));
        assertEquals(1, prefs.get("level.1.star"));
        assertEquals(50, prefs.get("level.1.bestScore"));
        // The record is untouched and the money grows by the kills alone: 40 + 4 = 44.
        assertEquals(44, prefs.get("hero.money"));

        level = restartLevel();
        assertEquals(2, level.levelData.getLevel());
        // Full health and 3 kills: 33 shown, but only 3 added for a level already won.
        end = endLevel(level, level.player.health, 3);
        play.waitSeconds(2);
        // 30 × 1 + 3 = 33, three stars.
        assertEquals("33", end.scoreLabel.text);
        assertEquals(3, end.starCount);
        prefs = play.prefs();
        // The stars rise to 3, but 33 < 50 keeps the best score, and the money gains only the 3
        // kills: 44 + 3 = 47.
        assertEquals(3, prefs.get("level.1.star"));
        assertEquals(50, prefs.get("level.1.bestScore"));
        assertEquals(47, prefs.get("hero.money"));
        // Half health and 2 kills: 17 shown, 2 added.
        endLevel(restartLevel(), 500, 2);
        play.waitSeconds(2);
        // 47 + 2 = 49.
        assertEquals(49, play.prefs().get("hero.money"));

        // The menu button leaves the level-end screen for the main menu.
        tap("button_menu");
        waitFor(MainMenuScreen.class);
    }
}
