// Stand-in for the framework's axis-aligned bounding box.
package b.b.a.s.m;

import b.b.a.s.k;

public class a_2 {
    public final k a = new k(0, 0, 0);
    public final k b_4 = new k(0, 0, 0);

    /** Makes the box empty: min at +infinity, max at -infinity. */
    public a_2 a() {
        a.a(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        b_4.a(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        return this;
    }

    /** Grows the box to hold the point. */
    public a_2 a(float x, float y, float z) {
        a.a(b(a.a, x), b(a.b_4, y), b(a.c, z));
        b_4.a(a(b_4.a, x), a(b_4.b_4, y), a(b_4.c, z));
        return this;
    }

    /** Sets the corners. */
    public a_2 a(k min, k max) {
        a.a(min.a, min.b_4, min.c);
        b_4.a(max.a, max.b_4, max.c);
        return this;
    }

    public static float b(float p, float q) {
        return p > q ? q : p;
    }

    public static float a(float p, float q) {
        return p > q ? p : q;
    }
}
