/*
 * Drives the game under Robolectric and checks the lines the `Printed` rule captures for ads and
 * analytics. The banner follows the activity: it pauses, resumes and is destroyed with it, and
 * each screen either hides it or places it bottom centre or bottom left. A level end shows an
 * interstitial and loads the next one. With the `ads.fill` system property set to "false", loads
 * fail without a toast. The `banner()` helper reduces the activity's ad view to a label, and
 * `printed.take()` drains the captured lines between steps so each assertion sees only what one
 * step printed.
 */
package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.progression.LevelResult;
import app.screen.ScreenNavigator.ScreenId;
import com.selnoto.clash.android.MainActivity;

/** Job 15: ads follow the activity and each screen's banner placement; analytics sends screen and button events. */
public class AdsTest extends GameTest {
    /**
     * These are the only two gravities `banner()` names; any other placement reports "other", so a
     * wrong gravity still fails with a readable value.
     */
    private static final int CENTRE = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static final int LEFT = Gravity.BOTTOM | Gravity.LEFT;

    @Rule
    public final Printed printed = new Printed();

    /**
     * System properties live for the whole JVM, so without this the "false" set by the no-fill
     * test would starve the ads of every later test.
     */
    @After
    public void fillAdsAgain() {
        System.clearProperty("ads.fill");
    }

    /** The banner's visibility and, when shown, its gravity. */
    private String banner() {
        // Visibility is checked first, so a hidden banner reports "hidden" whatever its gravity;
        // the casts assume the ad view's layout params are `FrameLayout` ones.
        View ad = play.activity.platformHelper.adView;
        return ad.getVisibility() != View.VISIBLE ? "hidden"
                : ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity == CENTRE ? "bottom centre"
                : ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity == LEFT ? "bottom left" : "other";
    }

    /**
     * The two seconds of game time let a screen change finish before the next tap or assertion.
     */
    private void press(String name) {
        tap(name);
        play.waitSeconds(2);
    }

    @Test
    public void adsFollowTheActivityAndTheScreensAndAnalyticsSendsScreensAndButtons() {
        assertEquals("bottom centre", banner());
        // Drains what startup printed, so the next take() holds only the pause and resume lines.
        printed.take();
        play.controller.pause();
        play.controller.resume();
        // For both pause and resume the banner comes before the rewarded video.
        assertEquals("ads: banner paused\nads: rewarded video paused\nads: banner resumed\nads: rewarded video resumed\n",
                printed.take());

        press("main_button_sound_on");
        press("main_button_settings");
        assertEquals("bottom left", banner());
        press("CREDITS");
        assertEquals("bottom left", banner());
        // On the credits screen this button is logged as "Credits Back" and leads back to options.
        press("button_resume");
        play.waitSeconds(1);
        press("BACK");
        assertEquals("bottom centre", banner());
        press("main_button_start");
        assertEquals("bottom left", banner());
        // Picking level 1 opens the upgrade screen, which hides the banner.
        press("1");
        play.waitSeconds(2);
        assertEquals("hidden", banner());
        // A button event carries a value only where the button gives one.
        assertEquals("analytics: event UI Action / Button Pressed / Main Menu Sound / 1\n"
                + "analytics: event UI Action / Button Pressed / Main Menu Settings\n"
                + "analytics: screen Options\n"
                + "analytics: event UI Action / Button Pressed / Options Credits\n"
                + "analytics: screen Credits\n"
                + "analytics: event UI Action / Button Pressed / Credits Back\n"
                + "analytics: screen Options\n"
                + "analytics: event UI Action / Button Pressed / Options Back\n"
                + "analytics: screen Main Menu\n"
                + "analytics: event UI Action / Button Pressed / Main Menu Start\n"
                + "analytics: screen Select Level\n"
                + "analytics: screen Upgrade\n", printed.take());

        // Destroy comes after pause and stop; only the pause and destroy lines are expected,
        // nothing for stop.
        play.controller.pause().stop().destroy();
        assertEquals("ads: banner paused\nads: rewarded video paused\nads: banner destroyed\nads: rewarded video destroyed\n",
                printed.take());
    }

    @Test
    public void eachScreenPlacesTheBannerAndALevelEndShowsAnInterstitial() {
        MainActivity activity = play.activity;
        // Indexed by `ScreenId` ordinal, so these nine entries must follow the enum's declaration
        // order.
        String[] expected = {"hidden", "bottom centre", "bottom left", "bottom left", "bottom left",
                "hidden", "hidden", "bottom centre", "bottom left"};
        LevelResult lost = new LevelResult();
        lost.level = 4;
        for (ScreenId id : ScreenId.values()) {
            // Every screen is reached from the game screen, and take() discards what that change
            // printed, so each check sees one change alone.
            MainActivity.applyScreenChange(activity, ScreenId.GAME, null);
            printed.take();
            MainActivity.applyScreenChange(activity, id, lost);
            assertEquals(id.name(), expected[id.ordinal()], banner());
            // A screen that shows the banner after the hidden one requests a new one, printing
            // "banner loaded"; a hidden one prints nothing.
            String shown = expected[id.ordinal()].equals("hidden") ? "" : "ads: banner loaded\n";
            if (id == ScreenId.LEVEL_END) {
                // The interstitial is shown and immediately reloaded, both before the banner line.
                shown = "ads: interstitial shown\nads: interstitial loaded\n" + shown;
            }
            // The screen name as the message tells which entry failed.
            assertEquals(id.name(), shown, printed.take());
        }
        // A banner already shown only moves: no new request.
        MainActivity.applyScreenChange(activity, ScreenId.MAIN, null);
        assertEquals("bottom centre", banner());
        assertEquals("", printed.take());
    }

    @Test
    public void adsThatFailToLoadShowNoToastAndNoInterstitial() {
        // The interstitial loaded during startup is already in place, so only later loads fail.
        System.setProperty("ads.fill", "false");
        MainActivity activity = play.activity;
        MainActivity.applyScreenChange(activity, ScreenId.UPGRADE, null);
        printed.take();
        // Coming from the upgrade screen's hidden banner, a new request is made and fails with
        // code 3.
        MainActivity.applyScreenChange(activity, ScreenId.PAUSE, null);
        assertEquals("ads: banner failed (3)\n", printed.take());
        // The placement does not wait for a successful load: the view is visible and centred
        // anyway.
        assertEquals("bottom centre", banner());

        // The interstitial loaded at the start is shown; its reload fails, so the next level end shows none.
        MainActivity.applyScreenChange(activity, ScreenId.LEVEL_END, new LevelResult());
        assertEquals("ads: interstitial shown\nads: interstitial failed (3)\n", printed.take());
        // Nothing printed: no interstitial is loaded, and the already visible banner only moves.
        MainActivity.applyScreenChange(activity, ScreenId.LEVEL_END, new LevelResult());
        assertEquals("", printed.take());
        assertEquals("bottom left", banner());
        // Only free coins toasts a failed load.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
