/*
 * Starts the game while the Printed rule captures console output and checks what happens before
 * the main menu. It checks the order of the startup lines and that back presses during the splash
 * and the loading do nothing, because the quit dialog does not exist yet. It samples the splash
 * alpha and the loading bar width while polling in small time steps. It ends once the menu is up
 * and the quit dialog has been built.
 */
package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.assets.GameAssets;
import app.game.Game;
import app.hud.LoadingScreen;
import app.hud.MainMenuScreen;
import app.hud.SplashScreen;

/** Job 1: what the start does before the menu is up (StartTest covers the screens, music and banner). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StartupTest {
    @Rule
    public final Printed printed = new Printed();

    @Test
    public void crashKitAndAdsStartFirstThenTheLoadingBarFillsBeforeTheMenu() {
        Play play = new Play();
        play.start();
        // The output must begin with exactly these five lines, in this order.
        assertTrue(printed.toString(), printed.toString().startsWith(
                "crash: kit started\nads: initialized\nads: interstitial loaded\nads: banner resumed\nads: rewarded video resumed\n"));
        assertTrue("uncaught exceptions reported", Game.analytics.tracker.c);

        // Back during the splash and the loading: the quit dialog is not built yet, so nothing happens.
        play.waitSeconds(1);
        // One second in, the splash is still showing and back does nothing.
        play.back();
        assertFalse(play.activity.gameController.quitDialogOpen);
        assertTrue(play.activity.gameController.screen instanceof SplashScreen);
        assertEquals(1f, play.find("splash").a, 0);

        float fading = 0;
        // Polls every 0.1 s until the screen changes, keeping the last alpha below 1 so that a
        // partial fade is caught.
        while (play.activity.gameController.screen instanceof SplashScreen) {
            play.waitSeconds(0.1f);
            if (play.find("splash") != null && play.find("splash").a < 1) {
                fading = play.find("splash").a;
            }
        }
        assertTrue("logo fades out", fading > 0 && fading < 1);

        LoadingScreen loading = (LoadingScreen) play.activity.gameController.screen;
        play.back();
        assertFalse(play.activity.gameController.quitDialogOpen);
        float frame = play.find("loading_bar_frame").width;
        float last = 0;
        int grew = 0;
        // Samples every 0.05 s; the width must never shrink, and each increase is counted in grew.
        while (play.activity.gameController.screen == loading) {
            float width = play.find("loading_bar_inside").width;
            assertTrue(width + " after " + last, width >= last);
            grew += width > last ? 1 : 0;
            last = width;
            play.waitSeconds(0.05f);
        }
        assertTrue("bar grew " + grew + " times", grew >= 3);
        // The last drawn width must be above 90% of the frame and below it; for a 500-wide frame
        // that means between 450 and 500.
        assertTrue(last + " of " + frame, last > frame * 0.9f && last < frame);
        assertTrue(loading.progress >= 0.99f);
        assertTrue(GameAssets.instance.loaded);
        assertTrue(play.activity.gameController.screen instanceof MainMenuScreen);
        // The quit dialog exists once the menu is up.
        assertTrue("quit dialog built with the menu", play.activity.gameController.quitDialog != null);
    }
}
