/*
 * Drives level 2 through its pause menu using the LevelFlow helpers. It checks the level state,
 * the music volume, the saved sound flag and which input object is current. The first test goes
 * through pause, resume via READY to RUNNING, an activity pause and resume, a restart, and finally
 * a return to the main menu. The second test shows that a pause arriving while the level is
 * sliding in is ignored. It also shows that a second button tapped while the pause menu is leaving
 * is ignored. The waits of 1.2 s give the pause menu time to finish sliding before the next tap.
 */
package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import app.assets.GameAssets;
import app.assets.SoundManager;
import app.hud.GameScreen;
import app.hud.LevelScreen;
import app.hud.MainMenuScreen;

public class PauseTest extends LevelFlow {
    @Test
    public void pauseMenuAtQuarterMusicResumesRestartsAndLeavesForTheMainMenu() {
        unlock(1);
        LevelScreen level = startLevel(2);
        SoundManager sound = GameAssets.instance.soundManager;
        tap("button_pause");
        play.waitSeconds(1.2f);
        assertEquals(LevelScreen.State.PAUSED, level.state);
        // Paused music plays at a quarter of full volume; the comparison allows no tolerance.
        assertEquals(0.25f, sound.currentMusic.volume, 0);
        for (String button : new String[] {"button_resume", "button_restart", "button_menu", "button_sound_on", "button_music_on"}) {
            assertNotNull(button, play.find(button));
        }
        // The sound toggle works from the pause menu and shows its new state.
        tap("button_sound_on");
        play.waitSeconds(0.3f);
        assertFalse(sound.soundEnabled);
        // The toggle also saves "sound" as false in the preferences.
        assertEquals(false, play.prefs().get("sound"));
        assertNotNull(play.find("button_sound_off"));

        // Resume goes back through READY with full music and the game's input.
        tap("button_resume");
        play.waitSeconds(1.2f);
        // After resume the level waits in READY, then switches to RUNNING within another 1.5 s.
        assertEquals(LevelScreen.State.READY, level.state);
        assertEquals(1f, sound.currentMusic.volume, 0);
        play.waitSeconds(1.5f);
        assertEquals(LevelScreen.State.RUNNING, level.state);
        // The object returned by a.d.b.a_2.h_2.a() must be level.gameInput again.
        assertSame(level.gameInput, a.d.b.a_2.h_2.a());

        // The activity pausing opens the same menu; resuming the activity leaves it open, at rest.
        play.run("pause");
        assertEquals(LevelScreen.State.PAUSED, level.state);
        assertEquals(0.25f, sound.currentMusic.volume, 0);
        // Resuming the activity does not resume the game: the state stays PAUSED and the menu
        // stays at rest.
        play.run("resume");
        assertEquals(LevelScreen.State.PAUSED, level.state);
        assertEquals(GameScreen.ScreenState.IDLE, level.pauseMenu.state);

        play.waitSeconds(0.2f);
        tap("button_restart");
        play.waitSeconds(1.2f);
        LevelScreen again = screen(LevelScreen.class);
        // Restart creates a new LevelScreen for the same level, and it starts out ENTERING.
        assertNotSame(level, again);
        assertEquals(2, again.levelData.getLevel());
        assertEquals(LevelScreen.State.ENTERING, again.state);

        // Three seconds let the level finish sliding in; the second test shows that a pause is
        // ignored while it is still ENTERING.
        play.waitSeconds(3);
        tap("button_pause");
        play.waitSeconds(1.2f);
        tap("button_menu");
        play.waitSeconds(4);
        screen(MainMenuScreen.class);
        // Leaving for the main menu switches back to the menu track.
        assertEquals(SoundManager.Music.MENU.path, sound.currentMusic.path);
    }

    @Test
    public void pauseIsIgnoredWhileTheLevelSlidesInAndASecondButtonWhileTheMenuLeaves() {
        unlock(1);
        LevelScreen level = enterLevel(2);
        assertEquals(LevelScreen.State.ENTERING, level.state);
        play.run("pause");
        play.run("resume");
        assertEquals(LevelScreen.State.ENTERING, level.state);
        // No pause menu was opened, so its restart button is not drawn.
        assertNull(play.find("button_restart"));

        play.waitSeconds(3);
        tap("button_pause");
        play.waitSeconds(1.2f);
        tap("button_resume");
        play.waitSeconds(0.2f);
        // The menu button is tapped only 0.2 s after resume, while the pause menu is still
        // leaving.
        tap("button_menu");
        play.waitSeconds(3);
        // The tap had no effect: the same level is still showing and running, and no "Pause Main
        // Menu" line was printed.
        assertSame(level, screen(LevelScreen.class));
        assertEquals(LevelScreen.State.RUNNING, level.state);
        assertFalse(printed.toString().contains("Pause Main Menu"));
    }
}
