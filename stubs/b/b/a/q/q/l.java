// Stand-in for the framework's sprite: a region with position, size, origin, scale, rotation and colour.
package b.b.a.q.q;

import com.badlogic.gdx.math.Rectangle;

public class l extends o {
    /** Rotation in degrees, scale x, scale y; s marks them changed. */
    public float p, q = 1, r = 1;
    public boolean s;
    public float x, y, width, height, originX, originY;
    public final b.b.a.q.a_2 color = new b.b.a.q.a_2(1, 1, 1, 1);
    private final Rectangle bounds = new Rectangle();

    /** A sprite showing the whole region at its size, origin at its centre. */
    public l(o region) {
        copy(region);
        d(region.f, region.g);
        a(width / 2, height / 2);
    }

    /** Bounding rectangle of the scaled, rotated sprite. */
    public Rectangle a() {
        float cos = (float) Math.cos(Math.toRadians(p)), sin = (float) Math.sin(Math.toRadians(p));
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int k = 0; k < 4; k++) {
            float lx = ((k == 1 || k == 2) ? width - originX : -originX) * q;
            float ly = (k >= 2 ? height - originY : -originY) * r;
            float wx = x + originX + lx * cos - ly * sin, wy = y + originY + lx * sin + ly * cos;
            minX = Math.min(minX, wx);
            minY = Math.min(minY, wy);
            maxX = Math.max(maxX, wx);
            maxY = Math.max(maxY, wy);
        }
        return bounds.set(minX, minY, maxX - minX, maxY - minY);
    }

    /** Draw. */
    public void a(m batch) {
        a(batch, 1);
    }

    /** Draw with the alpha multiplied in. */
    public void a(m batch, float alpha) {
        Rectangle box = a();
        batch.record(name, box.x, box.y, box.width, box.height, color.a, color.b_4, color.c, color.d * alpha);
    }

    /** Set region (size is kept). */
    public void a(o region) {
        copy(region);
    }

    /** Set origin. */
    public void a(float ox, float oy) {
        originX = ox;
        originY = oy;
    }

    /** Set colour. */
    public void a(b.b.a.q.a_2 tint) {
        color.a(tint);
    }

    public float b() {
        return height;
    }

    /** Set rotation. */
    public void b(float degrees) {
        p = degrees;
        s = true;
    }

    /** Set position. */
    public void b(float px, float py) {
        x = px;
        y = py;
    }

    public float c() {
        return originX;
    }

    /** Set uniform scale. */
    public void c(float scale) {
        q = r = scale;
        s = true;
    }

    public void c(float sx, float sy) {
        q = sx;
        r = sy;
        s = true;
    }

    /** Set colour. */
    public void c(float red, float green, float blue, float alpha) {
        color.a = red;
        color.b_4 = green;
        color.c = blue;
        color.d = alpha;
    }

    public float d() {
        return originY;
    }

    /** Set size. */
    public void d(float w, float h) {
        width = w;
        height = h;
    }

    /** Translate. */
    public void e(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public float f() {
        return width;
    }

    public float g() {
        return x;
    }

    public float h() {
        return y;
    }
}
