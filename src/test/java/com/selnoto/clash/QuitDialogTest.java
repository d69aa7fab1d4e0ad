package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

import app.hud.LevelScreen;
import app.hud.MainMenuScreen;
import app.hud.OptionsScreen;
import app.hud.QuitDialog;
import app.hud.UpgradeScreen;

/** Job 14: the back key opens the quit dialog over the current screen; yes exits, no returns. */
public class QuitDialogTest extends LevelFlow {
    private static final String OPENED = "screen: QuitDialog (over the current screen)";

    @Test
    public void backSlidesTheDialogInNoReturnsAndYesExits() {
        play.back();
        assertTrue(play.activity.gameController.quitDialogOpen);
        QuitDialog dialog = play.activity.gameController.quitDialog;
        play.waitSeconds(0.1f);
        assertTrue("starts above the screen", play.find("WANT TO QUIT?").y < 0);
        play.waitSeconds(1.1f);
        assertEquals(300, play.find("WANT TO QUIT?").y, 1);
        assertNotNull("over the menu", play.find("main_button_start"));
        assertEquals(0.5f, play.find("pixel").a, 0.01f);

        // Back again while the dialog is open does nothing.
        float time = dialog.stateTime;
        play.back();
        play.waitSeconds(0.1f);
        assertTrue(dialog.stateTime > time);
        assertEquals(1, Collections.frequency(play.events, OPENED));

        // The menu puts up nothing when the activity pauses, so the dialog stays as it is.
        play.run("pause");
        play.run("resume");
        tap("button_no");
        play.waitSeconds(1.2f);
        assertFalse(play.activity.gameController.quitDialogOpen);
        assertTrue(play.events.contains("screen: QuitDialog closed"));
        screen(MainMenuScreen.class);
        assertFalse(play.activity.isFinishing());
        // The menu takes taps again.
        tap("main_button_settings");
        play.waitSeconds(2);
        screen(OptionsScreen.class);

        play.back();
        play.waitSeconds(1.2f);
        assertNotNull("over the options", play.find("OPTIONS"));
        tap("button_yes");
        play.waitSeconds(1.2f);
        assertTrue(play.activity.isFinishing());
        assertEquals(2, Collections.frequency(play.events, OPENED));
    }

    @Test
    public void aScreenThatComesUpBehindTheDialogKeepsItAnswering() {
        toLevelSelect();
        tap("1");
        play.back();
        play.waitSeconds(4);
        screen(UpgradeScreen.class);
        // The upgrade screen has the input.
        noThenTapBehind("button_power");
        assertNotNull(play.find("button_buyupgrade"));
        play.back();
        play.waitSeconds(1.2f);
        assertEquals(2, Collections.frequency(play.events, OPENED));
    }

    @Test
    public void aPauseMenuThatComesUpBehindTheDialogLeavesItAnswering() {
        unlock(1);
        LevelScreen level = startLevel(2);
        play.back();
        play.waitSeconds(1.2f);
        play.run("pause");
        play.run("resume");
        assertEquals(LevelScreen.State.PAUSED, level.state);
        play.waitSeconds(1.2f);
        // The pause menu has the input.
        noThenTapBehind("button_resume");
        assertEquals(LevelScreen.State.READY, level.state);
        play.back();
        play.waitSeconds(1.2f);
        tap("button_yes");
        play.waitSeconds(1.2f);
        assertTrue(play.activity.isFinishing());
    }

    /** The dialog is in view; no closes it, then the button of what is behind it is tapped. */
    private void noThenTapBehind(String button) {
        assertEquals("in view", 300, play.find("WANT TO QUIT?").y, 1);
        tap("button_no");
        play.waitSeconds(1.2f);
        assertFalse(play.activity.gameController.quitDialogOpen);
        tap(button);
        play.waitSeconds(1.2f);
    }
}
