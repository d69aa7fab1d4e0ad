/*
 * Checks the flow from the level select screen through loading to the upgrade screen and on to a
 * running level. Each test seeds the "clash" preferences or the hero's money, then drives the UI
 * by tapping named actors and waiting. Between steps it checks the asset manager, the current
 * music and the saved preferences. Purchases live only on the upgrade screen until the resume
 * button saves them; going back discards them.
 */
package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.assets.GameAssets;
import app.hud.LevelScreen;
import app.hud.LevelSelectScreen;
import app.hud.UpgradeScreen;
import app.progression.HeroStats;

/** Jobs 5 and 6: picking a level loads the game assets and opens its upgrade screen; buying upgrades. */
public class UpgradeTest extends GameTest {

    private void saveMoney(int money) {
        // Seeds the money that the upgrade screen shows once it opens.
        HeroStats stats = HeroStats.loadDefault(1);
        stats.money = money;
        stats.save();
    }

    /** Taps a button and waits until its click has fired. */
    private void press(String name) {
        tap(name);
        play.waitSeconds(0.3f);
    }

    private String text(String name) {
        // The shown label text serves as the lookup name, so a label counts as on screen when its
        // text matches.
        assertNotNull(name + " on screen", play.find(name));
        return name;
    }

    @Test
    public void pickLevelLoadsGameAssetsThenNextStartsThatLevel() {
        // Seeds the level.0 flags before the level select screen is built, because the test then
        // picks level "2".
        play.activity.getSharedPreferences("clash", 0).edit().putBoolean("level.0", true)
                .putBoolean("level.0.accomplished", true).commit();
        toLevelSelect();
        tap("2");
        // The short wait lets the slide-out start, so the tap on "1" below lands during the
        // transition.
        play.waitSeconds(0.3f);
        // a second pick while the screen slides out is ignored
        tap("1");
        play.waitSeconds(4);
        // Exactly one LoadingScreen and one UpgradeScreen after the select screen shows that the
        // second tap started no second load.
        assertTrue(play.events.toString().endsWith(
                "screen: LevelSelectScreen, screen: LoadingScreen, screen: UpgradeScreen]"));
        GameAssets assets = GameAssets.instance;
        assertTrue(assets.assetManager.d("data/image/enemy.pack"));
        assertTrue(assets.assetManager.d("data/image/hud.pack"));
        assertTrue(assets.assetManager.d("data/sound/canonfire.mp3"));
        // The menu pack must be released once the game assets are in.
        assertFalse(assets.assetManager.d("data/image/menu.pack"));
        assertEquals("data/sound/music-battle.mp3", assets.soundManager.currentMusic.path);
        assertTrue(assets.soundManager.currentMusic.playing);
        assertNotNull(play.find("SELECT AN UPGRADE"));

        tap("button_resume");
        play.waitSeconds(2);
        // Level 2 runs, so the first pick won over the later tap on "1".
        assertEquals(2, screen(LevelScreen.class).levelData.getLevel());
    }

    @Test
    public void buyRaisesLevelUntilMoneyIsShortOrMaxThenNextSaves() {
        // 60 pays for damage I (20) and II (40), leaving 0, which is too little for III (60).
        saveMoney(60);
        // Health is seeded at 5, which the screen treats as its last level and shows as MAX below.
        play.activity.getSharedPreferences("clash", 0).edit().putBoolean("upgrade", true)
                .putInt("upgrade.health", 5).commit();
        toUpgrade(1);
        UpgradeScreen upgrade = screen(UpgradeScreen.class);
        // No upgrade is selected yet, so the buy button is absent.
        assertNull(play.find("button_buyupgrade"));
        press("button_power");
        text("DAMAGE");
        text("Each cannonball hits harder.");
        text("COST: 20");
        text("I");
        press("button_buyupgrade");
        // 60 - 20 = 40.
        text("40");
        // The money background is sized to the label's text width plus 85 pixels, within half a
        // pixel.
        assertEquals(upgrade.moneyLabel.textWidth + 85, play.find("money_bg").width, 0.5f);
        // the selection is cleared after a purchase
        text("SELECT AN UPGRADE");
        assertNull(play.find("button_buyupgrade"));
        press("button_power");
        text("II");
        text("COST: 40");
        press("button_buyupgrade");
        // 40 - 40 = 0.
        text("0");
        press("button_power");
        text("III");
        text("COST: 60");
        // too little money: the button shows but buys nothing
        assertFalse(upgrade.buyUpgradeButton.enabled);
        press("button_buyupgrade");
        text("III");
        text("0");
        // Two levels were bought; the failed third tap changed nothing.
        assertEquals(2, upgrade.upgradeSave.damage);
        // health is at its last level
        press("button_base");
        text("MAX");
        text("HEALTH");
        assertNull(upgrade.costLabel.text);
        assertFalse(upgrade.buyUpgradeButton.enabled);
        // nothing is saved until next
        assertEquals(60, play.prefs().get("hero.money"));
        assertNull(play.prefs().get("upgrade.damage"));

        tap("button_resume");
        play.waitSeconds(2);
        // Resume writes every purchase: 60 - 20 - 40 = 0, damage 2, and the untouched health 5.
        assertEquals(0, play.prefs().get("hero.money"));
        assertEquals(2, play.prefs().get("upgrade.damage"));
        assertEquals(5, play.prefs().get("upgrade.health"));
        assertEquals(1, screen(LevelScreen.class).levelData.getLevel());
    }

    @Test
    public void backToLevelSelectDropsUnsavedPurchases() {
        saveMoney(60);
        toUpgrade(1);
        press("button_throw_distance");
        text("THROW DISTANCE");
        press("button_buyupgrade");
        // The first throw distance level costs 15: 60 - 15 = 45.
        text("45");
        // the back button is the top-left one
        play.tap(85, 85);
        play.waitSeconds(4);
        assertTrue(play.activity.gameController.screen instanceof LevelSelectScreen);
        // the menu assets and music are back, the game's are released
        assertTrue(GameAssets.instance.assetManager.d("data/image/menu.pack"));
        assertFalse(GameAssets.instance.assetManager.d("data/image/enemy.pack"));
        assertEquals("data/sound/music-menu.mp3", GameAssets.instance.soundManager.currentMusic.path);
        // Money and upgrade keys are unchanged, so the purchase was never written.
        assertEquals(60, play.prefs().get("hero.money"));
        assertNull(play.prefs().get("upgrade"));
        tap("1");
        play.waitSeconds(4);
        text("60");
        press("button_throw_distance");
        text("I");
    }
}
