/*
 * Draws one animation as a widget centred on x, y, advancing its own clock on every draw call.
 * Width, height and the pivot come from the frame at time zero, so the pivot sits at the middle of
 * the box until a caller changes them.
 */
package app.ui.levelselect;

import b.b.a.q.a_2;
import b.b.a.q.q.m;
import b.b.a.q.q.o;

public class AnimatedImage implements Widget {
    public float x, y, width, height;
    public b.b.a.q.q.a_2<o> animation;
    public float scaleX, scaleY, alpha;
    public float originX, originY;
    public boolean looping, visible;
    public float stateTime;
    public boolean playing;

    public AnimatedImage(b.b.a.q.q.a_2<o> animation) {
        this.animation = animation;
        this.looping = false;
        this.playing = true;
        this.visible = true;
        scaleX = 1;
        scaleY = 1;
        alpha = 1;
        o keyFrame = animation.a(0.0f);
        originX = (width = keyFrame.f) * 0.5f;
        originY = (height = keyFrame.g) * 0.5f;
    }

    @Override
    public void draw(m batch, float delta) {
        // The clock advances even while hidden, so a widget shown again resumes later in the
        // animation rather than where it was hidden.
        stateTime += delta;
        if (!visible) return;
        // The fourth value passed is alpha while playing and a fixed 0.5 while paused, whatever
        // alpha holds.
        batch.a(1, 1, 1, playing ? alpha : 0.5f);
        o keyFrame = animation.a(stateTime);
        // The corner at x - originX, y - originY is the same one hit tests against; a 40 by 20
        // frame at (100, 50) covers 80 to 120 and 40 to 60.
        batch.a(keyFrame, x - originX, y - originY, originX, originY, width, height, scaleX, scaleY, 0);
        batch.a(a_2.e);
    }

    @Override
    public boolean hit(float x, float y) {
        // The box is centred on x, y as draw places it. Points on the edges count as hits.
        if (x < this.x - originX || x > this.x - originX + this.width
                || y < this.y - originY || y > this.y - originY + this.height) {
            return false;
        }
        return true;
    }

    @Override
    public void touchDown(float x, float y) {
        if (looping && playing && !visible) {
        }
    }

    @Override
    public <T> T findActor(Class<T> type) {
        return null;
    }
}
