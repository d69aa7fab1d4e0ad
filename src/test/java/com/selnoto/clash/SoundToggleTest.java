/*
 * Checks the sound and music toggles on the main menu and in the pause menu. Each toggle swaps the
 * drawn button between its on and off image, updates the SoundManager flags, and saves "sound" or
 * "music" to the preferences. The first test starts a whole new Play to show that the saved
 * choices come back on the next start. The second test enters level 1 through the upgrade screen,
 * closes the hints, pauses, and then checks that the main menu follows the choices made there.
 */
package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.assets.GameAssets;
import app.assets.SoundManager;
import app.hud.LevelScreen;
import app.hud.MainMenuScreen;

/** Job 2: the sound and music toggles of the main menu and the pause menu. */
public class SoundToggleTest extends GameTest {
    /**
     * Reads GameAssets.instance on every call instead of keeping it, so the test uses whichever
     * instance is current after the game starts again.
     */
    private SoundManager sound() {
        return GameAssets.instance.soundManager;
    }

    /** Taps a button and waits for its click, which fires 0.2 s after the press. */
    private void press(String name) {
        tap(name);
        play.waitSeconds(0.2f);
    }

    private boolean played(SoundManager.SoundEffect effect) {
        // Fetches the effect's asset by its path from the asset manager as b.b.a.n.b_2 and reports
        // its playing flag.
        return GameAssets.instance.assetManager.a(effect.path, b.b.a.n.b_2.class).playing;
    }

    @Test
    public void mainMenuTogglesFlipShowAndSaveAndTheNextStartRestoresThem() {
        press("main_button_sound_on");
        assertNotNull(play.find("main_button_sound_off"));
        assertFalse(sound().soundEnabled);
        press("main_button_music_on");
        assertNotNull(play.find("main_button_music_off"));
        assertFalse(sound().currentMusic.playing);
        // Only these two keys are saved, and both are off.
        assertEquals("{music=false, sound=false}", play.prefs().toString());
        press("main_button_music_off");
        assertNotNull(play.find("main_button_music_on"));
        assertTrue(sound().currentMusic.playing);
        assertEquals("{music=true, sound=false}", play.prefs().toString());

        // Stops the old activity through pause, stop and destroy before starting a new one; five
        // seconds is enough to reach the main menu, as StartTest shows.
        play.controller.pause().stop().destroy();
        play = new Play();
        play.start();
        play.waitSeconds(5);
        MainMenuScreen menu = screen(MainMenuScreen.class);
        // The flags restored from the preferences are sound off and music on.
        assertFalse(menu.soundButton.checked);
        assertTrue(menu.musicButton.checked);
        assertNotNull(play.find("main_button_sound_off"));
        assertNotNull(play.find("main_button_music_on"));
        assertTrue(sound().currentMusic.playing);
        // With sound off the start button plays no start sound.
        press("main_button_start");
        // With sound off, the start button's START effect does not play.
        assertFalse(played(SoundManager.SoundEffect.START));
    }

    @Test
    public void pauseMenuTogglesFlipShowAndSaveAndTheMenuFollows() {
        toUpgrade(1);
        press("button_resume");
        play.waitSeconds(4);
        // Level 1 shows three hints, each closed with button_resume, as TutorialTest shows.
        for (int step = 0; step < 3; step++) {
            press("button_resume");
            play.waitSeconds(1);
        }
        press("button_pause");
        play.waitSeconds(1.2f);
        assertEquals(LevelScreen.State.PAUSED, screen(LevelScreen.class).state);
        assertEquals("data/sound/music-battle.mp3", sound().currentMusic.path);
        // Battle music plays during the level, at quarter volume while paused.
        assertEquals(0.25f, sound().currentMusic.volume, 0);

        press("button_sound_on");
        assertNotNull(play.find("button_sound_off"));
        press("button_music_on");
        assertNotNull(play.find("button_music_off"));
        // Turning music off stops the battle track, not just lowers it.
        assertFalse(sound().currentMusic.playing);
        assertEquals(Boolean.FALSE, play.prefs().get("sound"));
        assertEquals(Boolean.FALSE, play.prefs().get("music"));

        // A toggle tapped while the pause menu slides out is ignored.
        press("button_menu");
        // This toggle is tapped while the pause menu slides out, so "sound" stays false.
        press("button_sound_off");
        assertEquals(Boolean.FALSE, play.prefs().get("sound"));
        play.waitSeconds(4);
        screen(MainMenuScreen.class);
        assertNotNull(play.find("main_button_sound_off"));
        assertNotNull(play.find("main_button_music_off"));
        // The main menu shows both off images, and its music does not start.
        assertFalse("menu music stays off", sound().currentMusic.playing);
    }
}
