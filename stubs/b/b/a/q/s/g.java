// Stand-in for the framework's immediate-mode renderer: a vertex array callers fill directly; nothing is rendered.
package b.b.a.q.s;

import com.badlogic.gdx.math.Matrix4;

public class g {
    /** Primitive type, vertex write index, texture coordinates set for the current vertex, vertex count. */
    public int a, b_4, c, d;
    /** Floats per vertex, colour offset, texture coordinate offset. */
    public final int h, i, j;
    public final Matrix4 k = new Matrix4();
    public final float[] l;

    public g(boolean hasNormals, boolean hasColors, int numTexCoords) {
        int normals = hasNormals ? 3 : 0, colors = hasColors ? 1 : 0;
        h = 3 + normals + colors + 2 * numTexCoords;
        i = hasColors ? 3 + normals : 0;
        j = 3 + normals + colors;
        l = new float[5000 * h];
    }

    /** End: the vertices are dropped. */
    public void a() {
        b_4 = 0;
        c = 0;
        d = 0;
    }
}
