// Stand-in for the framework's 2D vector.
package b.b.a.s;

public class j {
    public static final j c = new j(0, 0);

    public float a, b_4;

    public j() {
    }

    public j(float x, float y) {
        a = x;
        b_4 = y;
    }

    /** Angle in degrees from the x axis, in [0, 360). */
    public float a() {
        float angle = (float) Math.toDegrees(Math.atan2(b_4, a));
        return angle < 0 ? angle + 360 : angle;
    }

    /** Rotates by the given radians. */
    public j a(float radians) {
        float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
        float x = a * cos - b_4 * sin;
        b_4 = a * sin + b_4 * cos;
        a = x;
        return this;
    }

    /** Adds. */
    public j a(float x, float y) {
        a += x;
        b_4 += y;
        return this;
    }

    /** Normalizes (a zero vector stays zero). */
    public j b() {
        float len = (float) Math.sqrt(a * a + b_4 * b_4);
        if (len != 0) {
            a /= len;
            b_4 /= len;
        }
        return this;
    }

    /** Scales. */
    public j b(float scalar) {
        a *= scalar;
        b_4 *= scalar;
        return this;
    }

    /** Sets from another vector. */
    public j b(j v) {
        a = v.a;
        b_4 = v.b_4;
        return this;
    }

    /** Keeps the length and points at the given angle in degrees. */
    public j c(float degrees) {
        float len = (float) Math.sqrt(a * a + b_4 * b_4);
        double rad = Math.toRadians(degrees);
        a = (float) (len * Math.cos(rad));
        b_4 = (float) (len * Math.sin(rad));
        return this;
    }

    /** Subtracts. */
    public j c(j v) {
        a -= v.a;
        b_4 -= v.b_4;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof j)) {
            return false;
        }
        j v = (j) o;
        return a == v.a && b_4 == v.b_4;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(a + 0f) + Float.hashCode(b_4 + 0f);
    }
}
