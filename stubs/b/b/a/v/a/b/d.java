// Stand-in for the framework's scissor stack: nothing is rasterised, so no clipping is set up.
package b.b.a.v.a.b;

import com.badlogic.gdx.math.Matrix4;

public class d {
    /** Would compute the screen scissor rectangle for an area; nothing to clip here. */
    public static void a(b.b.a.q.h camera, float x, float y, float width, float height, Matrix4 transform, b.b.a.s.i area, b.b.a.s.i scissor) {
    }

    /** Pushes nothing and says so, so callers skip the pop. */
    public static boolean a(b.b.a.s.i scissor) {
        return false;
    }

    public static void a() {
    }
}
