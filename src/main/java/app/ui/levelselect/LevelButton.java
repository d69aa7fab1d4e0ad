/*
 * Level tile drawn as an image button with its one-based level number and its earned stars over
 * it. Both are centred on the overlay and follow the overlay's q and r factors, so they scale with
 * the button image.
 */
package app.ui.levelselect;

import app.assets.GameAssets;
import app.progression.LevelRecord;

public class LevelButton extends ImageButton
{
    /**
     * One x,y offset per star from the tile centre, before scaling; draw reads entries in order,
     * so star must stay between 0 and 3.
     */
    public static final float[][] STAR_OFFSETS = {{-23, 45}, {0, 53}, {23, 45}};
    public LevelRecord levelData;
    public String levelText;
    public b.b.a.q.q.c_2 screen;
    public b.b.a.q.q.e levelLabel;
    public float labelWidth;
    public float labelHeight;
    public b.b.a.q.q.o starRegion;

    public LevelButton(LevelRecord data, b.b.a.q.q.c_2 reference)
    {
        super("menu", "level_skull_eye", "level_skull");
        levelData = data;
        screen = reference;

        // The shown number is one-based: level 0 shows "1".
        levelText = Integer.toString(levelData.level + 1);
        // The star region is loaded only when a star is earned; draw uses it only inside the star
        // loop, which otherwise runs zero times.
        if (levelData.star > 0) {
            starRegion = GameAssets.instance.textureLoader.getRegion(
                "menu", "star_small");
        }
        levelLabel = new b.b.a.q.q.e();
        levelLabel.a(screen, levelText);
        labelWidth = levelLabel.b_4;
        labelHeight = levelLabel.c;
        overlayVisible = data.accomplished;

        setOffset(0, -25);
    }

    @Override
    public void draw(b.b.a.q.q.m caller, float delta)
    {
        image.c(overlay.q);
        super.draw(caller, delta);

        for (int i = 0; i < this.levelData.star; i++) {
            caller.a(
                starRegion,
                getX() + overlayWidth * 0.5f - starRegion.f * 0.5f +
                STAR_OFFSETS[i][0] * overlay.q,
                getY() + overlayHeight * 0.5f - starRegion.g * 0.5f +
                STAR_OFFSETS[i][1] * overlay.r,
                starRegion.f * 0.5f, starRegion.g * 0.5f,
                starRegion.f, starRegion.g, overlay.q, overlay.r, 0.0f);
        }
        if (state == 1) {
            // While state is 1, the text factor moves 3.5 times as far from 1 as overlay.q does: a
            // q of 1.1 gives 1.35.
            screen.a_5.a(1.0f + 3.5f * (overlay.q - 1.0f), 1.0f + 3.5f * (overlay.q - 1.0f));
        } else {
            screen.a_5.a(overlay.q, overlay.q);
        }
        // Fixed horizontal nudge added on top of centring the label on the tile.
        float offsetX = -8;
        screen.a(
            caller, levelText,
            getX() + overlayWidth * 0.5f -
            labelWidth * 0.5f *
            screen.a_5.o + offsetX -
            labelWidth * 0.5f *
            (1.0f - overlay.q),
            b.a.a.a.a_2.a(labelHeight * 0.5f,
            screen.a_5.p, getY() + overlayHeight * 0.5f, 13.0f) -
            labelHeight * 0.5f *
            (1.0f - overlay.r));
    }
}
