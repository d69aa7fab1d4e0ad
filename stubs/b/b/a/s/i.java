// Stand-in for the framework's rectangle: position, size and point containment.
package b.b.a.s;

public class i {
    public float a, b_4, c, d;

    public i() {
    }

    public i(float x, float y, float width, float height) {
        a = x;
        b_4 = y;
        c = width;
        d = height;
    }

    public boolean a(float x, float y) {
        return a <= x && x <= a + c && b_4 <= y && y <= b_4 + d;
    }
}
