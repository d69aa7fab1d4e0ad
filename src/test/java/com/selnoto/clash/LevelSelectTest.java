package com.selnoto.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;

import app.hud.GameScreen;
import app.hud.LevelSelectScreen;
import app.hud.MainMenuScreen;
import b.b.a.q.q.m;

/** Job 4: the level select screen, its pages, locks and stars. */
public class LevelSelectTest extends GameTest {

    /** Saves a level record as the level end screen does (level numbers from 0). */
    private void record(int level, boolean accomplished, int stars) {
        play.activity.getSharedPreferences("clash", 0).edit().putBoolean("level." + level, true)
                .putBoolean("level." + level + ".accomplished", accomplished)
                .putInt("level." + level + ".star", stars).commit();
    }

    private int count(String name) {
        int n = 0;
        for (m.Drawn d : play.lastFrame) {
            n += name.equals(d.name) ? 1 : 0;
        }
        return n;
    }

    private void swipe(float x1, float x2) {
        play.swipe(x1, 300, x2, 300);
        play.waitSeconds(0.5f);
    }

    @Test
    public void pagesOfFifteenArrowsFlingLocksStarsAndBack() {
        record(0, true, 3);
        record(1, true, 1);
        toLevelSelect();
        LevelSelectScreen select = screen(LevelSelectScreen.class);
        assertEquals(2, select.levelCarousel.getPageCount());
        assertNotNull(play.find("15"));
        assertNull(play.find("16"));
        // two levels won: their eyes and 3 + 1 stars show; the third is open, the fourth locked
        assertEquals(2, count("level_skull_eye"));
        assertEquals(4, count("star_small"));
        assertTrue(select.levelCarousel.levels.get(2).enabled);
        assertFalse(select.levelCarousel.levels.get(3).enabled);
        // only the right arrow is drawn on the first page
        assertEquals(1, count("level_arrow_right"));
        assertTrue(play.find("level_arrow_right").x > 640);

        tap("level_arrow_right");
        play.waitSeconds(0.5f);
        assertEquals(1, select.levelCarousel.currentPage);
        assertNotNull(play.find("20"));
        assertNull(play.find("1"));
        assertEquals(1, select.levelCarousel.pageIndicator.activeIndex);
        // the last page: the arrow left is the only one, and a fling onwards stays here
        assertTrue(play.find("level_arrow_right").x < 640);
        swipe(900, 400);
        assertEquals(1, select.levelCarousel.currentPage);
        swipe(400, 900);
        assertEquals(0, select.levelCarousel.currentPage);
        assertNotNull(play.find("1"));
        assertFalse(select.leftArrow.active);
        assertTrue(select.rightArrow.active);
        swipe(900, 400);
        assertEquals(1, select.levelCarousel.currentPage);
        tap("level_arrow_right");
        play.waitSeconds(0.5f);
        assertEquals(0, select.levelCarousel.currentPage);

        tap("button_resume");
        play.waitSeconds(0.5f);
        assertTrue(play.activity.gameController.screen instanceof MainMenuScreen);
    }

    @Test
    public void lockedLevelAndFlingOutsideTheGridDoNothing() {
        record(0, true, 2);
        // won, but after a level not yet won: still locked
        record(1, false, 0);
        record(2, true, 3);
        toLevelSelect();
        LevelSelectScreen select = screen(LevelSelectScreen.class);
        assertEquals(2 + 0 + 3, count("star_small"));
        tap("3");
        play.waitSeconds(2);
        assertEquals(GameScreen.ScreenState.IDLE, select.state);
        assertTrue(play.activity.gameController.screen == select);
        // a fling that starts above the level grid turns no page
        play.swipe(900, 100, 300, 100);
        play.waitSeconds(0.5f);
        assertEquals(0, select.levelCarousel.currentPage);
    }
}
