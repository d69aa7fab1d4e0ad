/*
 * Tests the rewarded video behind "GET FREE COINS" on the upgrade screen. The `ads.reward` system
 * property sets the reward and `ads.fill`="false" makes the video fail; `@After` clears both. A
 * reward is added to the screen's money and to the saved money, widens the money box and clears
 * the selection. A failed load shows a "Currently not available" toast and saves nothing.
 */
package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.hud.UpgradeScreen;

/** Job 7: free coins from the rewarded video on the upgrade screen. */
public class FreeCoinsTest extends GameTest {

    /**
     * System properties outlive a test, so both are removed after each one.
     */
    @After
    public void clearAdProperties() {
        System.clearProperty("ads.fill");
        System.clearProperty("ads.reward");
    }

    @Test
    public void rewardIsAddedSavedShownAndWidensTheMoneyBox() {
        System.setProperty("ads.reward", "1000");
        toUpgrade(1);
        UpgradeScreen upgrade = screen(UpgradeScreen.class);
        // The money box starts 130 wide.
        assertEquals(130, play.find("money_bg").width, 0.5f);
        // an unsaved purchase first: the screen's money is 40 - 20
        tap("button_power");
        play.waitSeconds(0.3f);
        tap("button_buyupgrade");
        play.waitSeconds(0.3f);
        tap("button_power");
        play.waitSeconds(0.3f);
        tap("GET FREE COINS");
        play.waitSeconds(0.5f);
        // 40 − 20 + 1000 = 1020 on the screen.
        assertNotNull(play.find("1020"));
        assertEquals(1020, upgrade.heroStats.money);
        // the saved money gets the reward on the saved (default) 40
        assertEquals(1040, play.prefs().get("hero.money"));
        // The box is sized as the label's text width plus 85, so the longer number widens it past
        // 130.
        assertEquals(upgrade.moneyLabel.textWidth + 85, play.find("money_bg").width, 0.5f);
        assertTrue(play.find("money_bg").width > 130);
        // the selection is cleared
        assertNotNull(play.find("SELECT AN UPGRADE"));
        assertNull(play.find("button_buyupgrade"));
    }

    @Test
    public void noFillShowsNotAvailableAndGivesNothing() {
        toUpgrade(1);
        System.setProperty("ads.fill", "false");
        tap("GET FREE COINS");
        play.waitSeconds(0.5f);
        assertEquals("Currently not available", ShadowToast.getTextOfLatestToast());
        assertNotNull(play.find("40"));
        // Not even the default money is written when the video fails.
        assertNull(play.prefs().get("hero.money"));
    }
}
