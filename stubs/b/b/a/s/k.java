// Stand-in for the framework's 3D vector.
package b.b.a.s;

public class k {
    public float a, b_4, c;

    public k(float x, float y, float z) {
        a = x;
        b_4 = y;
        c = z;
    }

    public k a(float x, float y, float z) {
        a = x;
        b_4 = y;
        c = z;
        return this;
    }
}
