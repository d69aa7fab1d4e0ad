// Stand-in for an outlined helper of the build tools: multiply-add used for centring.
package b.a.a.a;

public class a_2 {
    /** p * q + r + s, left to right. */
    public static float a(float p, float q, float r, float s) {
        return p * q + r + s;
    }
}
