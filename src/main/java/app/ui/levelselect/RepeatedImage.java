/*
 * Row of count copies of one image placed spacing apart from x, with the copy at activeIndex
 * replaced by a highlight image shifted by offsetX and offsetY. spacing and rowHeight start as the
 * larger f and g values of the two images.
 */
package app.ui.levelselect;

import app.assets.GameAssets;
import b.b.a.q.q.m;
import b.b.a.q.q.o;

public class RepeatedImage implements Widget {
    public o image;
    public boolean touchable, enabled, highlighted;
    public float x, y, spacing, rowHeight;
    public o highlightImage;
    /** The whole number of images in the repeated image */
    public int count;
    /** Which image to highlight */
    public int activeIndex;
    /** Offset applied only to the highlighted image */
    public float offsetX, offsetY;

    public RepeatedImage(String atlasName, String imageName, String activeImageName) {
        image = GameAssets.instance.textureLoader.getRegion(atlasName, imageName);
        highlightImage = GameAssets.instance.textureLoader.getRegion(atlasName, activeImageName);
        highlighted = false;
        enabled = true;
        touchable = true;
        count = 1;
        spacing = Math.max(highlightImage.f, image.f);
        rowHeight = Math.max(highlightImage.g, image.g);
    }

    @Override
    public void draw(m batch, float delta) {
        // activeIndex starts at 0, so the first copy is highlighted unless changed; an index
        // outside 0 to count - 1 highlights none.
        for (int i = 0; i < count; ++i) {
            if (i != activeIndex) {
                batch.a(image, x + spacing * i, y);
            } else {
                batch.a(highlightImage, x + spacing * i + offsetX, y + offsetY);
            }
        }
    }

    @Override
    public boolean hit(float x, float y) {
        // The hit box reaches downward from y by rowHeight, while draw places images at y itself.
        // With x = 0, spacing = 20 and count = 3, a hit needs x from 0 to 60.
        if (x < this.x || x > this.x + spacing * count || y > this.y || y < this.y - rowHeight)
            return false;
        return true;
    }

    @Override
    public void touchDown(float x, float y) {
        if (highlighted && touchable && !enabled) {
        }
    }

    @Override
    public <T> T findActor(Class<T> type) {
        return null;
    }
}
