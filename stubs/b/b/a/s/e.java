// Stand-in for the framework's math utilities: random numbers, trigonometry in degrees, floor.
package b.b.a.s;

import java.util.Random;

public class e {
    private static final Random random = new Random();

    /** Random float in [0, 1). */
    public static float a() {
        return random.nextFloat();
    }

    /** Random int in [lo, hi], both included. */
    public static int a(int lo, int hi) {
        return lo + random.nextInt(hi - lo + 1);
    }

    /** atan2 in radians. */
    public static float a(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    public static float b(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    public static float g(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    public static int c(float value) {
        return (int) Math.floor(value);
    }

    /** Random float in [lo, hi). */
    public static float c(float lo, float hi) {
        return lo + random.nextFloat() * (hi - lo);
    }

    /** True with the given chance. */
    public static boolean e(float chance) {
        return random.nextFloat() < chance;
    }
}
