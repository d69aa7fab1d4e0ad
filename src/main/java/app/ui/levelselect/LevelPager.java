/*
 * Shows every level as a grid of buttons, fifteen per page in five columns and three rows, with
 * pages laid side by side. The constructor builds and places every button once. nextPage and
 * previousPage change currentPage and call scrollTo, which shifts all buttons by five widths of
 * the first button. draw, touchDown and hit look only at the current page's fifteen buttons, and
 * clicks reach listener as a one-based level number.
 */
package app.ui.levelselect;

import app.progression.LevelSpawner;
import app.progression.LevelRecord;

public class LevelPager implements Widget
{
    public float scrollX;
    public float scrollY;

    public LevelSelectListener listener;

    public b.b.a.w.a_2<LevelButton> levels;
    public int currentPage;

    public RepeatedImage pageIndicator;

    public interface LevelSelectListener {
        void onLevelSelected(int level);
    }

    public LevelPager(b.b.a.q.q.c_2 screen) {
        ClickListener levelPressed = new ClickListener() {
            @Override
            public void onClick(Widget caller) {
                LevelSelectListener callback = LevelPager.this.listener;
                if (callback != null) {
                    // Passes on one more than the Integer the clicked widget's findActor yields;
                    // nothing is sent while no listener is set.
                    int level = caller.findActor(Integer.class) + 1;
                    callback.onLevelSelected(level);
                }
            }
        };

        // Buttons are enabled up to and including the first level not yet accomplished. With
        // levels 0 and 1 done and 2 not, buttons 0 to 2 are enabled and the rest disabled.
        boolean unlock = true;
        this.levels = new b.b.a.w.a_2<LevelButton>(
            true,
            LevelSpawner.getTotalLevelCount());

        for (int i = 0; i < LevelSpawner.getTotalLevelCount(); i++) {
            LevelRecord data = LevelRecord.load(i);
            LevelButton button = new LevelButton(data, screen);

            button.enabled = unlock;
            if (unlock && !data.accomplished) {
                unlock = false;
            }

            button.userData = i;
            button.listener = levelPressed;

            // For i = 21: localIndex 6, xPage 5, xIndex 1, yIndex 1, so the button sits six widths
            // right and one height down.
            int localIndex = i % 15;
            int xPage = i / 15 * 5;
            int xIndex = localIndex % 5;
            int yIndex = localIndex / 5;
            button.setPosition(
                (xIndex + xPage) * button.overlayWidth,
                -yIndex * button.overlayHeight);
            this.levels.add(button);
        }
    }

    public int getPageCount() {
        // Rounds the level count up to whole pages: 32 levels give 2 full pages plus a partial
        // one, so 3.
        int remainingLevels = LevelSpawner.getTotalLevelCount() % 15;
        int fullPageCount = (LevelSpawner.getTotalLevelCount() - remainingLevels) / 15;
        return fullPageCount + (remainingLevels > 0 ? 1 : 0);
    }

    public boolean nextPage() {
        int page = currentPage + 1;
        // Moves only if the new page's first index is below levels.b_4; the return value tells
        // whether another page exists after the current one.
        if (page * 5 * 3 < levels.b_4) {
            currentPage = page;
            scrollTo(scrollX - levels.get(0).overlayWidth * 5, scrollY);
            if (pageIndicator != null) {
                pageIndicator.activeIndex = currentPage;
            }
        }
        return (currentPage + 1) * 5 * 3 < levels.b_4;
    }

    public boolean previousPage() {
        if (currentPage > 0) {
            currentPage--;
            scrollTo(scrollX + levels.get(0).overlayWidth * 5, scrollY);
            if (pageIndicator != null) {
                pageIndicator.activeIndex = currentPage;
            }
        }
        return currentPage > 0;
    }

    @Override
    public void draw(b.b.a.q.q.m caller, float delta) {
        for (int i = currentPage * 5 * 3; i < (currentPage + 1) * 5 * 3; i++) {
            if (i >= levels.b_4) {
                break;
            }
            levels.get(i).draw(caller, delta);
        }
    }

    @Override
    public void touchDown(float x, float y) {
        for (int i = currentPage * 5 * 3; i < (currentPage + 1) * 5 * 3; i++) {
            if (i >= levels.b_4) {
                break;
            }

            LevelButton button = levels.get(i);
            if (button.image.a().contains(x, y)) {
                button.touchDown(x, y);
                break;
            }
        }
    }

    @Override
    public boolean hit(float x, float y) {
        // Needs a button at the current page's first index. The box spans five widths and three
        // heights of button 0, measured down from the top of that first button.
        LevelButton level = levels.get(currentPage * 5 * 3);
        float left = level.getX();
        float top = level.getY() + level.overlayHeight;

        return !(x < left ||
                 x > left + levels.get(0).overlayWidth * 5.0f ||
                 y > top ||
                 y < top - levels.get(0).overlayHeight * 3.0f);
    }

    public void scrollTo(float scrollToX, float scrollToY) {
        for (LevelButton button : levels) {
            // Each button moves by the change in scroll, not to an absolute place, so scrollX and
            // scrollY must keep matching the buttons' current offset.
            float worldX = scrollToX - scrollX + button.getX();
            float worldY = scrollToY - scrollY + button.getY();
            button.setPosition(worldX, worldY);
        }
        scrollX = scrollToX;
        scrollY = scrollToY;
    }

    @Override
    public <T> T findActor(Class<T> type) {
        return null;
    }
}
