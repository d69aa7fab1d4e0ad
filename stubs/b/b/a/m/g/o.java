// Stand-in for the framework's texture loader; only its parameter class is used.
package b.b.a.m.g;

public class o {
    /** Texture loading parameters: mipmaps, minifying and magnifying filters. */
    public static class b_2 extends com.badlogic.gdx.assets.AssetLoaderParameters<b.b.a.q.k> {
        public boolean c;
        public b.b.a.q.k.a_2 f, g;
    }
}
