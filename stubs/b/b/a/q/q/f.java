// Stand-in for the framework's nine-patch: cuts a region into up to nine patches and writes their quads; no rendering.
package b.b.a.q.q;

public class f {
    /** Shared temporary colour. */
    public static final b.b.a.q.a_2 x = new b.b.a.q.a_2(1, 1, 1, 1);

    public b.b.a.q.k a;
    /** Vertex offsets of the patches bottom left, bottom centre, ..., top right; -1 when a patch is empty. */
    public int b_4, c, d, e, f, g, h, i, j;
    /** Left width, right width, top height, bottom height. */
    public float k_3, l, o, p;
    /** Vertices: per patch four vertices of x, y, packed colour, u, v. */
    public final float[] q = new float[9 * 20];
    /** Number of vertex floats in use. */
    public int r;
    public final b.b.a.q.a_2 s = new b.b.a.q.a_2(1, 1, 1, 1);
    /** Pads left, right, top, bottom. */
    public float t, u, v, w;

    public f(o region, int left, int right, int top, int bottom) {
        a = region.a;
        k_3 = left;
        l = right;
        o = top;
        p = bottom;
        int middleWidth = region.f - left - right, middleHeight = region.g - top - bottom;
        int[] xs = {0, left, left + middleWidth}, ws = {left, middleWidth, right};
        int[] ys = {top + middleHeight, top, 0}, hs = {bottom, middleHeight, top};
        int[] offsets = new int[9];
        float rx = Math.min(region.b_4, region.u2) * a.m(), ry = Math.min(region.c, region.v2) * a.l();
        for (int k = 0; k < 9; k++) {
            int col = k % 3, row = k / 3;
            offsets[k] = -1;
            if (ws[col] > 0 && hs[row] > 0) {
                offsets[k] = r;
                float u1 = (rx + xs[col]) / a.m(), v1 = (ry + ys[row]) / a.l();
                float u2 = (rx + xs[col] + ws[col]) / a.m(), v2 = (ry + ys[row] + hs[row]) / a.l();
                float[] uv = {u1, v2, u1, v1, u2, v1, u2, v2};
                for (int n = 0; n < 4; n++) {
                    q[r + n * 5 + 3] = uv[n * 2];
                    q[r + n * 5 + 4] = uv[n * 2 + 1];
                }
                r += 20;
            }
        }
        b_4 = offsets[0];
        c = offsets[1];
        d = offsets[2];
        e = offsets[3];
        f = offsets[4];
        g = offsets[5];
        h = offsets[6];
        i = offsets[7];
        j = offsets[8];
    }

    /** Writes the positions and colour of the patch at the vertex offset (corners bottom left, top left, top right, bottom right). */
    public void a(int patch, float px, float py, float width, float height, float packedColor) {
        float[] xy = {px, py, px, py + height, px + width, py + height, px + width, py};
        for (int n = 0; n < 4; n++) {
            q[patch + n * 5] = xy[n * 2];
            q[patch + n * 5 + 1] = xy[n * 2 + 1];
            q[patch + n * 5 + 2] = packedColor;
        }
    }
}
