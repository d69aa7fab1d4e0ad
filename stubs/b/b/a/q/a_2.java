// Stand-in for the framework's colour: four float channels, packing into a float.
package b.b.a.q;

public class a_2 {
    /** White. */
    public static final a_2 e = new a_2(1, 1, 1, 1);
    /** The progress bar's fill colour. */
    public static final a_2 E = new a_2(1, 0.84f, 0, 1);

    public float a, b_4, c, d;

    public a_2(float r, float g, float b, float alpha) {
        a = r;
        b_4 = g;
        c = b;
        d = alpha;
    }

    public a_2(a_2 copy) {
        this(copy.a, copy.b_4, copy.c, copy.d);
    }

    /** Packs the channels as ABGR bytes into a float. */
    public static float c(float r, float g, float b, float alpha) {
        int bits = ((int) (255 * alpha) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | (int) (255 * r);
        return Float.intBitsToFloat(bits & 0xfeffffff);
    }

    /** Set. */
    public a_2 a(a_2 other) {
        a = other.a;
        b_4 = other.b_4;
        c = other.c;
        d = other.d;
        return this;
    }

    /** Clamps every channel to 0..1. */
    public a_2 a() {
        a = Math.max(0, Math.min(1, a));
        b_4 = Math.max(0, Math.min(1, b_4));
        c = Math.max(0, Math.min(1, c));
        d = Math.max(0, Math.min(1, d));
        return this;
    }

    /** Packed float of this colour. */
    public float b() {
        return c(a, b_4, c, d);
    }
}
