/*
 * Holds up to three sprites from one atlas, the third optional, and hit-tests with the second
 * one's bounds. draw renders nothing while enabled is false, and uses 0.5 instead of alpha while
 * visible is false.
 */
package app.ui.levelselect;

import app.assets.GameAssets;

public class LevelProgressBar implements Widget {
    public boolean visible;
    public boolean pressed;
    public boolean checked;
    public float alpha;
    public b.b.a.q.q.l upImage;
    public b.b.a.q.q.l hitImage;
    public b.b.a.q.q.l selectedImage;
    public boolean enabled;
    public float pivotX;
    public float pivotY;
    public float spacing;
    public float padX;
    public float padY;

    public LevelProgressBar(String atlasKey, String upRegion, String hitRegion, String selectedRegion) {
        this.upImage = GameAssets.instance.textureLoader.getSprite(atlasKey, upRegion);
        this.upImage.a(0.0f, this.upImage.b() * 0.5f);
        this.hitImage = GameAssets.instance.textureLoader.getSprite(
            atlasKey, hitRegion);
        // A null region name leaves selectedImage null, and draw then skips it.
        if (selectedRegion != null) {
            this.selectedImage = GameAssets.instance.textureLoader.getSprite(
                atlasKey, selectedRegion);
        }

        alpha = 1;
        pressed = false;
        visible = true;
        enabled = true;
    }

    @Override
    public void draw(b.b.a.q.q.m caller, float delta)
    {
        if (!enabled) {
            return;
        }
        upImage.a(caller, visible ? alpha : 0.5f);
        hitImage.a(caller, visible ? alpha : 0.5f);
        if (selectedImage != null) {
            selectedImage.a(caller, visible ? alpha : 0.5f);
        }
    }

    @Override
    public void touchDown(float x, float y) {
        // Each check only returns early, so touchDown has no effect in any state.
        if (!pressed) {
            return;
        }
        if (!visible) {
            return;
        }
        if (enabled) {
            return;
        }
    }

    @Override
    public <T> T findActor(Class<T> type) {
        return null;
    }

    @Override
    public boolean hit(float x, float y) {
        // Only hitImage's bounds count; whatever upImage or selectedImage cover outside them
        // misses.
        return hitImage.a().contains(x, y);
    }
}
