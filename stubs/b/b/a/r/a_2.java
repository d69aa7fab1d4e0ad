// Stand-in for the framework's gesture detector: turns raw touches into touch down, tap, pan, pan stop and fling.
package b.b.a.r;

import android.os.SystemClock;

public class a_2 implements b.b.a.i {
    private static final float TAP_SQUARE = 20;
    private static final long TAP_TIME = 400;
    private static final long FLING_DELAY = 150;

    private final c_2 listener;
    private float downX, downY, lastX, lastY;
    private long downTime, lastDragTime;
    private boolean inTapSquare, panning;

    public a_2(c_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean a(int x, int y, int pointer, int button) {
        downX = lastX = x;
        downY = lastY = y;
        downTime = lastDragTime = SystemClock.uptimeMillis();
        inTapSquare = true;
        panning = false;
        return listener.a((float) x, (float) y, pointer, button);
    }

    @Override
    public boolean a(int x, int y, int pointer) {
        if (inTapSquare && Math.abs(x - downX) <= TAP_SQUARE && Math.abs(y - downY) <= TAP_SQUARE) {
            return false;
        }
        inTapSquare = false;
        panning = true;
        float dx = x - lastX, dy = y - lastY;
        lastX = x;
        lastY = y;
        lastDragTime = SystemClock.uptimeMillis();
        return listener.a((float) x, (float) y, dx, dy);
    }

    @Override
    public boolean b(int x, int y, int pointer, int button) {
        long now = SystemClock.uptimeMillis();
        if (inTapSquare && now - downTime <= TAP_TIME) {
            // Always reports a tap count of 1, unlike libGDX, whose detector counts consecutive
            // taps made within the tap interval and square.
            return listener.c((float) x, (float) y, 1, button);
        }
        boolean handled = false;
        if (panning) {
            panning = false;
            handled = listener.b((float) x, (float) y, pointer, button);
        }
        if (now - lastDragTime <= FLING_DELAY) {
            float seconds = Math.max(1, now - downTime) / 1000f;
            // The fling velocity here is the whole displacement since touch down divided by the
            // whole press time, unlike libGDX, which takes it from the recent samples of its
            // velocity tracker.
            handled |= listener.a((x - downX) / seconds, (y - downY) / seconds, button);
        }
        return handled;
    }

    /** The listener the detector reports gestures to. */
    public interface c_2 {
        boolean a(float x, float y, int pointer, int button);

        boolean c(float x, float y, int count, int button);

        boolean b(float x, float y, int pointer, int button);

        boolean a(float velocityX, float velocityY, int button);

        boolean a(float x, float y, float deltaX, float deltaY);

        boolean a(float x, float y);

        boolean b(float initialDistance, float distance);

        boolean a(b.b.a.s.j initialPointer1, b.b.a.s.j initialPointer2, b.b.a.s.j pointer1, b.b.a.s.j pointer2);

        void a();
    }

    /** Listener that handles nothing. */
    public static class b_2 implements c_2 {
        @Override
        public boolean a(float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public boolean c(float x, float y, int count, int button) {
            return false;
        }

        @Override
        public boolean b(float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public boolean a(float velocityX, float velocityY, int button) {
            return false;
        }

        @Override
        public boolean a(float x, float y, float deltaX, float deltaY) {
            return false;
        }

        @Override
        public boolean a(float x, float y) {
            return false;
        }

        @Override
        public boolean b(float initialDistance, float distance) {
            return false;
        }

        @Override
        public boolean a(b.b.a.s.j initialPointer1, b.b.a.s.j initialPointer2, b.b.a.s.j pointer1, b.b.a.s.j pointer2) {
            return false;
        }

        @Override
        public void a() {
        }
    }
}
