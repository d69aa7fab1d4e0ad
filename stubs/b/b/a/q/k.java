// Stand-in for the framework's texture: a PNG whose size is read from its header; no GPU upload.
package b.b.a.q;

import java.util.ArrayList;

public class k {
    public enum a_2 { Linear, MipMapLinearNearest }

    public final int width, height;
    /** Atlas regions cut from this texture, for naming regions made from it. */
    public final ArrayList<b.b.a.q.q.n.b_2> regions = new ArrayList<>();

    /** Reads width and height from the PNG IHDR chunk (big-endian ints at bytes 16 and 20). */
    public k(byte[] png) {
        width = readInt(png, 16);
        height = readInt(png, 20);
    }

    private static int readInt(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }

    /** Name of the atlas region on this texture that contains the pixel, or null. */
    public String regionName(int x, int y) {
        for (b.b.a.q.q.n.b_2 r : regions) {
            int rx = Math.round(Math.min(r.b_4, r.u2) * width), ry = Math.round(Math.min(r.c, r.v2) * height);
            if (x >= rx && x < rx + r.f && y >= ry && y < ry + r.g) {
                return r.i;
            }
        }
        return null;
    }

    /** Bind: nothing to do without a GPU. */
    public void f() {
    }

    public int m() {
        return width;
    }

    public int l() {
        return height;
    }
}
