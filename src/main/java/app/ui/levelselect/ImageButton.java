/*
 * Button that draws a second sprite, the overlay, centred over the base image and shifted by
 * offsetX and offsetY. The base sprite's pulse is turned off and the overlay pulses instead while
 * the button is in state 1; getWidth and getHeight report the larger size of the two sprites.
 */
package app.ui.levelselect;

import app.assets.GameAssets;
import b.b.a.q.a_2;
import b.b.a.q.q.l;
import b.b.a.q.q.m;

public class ImageButton extends Button {
    public float overlayWidth, overlayHeight, offsetY, offsetX;
    public l overlay;

    /** Whether the overlay image is drawn */
    public boolean overlayVisible;

    public ImageButton(String atlasName, String topImage, String bottomImage) {
        super(atlasName, bottomImage);
        pressable = false;
        overlayVisible = true;
        overlay = GameAssets.instance.textureLoader.getSprite(atlasName, topImage);
        overlay.c(PulseInterpolation.INSTANCE.a(1, 1.2f, 0));
        overlayWidth = Math.max(image.f(), overlay.f());
        overlayHeight = Math.max(image.b(), overlay.b());
        // Until setPosition runs, the overlay is centred against the base image's origin: base and
        // overlay widths of 60 and 40 give an x of (60 - 40) / 2 = 10.
        overlay.b((image.f() - overlay.f()) / 2f,
                (image.b() - overlay.b()) / 2f);
    }

    @Override
    public void flip(boolean flipX, boolean flipY) {
        // Only the overlay is flipped; the base image keeps its orientation.
        overlay.a(flipX, flipY);
    }

    @Override
    public float getHeight() {
        return overlayHeight;
    }

    @Override
    public float getWidth() {
        return overlayWidth;
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // The position is rebuilt from the new x, y plus the stored offsets, so setPosition and
        // setOffset give the same result in either order.
        overlay.b((image.f() - overlay.f()) * 0.5f + x + offsetX,
                (image.b() - overlay.b()) * 0.5f + y + offsetY);
    }

    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
        overlay.b((image.f() - overlay.f()) * 0.5f + image.g() + offsetX,
                (image.b() - overlay.b()) * 0.5f + image.h() + offsetY);
    }

    @Override
    public void draw(m batch, float delta) {
        super.draw(batch, delta);
        if (state == 1) {
            // This runs after super.draw, which may already have fired the click and reset state,
            // so on the click frame the overlay keeps its previous pulse value.
            overlay.c(PulseInterpolation.INSTANCE.a(1, 1.2f, stateTime * 5));
        }
        if (!active || !overlayVisible) return;
        // An unhovered overlay gets 1, 1, 1, 0.5 before drawing, the same values Button.draw gives
        // the base image.
        if (!hovered) {
            overlay.c(1, 1, 1, 0.5f);
        }
        overlay.a(batch);
        if (!hovered) {
            overlay.a(a_2.e);
        }
    }
}
