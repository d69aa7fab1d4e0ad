// Stand-in for the framework's 4x4 matrix: sixteen floats, column-major, identity when made.
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        val[0] = val[5] = val[10] = val[15] = 1;
    }

    /** Copies the other matrix into this one. */
    public Matrix4 b(Matrix4 other) {
        System.arraycopy(other.val, 0, val, 0, 16);
        return this;
    }
}
