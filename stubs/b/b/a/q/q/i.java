// Stand-in for the framework's particle emitter: settings, timers and particle slots; particles fly straight and fade.
package b.b.a.q.q;

public class i {
    /** A particle: a sprite with a velocity and remaining life. */
    public static class c_2 extends l {
        public float vx, vy;
        public int life, currentLife;

        public c_2(o region) {
            super(region);
        }
    }

    /** A value scaled over the emitter's duration; here constant. */
    public static class ScaledValue {
        /** Scale at the percent of the duration. */
        public float b(float percent) {
            return 1;
        }
    }

    /** Particle counts: minimum, maximum, active. */
    public int A, B, G;
    public boolean[] H;
    /** First update, allow completion. */
    public boolean I, K;
    public b.b.a.s.m.a_2 L;
    /** Emission per second, its variation, and milliseconds not yet emitted. */
    public float M, N, O;
    /** Duration and its timer, delay and its timer (milliseconds). */
    public float X, Y, Z, a0;
    /** Continuous, additive, premultiplied alpha, restore blend function after drawing. */
    public boolean c0, f0, g0, h0 = true;
    /** Milliseconds not yet stepped. */
    public float w;
    public c_2[] z;
    public final ScaledValue e_3 = new ScaledValue();

    public o region;
    public int life;
    public float speed, angleMin, angleMax, x, y;

    public i() {
    }

    /** A copy of the other emitter's settings, with no particles. */
    public i(i other) {
        region = other.region;
        life = other.life;
        speed = other.speed;
        angleMin = other.angleMin;
        angleMax = other.angleMax;
        A = other.A;
        M = other.M;
        N = other.N;
        X = other.X;
        Z = other.Z;
        c0 = other.c0;
        f0 = other.f0;
        g0 = other.g0;
        h0 = other.h0;
        setMax(other.B);
        g();
    }

    /** Sets the maximum particle count and empties the slots. */
    public void setMax(int max) {
        B = max;
        H = new boolean[max];
        z = new c_2[max];
        G = 0;
    }

    /** Set position. */
    public void a(float px, float py) {
        x = px;
        y = py;
    }

    /** Draws the active particles. */
    public void a(m batch) {
        for (int k = 0; k < H.length; k++) {
            if (H[k]) {
                z[k].a(batch);
            }
        }
    }

    /** Activates the particle in the slot: centred on the emitter, moving at speed in a random angle of the range. */
    public void a(int index) {
        if (z[index] == null) {
            z[index] = new c_2(region);
        }
        c_2 p = z[index];
        p.c(1, 1, 1, 1);
        p.b(x - p.f() / 2, y - p.b() / 2);
        double angle = Math.toRadians(angleMin + Math.random() * (angleMax - angleMin));
        p.vx = (float) (speed * Math.cos(angle));
        p.vy = (float) (speed * Math.sin(angle));
        p.life = p.currentLife = life;
    }

    /** Steps the particle; false once its life is over. */
    public boolean a(c_2 p, float delta, int deltaMillis) {
        p.currentLife -= deltaMillis;
        if (p.currentLife <= 0) {
            return false;
        }
        p.e(p.vx * delta, p.vy * delta);
        p.color.d = (float) p.currentLife / p.life;
        return true;
    }

    /** Activates up to count free slots. */
    public void b(int count) {
        count = Math.min(count, B - G);
        for (int k = 0; k < H.length && count > 0; k++) {
            if (!H[k]) {
                a(k);
                H[k] = true;
                G++;
                count--;
            }
        }
    }

    /** Restart: timers back to zero. */
    public void g() {
        I = true;
        K = false;
        O = 0;
        Y = 0;
        a0 = 0;
    }
}
