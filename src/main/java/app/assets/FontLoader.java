/*
 * Builds data/font/<name>.fnt paths and passes font requests to a shared asset store. loadFont
 * queues a font with fontParameters only when assets.d(path) is false, and unloadFont calls
 * assets.e(path) only when it is true. As a result, repeated calls in either direction are
 * ignored.
 */
package app.assets;

import b.b.a.m.e;
import b.b.a.q.k;

/**
 * Perform loading, disposal and access for font assets
 */
public class FontLoader {
    public e assets;

    // common source specific settings
    public final b.b.a.m.g.c_2.a_2 fontParameters;

    public FontLoader(e assets) {
        // set font parameters
        this.assets = assets;
        // fontParameters is shared by every font that loadFont queues; its d and e fields are both
        // set to Linear.
        fontParameters = new b.b.a.m.g.c_2.a_2();
        fontParameters.d = k.a_2.Linear;
        fontParameters.e = k.a_2.Linear;
    }

    // general font files
    public b.b.a.q.q.c_2 getFont(String name) {
        return assets.a("data/font/" + name + ".fnt", b.b.a.q.q.c_2.class);
    }

    public void loadFont(String name) {
        String path = "data/font/" + name + ".fnt";

        if (!assets.d(path)) {
            assets.a(path, b.b.a.q.q.c_2.class, fontParameters);
        }
    }

    public void unloadFont(String name) {
        String path = "data/font/" + name + ".fnt";

        if (assets.d(path)) {
            assets.e(path);
        }
    }
}
