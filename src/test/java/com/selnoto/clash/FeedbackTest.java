/*
 * Plays level 4 to a win or a loss through the `LevelFlow` helpers and checks the feedback prompt
 * that follows a win. `play.dialog` answers the latest dialog; the dialogs appear in
 * `play.events`, and interstitials are counted in the printed ad lines. Answering yes and then yes
 * to the rating question opens the store page with a VIEW intent instead of an ad. Any other
 * answer shows an interstitial. A lost level asks nothing and shows the ad.
 */
package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.hud.LevelScreen;

public class FeedbackTest extends LevelFlow {
    /**
     * Matched exactly against logged dialog events, so any change of wording breaks these tests.
     */
    private static final String FEEDBACK = "dialog: Enjoying Clash: Wrath of the Clans? [yes: Yes! / no: Not really]";
    private static final String RATING = "dialog: How about giving us 5 stars on Google Play? [yes: Ok, sure / no: No, thanks]";

    @Test
    public void winningLevelFourAsksForFeedbackAndYesThenOkOpensTheStorePage() {
        unlock(3);
        LevelScreen level = startLevel(4);
        // Passing the cannon's current health means a win, with 2 kills.
        endLevel(level, level.player.health, 2);
        play.waitSeconds(0.5f);
        assertTrue(play.events.contains(FEEDBACK));
        // While the prompt is up, no interstitial has been shown.
        assertEquals(0, count(printed.toString(), "ads: interstitial shown"));
        play.dialog(true);
        assertTrue(play.events.contains(RATING));
        play.dialog(true);
        assertEquals("activity: android.intent.action.VIEW market://details?id=com.selnoto.clash",
                play.events.get(play.events.size() - 1));
    }

    @Test
    public void theOtherAnswersShowAnInterstitialAndALostLevelFourAsksNothing() {
        unlock(3);
        LevelScreen level = startLevel(4);
        endLevel(level, level.player.health, 2);
        play.waitSeconds(0.5f);
        play.dialog(true);
        // Declining the rating after a yes still costs one interstitial.
        play.dialog(false);
        assertEquals(1, count(printed.toString(), "ads: interstitial shown"));

        play.waitSeconds(2);
        level = restartLevel();
        endLevel(level, level.player.health, 2);
        play.waitSeconds(0.5f);
        // A second win asks again, so the prompt is not a one-off.
        assertEquals(2, count(play.events.toString(), FEEDBACK));
        play.dialog(false);
        assertEquals(2, count(printed.toString(), "ads: interstitial shown"));

        play.waitSeconds(2);
        level = restartLevel();
        // Negative health loses: the feedback count stays at 2, the ad count rises to 3, and the
        // rating question was asked only once.
        endLevel(level, -50, 2);
        play.waitSeconds(0.5f);
        assertEquals(2, count(play.events.toString(), FEEDBACK));
        assertEquals(3, count(printed.toString(), "ads: interstitial shown"));
        assertEquals(1, count(play.events.toString(), RATING));
    }
}
