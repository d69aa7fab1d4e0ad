// Stand-in for the framework's texture region: a named rectangle of a texture, kept as u/v coordinates.
package b.b.a.q.q;

import b.b.a.q.k;

public class o {
    public k a;
    /** u, v of the first corner and u2, v2 of the opposite one; swapped pairs mean flipped. */
    public float b_4, c, u2, v2;
    public int f, g;
    /** Atlas region name (null when the texture holds no atlas region there). */
    public String name;

    public o() {
    }

    public o(k texture, int x, int y, int width, int height) {
        cut(texture, x, y, width, height);
        name = texture.regionName(x, y);
    }

    /** Points this region at the pixel rectangle of the texture (y from the top). */
    public void cut(k texture, int x, int y, int width, int height) {
        a = texture;
        b_4 = (float) x / texture.m();
        c = (float) y / texture.l();
        u2 = (float) (x + width) / texture.m();
        v2 = (float) (y + height) / texture.l();
        f = Math.abs(width);
        g = Math.abs(height);
    }

    /** Copies the texture, coordinates, size and name of the other region. */
    public void copy(o other) {
        a = other.a;
        b_4 = other.b_4;
        c = other.c;
        u2 = other.u2;
        v2 = other.v2;
        f = other.f;
        g = other.g;
        name = other.name;
    }

    /** Flip. */
    public void a(boolean flipX, boolean flipY) {
        if (flipX) {
            float t = b_4;
            b_4 = u2;
            u2 = t;
        }
        if (flipY) {
            float t = c;
            c = v2;
            v2 = t;
        }
    }
}
