/*
 * Starts the game in a 1280x720 landscape mdpi configuration. It checks that after five seconds
 * the splash, loading and main menu screens have appeared in that order. It also checks that the
 * menu music is playing and that the banner ad view has gone from GONE to VISIBLE.
 */
package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.assets.GameAssets;
import app.hud.MainMenuScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StartTest {
    @Test
    public void splashThenLoadingThenMainMenuWithMenuMusicAndBanner() {
        Play play = new Play();
        play.start();
        // The banner is hidden right after start, before any menu exists.
        assertEquals(View.GONE, play.activity.platformHelper.adView.getVisibility());
        play.waitSeconds(5);
        assertEquals("[screen: SplashScreen, screen: LoadingScreen, screen: MainMenuScreen]", play.events.toString());
        assertTrue(play.activity.gameController.screen instanceof MainMenuScreen);
        assertEquals("data/sound/music-menu.mp3", GameAssets.instance.soundManager.currentMusic.path);
        assertTrue(GameAssets.instance.soundManager.currentMusic.playing);
        assertEquals(View.VISIBLE, play.activity.platformHelper.adView.getVisibility());
    }
}
