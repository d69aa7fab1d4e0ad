// Stand-in for the Android backend's graphics: owns the game view and runs the frame loop on the main looper (no GL).
package b.b.a.o.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public class l {
    public final b_2 app;
    /** The game view. */
    public View a_5;
    /** View width and height in pixels, known once the view is laid out. */
    public int b_4;
    public int c;

    public boolean created;
    public boolean paused;
    public boolean destroyed;
    public long lastFrameTime;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable frame = new Runnable() {
        @Override
        public void run() {
            renderFrame();
        }
    };

    public l(b_2 app, d config, b.b.a.o.a.x.e strategy) {
        this.app = app;
        a_5 = new View(app) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                sizeChanged(w, h);
            }
        };
    }

    /** The first real size creates the game and starts the frame loop; later sizes resize it. */
    public void sizeChanged(int w, int h) {
        if (destroyed || w == 0 || h == 0) {
            return;
        }
        b_4 = w;
        c = h;
        if (!created) {
            created = true;
            app.f_2.create();
            app.f_2.resize(w, h);
            startFrames();
        } else {
            app.f_2.resize(w, h);
        }
    }

    /** Schedules the next frame 16 ms from now, unless paused or destroyed. */
    public void startFrames() {
        handler.removeCallbacks(frame);
        if (created && !paused && !destroyed) {
            lastFrameTime = SystemClock.uptimeMillis();
            handler.postDelayed(frame, 16);
        }
    }

    public void renderFrame() {
        long now = SystemClock.uptimeMillis();
        float delta = (now - lastFrameTime) / 1000f;
        lastFrameTime = now;
        // Scheduled first, so that a pause or exit during the render can cancel it.
        handler.postDelayed(frame, 16);
        b.b.a.q.q.m.frame.clear();
        app.f_2.render(delta);
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(frame);
        if (created && !destroyed) {
            app.f_2.pause();
        }
    }

    public void resume() {
        paused = false;
        if (created && !destroyed) {
            app.f_2.resume();
            startFrames();
        }
    }

    public void destroy() {
        handler.removeCallbacks(frame);
        if (created && !destroyed) {
            app.f_2.dispose();
        }
        destroyed = true;
    }
}
