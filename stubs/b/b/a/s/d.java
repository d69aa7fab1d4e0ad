// Stand-in for the framework's interpolation curves: each maps 0 to 0 and 1 to 1.
package b.b.a.s;

public abstract class d {
    /** Linear. */
    public static final d a = new d() {
        @Override
        public float a(float t) {
            return t;
        }
    };
    /** Smooth step. */
    public static final d b_4 = new d() {
        @Override
        public float a(float t) {
            return t * t * (3 - 2 * t);
        }
    };
    /** Fade (smoother step). */
    public static final d d = new d() {
        @Override
        public float a(float t) {
            return t * t * t * (t * (t * 6 - 15) + 10);
        }
    };
    /** Quadratic ease in and out. */
    public static final d e_3 = new d() {
        @Override
        public float a(float t) {
            return t <= 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
        }
    };
    /** Quadratic ease out. */
    public static final d f = new d() {
        @Override
        public float a(float t) {
            return 1 - (1 - t) * (1 - t);
        }
    };
    /** Sine ease out. */
    public static final d h = new d() {
        @Override
        public float a(float t) {
            return (float) Math.sin(t * Math.PI / 2);
        }
    };
    /** Cubic ease out. */
    public static final d i = new d() {
        @Override
        public float a(float t) {
            return 1 - (1 - t) * (1 - t) * (1 - t);
        }
    };
    /** Cubic ease in and out. */
    public static final d j = new d() {
        @Override
        public float a(float t) {
            return t <= 0.5f ? 4 * t * t * t : 1 - 4 * (1 - t) * (1 - t) * (1 - t);
        }
    };
    /** Sine wave with period 2: 0 at even inputs, 1 at odd ones. */
    public static final d k = new d() {
        @Override
        public float a(float t) {
            return (1 - (float) Math.cos(t * Math.PI)) / 2;
        }
    };
    /** Linear. */
    public static final d l = new d() {
        @Override
        public float a(float t) {
            return t;
        }
    };

    public abstract float a(float alpha);

    public float a(float start, float end, float alpha) {
        return start + (end - start) * a(alpha);
    }
}
