package com.selnoto.clash;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the game through the start program and waits until the main menu is up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class GameTest {
    protected Play play;

    @Before
    public void startGame() {
        play = new Play();
        play.start();
        play.waitSeconds(5);
    }

    /** The current screen, cast to the type the test expects. */
    protected <T> T screen(Class<T> type) {
        return type.cast(play.activity.gameController.screen);
    }

    /** Taps a region or text of the last frame; fails when it is not on screen. */
    protected void tap(String name) {
        assertTrue(name + " on screen", play.tap(name));
        play.waitSeconds(0.1f);
    }

    protected void toLevelSelect() {
        tap("main_button_start");
        play.waitSeconds(2);
    }

    /** From the main menu through level select to the upgrade screen of that level. */
    protected void toUpgrade(int level) {
        toLevelSelect();
        tap(String.valueOf(level));
        play.waitSeconds(4);
    }
}
