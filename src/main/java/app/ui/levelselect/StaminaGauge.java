/*
 * Draws a gauge from a background, an icon clipped to the share of its height given by scale, and
 * a badge whose last draw argument follows scale. active picks which icon is shown. It ignores
 * touches and never reports a hit, so it only displays.
 */
package app.ui.levelselect;

import app.assets.GameAssets;
import com.badlogic.gdx.math.Rectangle;

public class StaminaGauge implements Widget
{
    public float badgeOffsetY;
    public float badgeOffsetX;
    public float x;
    public float y;
    public Rectangle tmpBounds;
    public Rectangle clipBounds;
    public float frameWidth;
    public float frameHeight;
    public float badgeHeight;
    public float badgeWidth;
    public boolean active;
    public float scale;

    public b.b.a.q.q.o background;
    public b.b.a.q.q.o activeIcon;
    public b.b.a.q.q.o inactiveIcon;
    public b.b.a.q.q.o badge;

    public b.b.a.q.h owner;

    public StaminaGauge(b.b.a.q.h game, String atlasKey, String inactiveRegionKey, String bgRegionKey, String badgeRegionKey, String activeRegionKey) {
        owner = game;
        scale = 1.0f;
        active = false;

        background = GameAssets.instance.textureLoader.getRegion(
            atlasKey, bgRegionKey);

        inactiveIcon = GameAssets.instance.textureLoader.getRegion(
            atlasKey, inactiveRegionKey);

        badge = GameAssets.instance.textureLoader.getRegion(
            atlasKey, badgeRegionKey);

        activeIcon = GameAssets.instance.textureLoader.getRegion(
            atlasKey, activeRegionKey);

        tmpBounds = new Rectangle();
        // The clip box takes its position from x, y, frameWidth and frameHeight as they are when
        // the constructor runs, and its size from the inactive icon. Later changes to those fields
        // do not move it.
        clipBounds = new Rectangle(
            x + frameWidth,
            y + frameHeight,
            inactiveIcon.f,
            inactiveIcon.g);
    }

    @Override
    public void touchDown(float x, float y) {
        // do nothing
    }

    @Override
    public boolean hit(float x, float y) {
        return false;
    }

    @Override
    public <T> T findActor(Class<T> type) {
        return null;
    }

    @Override
    public void draw(b.b.a.q.q.m caller, float delta)
    {
        b.b.a.q.q.o bg = background;
        caller.a(bg,
            this.x,
            this.y,
            bg.f,
            bg.g);

        // A scale of 0 or below skips the icon entirely.
        if (scale > 0.0f) {
            caller.m();
            // clip the icon to the scaled height
            clipBounds.height = inactiveIcon.g * scale;
            b.b.a.q.h game = owner;

            // The clip box is turned into tmpBounds using the game's j and k_3 values and
            // caller.f. The matching undo call runs only when the push reports true, so the two
            // calls stay paired.
            b.b.a.v.a.b.d.a(
                game,
                0, 0,
                game.j,
                game.k_3,
                caller.f,
                clipBounds,
                tmpBounds);

            boolean pushedScissors = b.b.a.v.a.b.d.a(tmpBounds);

            b.b.a.q.q.o icon = inactiveIcon;
            if (active) {
                icon = activeIcon;
            }

            // The icon is drawn at full size in either state and the clip cuts it to scale times
            // its height, for example 40 of 100 at scale 0.4.
            caller.a(icon,
                clipBounds.x,
                clipBounds.y,
                inactiveIcon.f,
                inactiveIcon.g);

            caller.m();
            if (pushedScissors) {
                b.b.a.v.a.b.d.a();
            }
        }
        b.b.a.q.q.o bd = badge;
        // The last argument goes from -52 at scale 0 to 50 at scale 1; a scale of 0.5 gives -1.
        caller.a(bd,
            this.x + badgeOffsetX,
            this.y + badgeOffsetY,
            badgeWidth,
            badgeHeight,
            bd.f,
            bd.g,
            1.0f, 1.0f,
            -52.0f + 102.0f * scale);
    }
}
