/*
 * Label that counts up to total over one second of elapsed time, showing easing's output scaled by
 * total and truncated. At the end it shows total exactly, stops counting and clears the listener's
 * scoreSound.
 */
package app.ui.levelselect;

import app.hud.LevelEndScreen;
import b.b.a.q.q.c_2;
import b.b.a.q.q.e;
import b.b.a.q.q.m;

public class ScoreLabel extends TextLabel {
    /** Told when a count starts; at the total the label stops the receiver's score sound. */
    public interface CountdownListener {
        void onConfigure();
    }
    public b.b.a.s.d easing;
    public boolean counting;
    public CountdownListener listener;
    public int total;
    public float elapsed;
    public e layout = new e();

    public ScoreLabel(c_2 font) {
        super(font, "0");
        wrap = true;
        align = 1;
    }

    @Override
    public void draw(m batch, float delta) {
        // elapsed grows even while not counting, so a caller must reset it to 0 when starting a
        // count, or the count finishes on its first frame.
        elapsed += delta;
        if (counting) {
            if (elapsed < 1) {
                // With total = 500 and an easing output of 0.37, the label shows 185.
                text = Integer.toString((int)(easing.a(elapsed)*total));
            } else {
                text = Integer.toString(total);
                counting = false;
                if (listener != null) {
                    // Only LevelEndScreen.Countdown listeners work; any other listener type throws
                    // ClassCastException here.
                    if (((LevelEndScreen.Countdown)listener).outer.scoreSound != null) {
                        ((LevelEndScreen.Countdown)listener).outer.scoreSound.q();
                        ((LevelEndScreen.Countdown)listener).outer.scoreSound=null;
                    }
                }
            }
        }
        // The base label is given a delta of 0, so no time passes for it.
        super.draw(batch, 0);
    }
}
