/*
 * Widget wrapping one sprite from the texture loader. The rotation and scale setters also set the
 * sprite's s flag, draw passes alpha or 0.5 when disabled, and hit tests against the result of the
 * sprite's a().
 */
package app.ui.levelselect;

import app.assets.GameAssets;
import b.b.a.q.q.l;
import b.b.a.q.q.m;

public class Sprite implements Widget {
    public l image;
    public boolean enabled, visible, pressed;
    public float alpha;

    public Sprite(String atlasName, String imageName) {
        image = GameAssets.instance.textureLoader.getSprite(atlasName, imageName);
        alpha=1;
        pressed = false;
        enabled = true;
        visible = true;
    }

    public void setRotation(float rotation) {
        image.p = rotation;
        image.s = true;
    }

    public void setScale(float scale) {
        // Scale writes q and r together, so scaling through this class is always uniform.
        image.q = image.r = scale;
        image.s = true;
    }

    public float getHeight() {
        return image.b();
    }

    public float getWidth() {
        return image.f();
    }

    public float getX() {
        return image.g();
    }

    public float getY() {
        return image.h();
    }

    @Override
    public void draw(m batch, float delta) {
        // Hiding only skips drawing; hit still tests the sprite, so an invisible sprite can still
        // report hits.
        if (!visible) return;
        image.a(batch, enabled ? alpha : 0.5f);
    }

    @Override
    public boolean hit(float x, float y) {
        return image.a().contains(x, y);
    }

    @Override
    public void touchDown(float x, float y) {
        if (pressed && enabled && !visible) {
        }
    }

    @Override
    public <T> T findActor(Class<T> type) {
        return null;
    }

}
