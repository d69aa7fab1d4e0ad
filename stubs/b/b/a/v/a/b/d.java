// Stand-in for the framework's scissor stack: nothing is rasterised, so no clipping is set up.
package b.b.a.v.a.b;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;

public class d {
    /** Would compute the screen scissor rectangle for an area; nothing to clip here. */
    public static void a(b.b.a.q.h camera, float x, float y, float width, float height, Matrix4 transform, Rectangle area, Rectangle scissor) {
    }

    /** Pushes nothing and says so, so callers skip the pop. */
    public static boolean a(Rectangle scissor) {
        return false;
    }

    public static void a() {
    }
}
