// Stand-in for the framework's sprite batch: records draw calls, renders nothing (no GPU here).
package b.b.a.q.q;

import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;

public class m {
    /** What was drawn since the graphics backend last cleared it (once per frame). */
    public static final ArrayList<Drawn> frame = new ArrayList<>();

    /** One draw: name (region name or text), top-left corner and size in screen pixels (y down), tint. */
    public static class Drawn {
        public String name;
        public float x, y, width, height;
        public float r, g, b, a;
    }

    /** Transform matrix, current colour, blending disabled. */
    public final Matrix4 f = new Matrix4();
    public final b.b.a.q.a_2 q = new b.b.a.q.a_2(1, 1, 1, 1);
    public boolean i;
    public final Matrix4 projection = new Matrix4();

    /** Dispose. */
    public void a() {
    }

    /** Begin. */
    public void k() {
    }

    /** End. */
    public void l() {
    }

    /** Flush. */
    public void m() {
    }

    /** Set projection matrix (copied). */
    public void a(Matrix4 matrix) {
        projection.set(matrix);
    }

    /** Set colour. */
    public void a(float r, float g, float b, float alpha) {
        q.a = r;
        q.b_4 = g;
        q.c = b;
        q.d = alpha;
    }

    public void a(b.b.a.q.a_2 tint) {
        q.a(tint);
    }

    /** Set blend function: nothing to blend. */
    public void a(int src, int dst) {
    }

    public void a(o region, float x, float y) {
        a(region, x, y, region.f, region.g);
    }

    public void a(o region, float x, float y, float w, float h) {
        record(region.name, x, y, w, h, q.a, q.b_4, q.c, q.d);
    }

    /** Draw scaled and rotated (degrees) around the origin ox, oy (relative to x, y). */
    public void a(o region, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float rot) {
        float cos = (float) Math.cos(Math.toRadians(rot)), sin = (float) Math.sin(Math.toRadians(rot));
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int k = 0; k < 4; k++) {
            float lx = ((k == 1 || k == 2) ? w - ox : -ox) * sx, ly = (k >= 2 ? h - oy : -oy) * sy;
            float wx = x + ox + lx * cos - ly * sin, wy = y + oy + lx * sin + ly * cos;
            minX = Math.min(minX, wx);
            minY = Math.min(minY, wy);
            maxX = Math.max(maxX, wx);
            maxY = Math.max(maxY, wy);
        }
        record(region.name, minX, minY, maxX - minX, maxY - minY, q.a, q.b_4, q.c, q.d);
    }

    /**
     * Draw vertices (x, y, packed colour, u, v per vertex; four per quad): one record for the box around them,
     * named after the atlas region under the first quad's texture centre, tinted with the first vertex's colour.
     */
    public void a(b.b.a.q.k texture, float[] verts, int off, int count) {
        if (count < 20) {
            return;
        }
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int v = off; v < off + count; v += 5) {
            minX = Math.min(minX, verts[v]);
            minY = Math.min(minY, verts[v + 1]);
            maxX = Math.max(maxX, verts[v]);
            maxY = Math.max(maxY, verts[v + 1]);
        }
        float u = (verts[off + 3] + verts[off + 13]) / 2, v = (verts[off + 4] + verts[off + 14]) / 2;
        int abgr = Float.floatToRawIntBits(verts[off + 2]);
        record(texture.regionName((int) (u * texture.m()), (int) (v * texture.l())), minX, minY, maxX - minX, maxY - minY,
                (abgr & 0xff) / 255f, (abgr >>> 8 & 0xff) / 255f, (abgr >>> 16 & 0xff) / 255f, (abgr >>> 24 & 0xfe) / 254f);
    }

    /** Appends a Drawn for the world rectangle, mapped through the projection matrix to screen pixels. */
    public void record(String name, float x, float y, float w, float h, float red, float green, float blue, float alpha) {
        b.b.a.o.a.l graphics = a.d.b.a_2.f;
        float[] p = projection.val;
        float sx0 = (p[0] * x + p[4] * y + p[12] + 1) / 2 * graphics.b_4;
        float sy0 = (1 - (p[1] * x + p[5] * y + p[13])) / 2 * graphics.c;
        float sx1 = (p[0] * (x + w) + p[4] * (y + h) + p[12] + 1) / 2 * graphics.b_4;
        float sy1 = (1 - (p[1] * (x + w) + p[5] * (y + h) + p[13])) / 2 * graphics.c;
        Drawn d = new Drawn();
        d.name = name;
        d.x = Math.min(sx0, sx1);
        d.y = Math.min(sy0, sy1);
        d.width = Math.abs(sx1 - sx0);
        d.height = Math.abs(sy1 - sy0);
        d.r = red;
        d.g = green;
        d.b = blue;
        d.a = alpha;
        frame.add(d);
    }
}
