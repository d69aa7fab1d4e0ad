// Stand-in for the framework's orthographic camera: builds the combined matrix and maps screen points to world points.
package b.b.a.q;

import b.b.a.s.k;
import com.badlogic.gdx.math.Matrix4;

public class h {
    /** Position, direction, up. */
    public final k a_5 = new k(0, 0, 0), b_4 = new k(0, 0, -1), c = new k(0, 1, 0);
    /** Combined projection and view matrix (world to normalized device coordinates). */
    public final Matrix4 f = new Matrix4();
    /** Viewport width, height, zoom. */
    public float j, k_3, m = 1;

    public h(float viewportWidth, float viewportHeight) {
        j = viewportWidth;
        k_3 = viewportHeight;
    }

    /** Update: orthographic projection of the zoomed viewport around the position, looking along the direction (depth 0..100). */
    public void a() {
        float[] d = normalize(b_4.a, b_4.b_4, b_4.c);
        float[] s = normalize(d[1] * c.c - d[2] * c.b_4, d[2] * c.a - d[0] * c.c, d[0] * c.b_4 - d[1] * c.a);
        float[] u = {s[1] * d[2] - s[2] * d[1], s[2] * d[0] - s[0] * d[2], s[0] * d[1] - s[1] * d[0]};
        float[][] view = {
                {s[0], s[1], s[2], -(s[0] * a_5.a + s[1] * a_5.b_4 + s[2] * a_5.c)},
                {u[0], u[1], u[2], -(u[0] * a_5.a + u[1] * a_5.b_4 + u[2] * a_5.c)},
                {-d[0], -d[1], -d[2], d[0] * a_5.a + d[1] * a_5.b_4 + d[2] * a_5.c}};
        float[] scale = {2 / (m * j), 2 / (m * k_3), -2 / 100f};
        float[] v = f.val;
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 3; row++) {
                v[col * 4 + row] = scale[row] * view[row][col];
            }
            v[col * 4 + 3] = col == 3 ? 1 : 0;
        }
        v[14] -= 1;
    }

    private static float[] normalize(float x, float y, float z) {
        float len = (float) Math.sqrt(x * x + y * y + z * z);
        return new float[]{x / len, y / len, z / len};
    }

    /** Unproject in place: screen pixels (y down) to the world point on the z = 0 plane. */
    public k a(k screen) {
        b.b.a.o.a.l graphics = a.d.b.a_2.f;
        float nx = 2 * screen.a / graphics.b_4 - 1, ny = 1 - 2 * screen.b_4 / graphics.c;
        float[] v = f.val;
        float det = v[0] * v[5] - v[4] * v[1];
        float rx = nx - v[12], ry = ny - v[13];
        screen.a((rx * v[5] - v[4] * ry) / det, (v[0] * ry - rx * v[1]) / det, 0);
        return screen;
    }
}
