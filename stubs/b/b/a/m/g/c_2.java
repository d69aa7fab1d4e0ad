// Stand-in for the framework's font loader; only its parameter class is used.
package b.b.a.m.g;

public class c_2 {
    /** Font loading parameters: minifying and magnifying filters. */
    public static class a_2 extends com.badlogic.gdx.assets.AssetLoaderParameters<b.b.a.q.q.c_2> {
        public b.b.a.q.k.a_2 d, e;
    }
}
