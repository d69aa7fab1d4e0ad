// Stand-in for the framework's Android files: internal files come from the app's assets.
package b.b.a.o.a;

import android.content.res.AssetManager;

public class i implements b.b.a.c_2 {
    public final AssetManager c;

    public i(AssetManager assets, String localPath) {
        this.c = assets;
    }

    @Override
    public h a(String path) {
        return new h(c, path, b.b.a.c_2.a_2.Internal);
    }
}
