package app.graph.smooth;

import app.game.trail.Smoother;
import b.b.a.s.j;
import b.b.a.w.a_2;

/**
 * Chaikin smoother.
 */
public class ChaikinSmoother implements Smoother {
    public static float cornerRatio = 35;
    public a_2<j> points = new a_2<>(true, 16, j.class);

    /**
     * Chaikin smoothening algorithm.
     * Keeps the first and the last point and replaces each segment with two points,
     * one at a quarter and one at three quarters of its length.
     *
     * @param points The vector array containing all points to be smoothed
     * @param out The vector array where we will output the smoothed points
     */
    public static void smooth(a_2<j> points, a_2<j> out) {
        out.clear();
        // The output holds 2n points for n inputs: the two ends plus two per segment.
        out.e(points.b_4 * 2);
        j p0, p1, q0, r0;

        // A single input point comes out twice.
        out.add(points.get(0));
        for (int i = 0; i < points.b_4-1; i++) {
            p0 = points.get(i);
            p1 = points.get(i + 1);

            // The segment (0, 0)–(4, 0) gives (1, 0) here and (3, 0) below.
            q0 = new j(0.75F * p0.a + 0.25F * p1.a,
                    0.75F * p0.b_4 + 0.25F * p1.b_4);
            r0 = new j(0.25F * p0.a + 0.75F * p1.a,
                    0.25F * p0.b_4 + 0.75F * p1.b_4);

            out.add(q0);
            out.add(r0);
        }
        out.add(points.get(points.b_4-1));
    }
}
