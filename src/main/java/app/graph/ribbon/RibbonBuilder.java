package app.graph.ribbon;

import b.b.a.q.s.g;
import b.b.a.s.j;
import b.b.a.w.a_2;

/**
 * Builds trail ribbons
 */
public class RibbonBuilder {
    /** Second output list, one entry per vertex added to {@link #fill}. */
    public a_2<j> outline = new a_2<>();
    /** Output vertices. */
    public a_2<j> fill = new a_2<j>();
    public int segments;
    /** Temporary vector */
    public j tmp = new j();
    /** Ribbon base width. */
    public float width = 30;
    /** How far the end points are pushed outwards along the path; 0 or less keeps them in place. */
    public float tipOffset = 8.5F;
    public b.b.a.q.a_2 color = new b.b.a.q.a_2(b.b.a.q.a_2.e);
    /** Auxiliary buffer for ribbon render */
    public g indexBuffer = new g(false, true, 1);

    /**
     * Appends the ribbon vertices for a path.
     * @param path Input path
     * @param side Factor the side offsets are scaled by
     * @return Number of vertices generated
     */
    public final int buildRibbon(a_2<j> path, int side) {
        // Size before appending; the difference is returned, so only this call's vertices are
        // counted.
        final int vertices = fill.b_4;
        if (tipOffset <= 0) {
            fill.add(path.get(0));
        } else {
            // With tipOffset above 0 the path needs at least two points.
            j p = path.get(0), q = path.get(1);
            tmp.b(p); tmp.c(q);
            tmp.b(tipOffset);
            fill.add(new j(p.a + tmp.a, p.b_4 + tmp.b_4));
        }
        // Every fill vertex gets a matching outline entry, keeping both lists the same length.
        outline.add(new j(0, 0));

        // Each interior point adds two vertices, so an n-point path gives 2n − 2 vertices; for
        // example, 5 points give 8.
        for (int i = 1; i < path.b_4 - 1; ++i) {
            //Compute vertices
            j p = path.get(i), q = path.get(i+1);
            tmp.b(p);
            tmp.c(q);
            tmp.b();
            // rotate by 90 degrees
            float rotatedX = -tmp.b_4;
            // The old second component was saved first; together these lines map (x, y) to (−y,
            // x).
            tmp.b_4 = tmp.a;
            tmp.a = rotatedX;
            // The half width shrinks along the path: with width 30 and 10 points, i = 1 gives 13.5
            // and i = 8 gives 3. The float cast avoids integer division.
            tmp.b((1 - (float) i / path.b_4) * width / 2);
            tmp.b(side);
            fill.add(new j(p.a + tmp.a, p.b_4 + tmp.b_4));
            // The offset vertex is tagged (0, 0) and the path point itself (1, 0).
            outline.add(new j(0, 0));
            fill.add(new j(p.a, p.b_4));
            outline.add(new j(1, 0));
        }
        if (tipOffset <= 0) {
            fill.add(path.get(path.b_4 - 1));
        } else {
            j p = path.get(path.b_4 - 2), q = path.get(path.b_4 - 1);
            tmp.b(q); tmp.c(p);
            tmp.b(tipOffset);
            fill.add(new j(q.a + tmp.a, q.b_4 + tmp.b_4));
        }
        outline.add(new j(0, 0));

        return fill.b_4 - vertices;
    }
}
