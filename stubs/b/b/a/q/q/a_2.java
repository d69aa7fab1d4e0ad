// Stand-in for the framework's animation: picks a key frame for a time by play mode.
package b.b.a.q.q;

public class a_2<T> {
    public enum a_3 { NORMAL, REVERSED, LOOP, LOOP_PINGPONG }

    public final Object[] frames;
    public final float frameDuration;
    /** Whole duration: frame count times frame duration. */
    public float c;
    public a_3 f = a_3.NORMAL;

    public a_2(float frameDuration, b.b.a.w.a_2<? extends T> keyFrames) {
        this.frameDuration = frameDuration;
        frames = new Object[keyFrames.b_4];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = keyFrames.get(i);
        }
        c = frames.length * frameDuration;
    }

    public a_2(float frameDuration, b.b.a.w.a_2<? extends T> keyFrames, a_3 mode) {
        this(frameDuration, keyFrames);
        f = mode;
    }

    /** Key frame at the time. */
    @SuppressWarnings("unchecked")
    public T a(float stateTime) {
        int n = frames.length;
        int index = (int) (stateTime / frameDuration);
        if (n == 1) {
            return (T) frames[0];
        }
        switch (f) {
            case NORMAL:
                index = Math.min(n - 1, index);
                break;
            case REVERSED:
                index = Math.max(n - 1 - index, 0);
                break;
            case LOOP:
                index = index % n;
                break;
            case LOOP_PINGPONG:
                index = index % (2 * n - 2);
                if (index >= n) {
                    index = 2 * n - 2 - index;
                }
                break;
        }
        return (T) frames[index];
    }

    /** Finished: the time is past the last frame. */
    public boolean b(float stateTime) {
        return (int) (stateTime / frameDuration) > frames.length - 1;
    }
}
