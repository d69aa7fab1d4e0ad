/*
 * Button widget drawn from one sprite, cycling through two states. touchDown moves an enabled,
 * hovered, active button to state 1, and each later draw, after more than 0.2 seconds in state 1,
 * calls the listener and returns to state 0. The click is therefore reported from draw, never from
 * touchDown itself.
 */
package app.ui.levelselect;

import app.assets.GameAssets;
import b.b.a.q.a_2;
import b.b.a.q.q.l;
import b.b.a.q.q.m;

public class Button implements Widget {
    public l image;
    public ClickListener listener;
    public boolean enabled;
    public int state;
    public boolean active;
    /** Time spent in the current state, in seconds */
    public float stateTime;
    public boolean pressable, hovered;
    /** Optional, allows you to store extra data. */
    public Object userData;
    public float alpha;

    public Button(String atlasName, String imageName) {
        image = GameAssets.instance.textureLoader.getSprite(atlasName, imageName);
        alpha=1;
        enabled = true;
        // hovered starts true; when false, draw passes 1, 1, 1, 0.5 to the sprite before drawing,
        // and touchDown ignores touches.
        hovered = true;
        active = true;
        pressable = true;
        state = 0;
        stateTime = 0;
    }

    public void flip(boolean flipX, boolean flipY) {
        image.a(flipX, flipY);
    }

    @Override
    public boolean hit(float x, float y) {
        return image.a().contains(x, y);
    }

    public float getX() {
        return image.g();
    }

    public float getY() {
        return image.h();
    }

    public float getHeight() {
        return image.b();
    }

    public float getWidth() {
        return image.f();
    }

    public void setPosition(float x, float y) {
        image.b(x, y);
    }

    @Override
    public void draw(m batch, float delta) {
        if (!active) return;
        // Time only accumulates while active, so an inactive button's pending click waits until it
        // is active again.
        stateTime += delta;
        switch (state) {
            case 0:
                if (!hovered) {
                    image.c(1, 1, 1, 0.5f);
                }
                image.a(batch, alpha);
                if (!hovered) {
                    image.a(a_2.e);
                }
                break;
            case 1:
                if (pressable) {
                    // stateTime * 5 reaches 1 at 0.2 seconds, the same moment the click fires
                    // below, so the pulse input runs from 0 to 1 once per press.
                    image.c(PulseInterpolation.INSTANCE.a(1, 1.2f, stateTime * 5));
                }
                image.a(batch);
                // Without a listener the button stays in state 1, because the reset to state 0
                // happens only here.
                if (stateTime > 0.2f && listener != null) {
                    listener.onClick(this);
                    image.c(1);
                    state = 0;
                    stateTime = 0;
                }
                break;
        }
    }

    @Override
    public void touchDown(float x, float y) {
        if (!enabled || !hovered || !active) return;
        state = 1;
        stateTime = 0;
    }

    @Override
    public <T> T findActor(Class<T> type) {
        // The requested type is ignored; userData is returned through an unchecked cast, so a type
        // mismatch only shows where the caller uses the result.
        return (T) userData;
    }
}
