// Stand-in for the framework's file handle: a file read through the Android asset manager.
package b.b.a.o.a;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class h {
    private final AssetManager assets;
    private final String path;

    /**
     * The type argument is ignored; every handle reads the app's assets, unlike libGDX, which
     * picks the storage by type.
     */
    public h(AssetManager assets, String path, b.b.a.c_2.a_2 type) {
        this.assets = assets;
        this.path = path;
    }

    public String path() {
        return path;
    }

    /** Exists: the asset can be opened. */
    public boolean a() {
        try {
            assets.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new b.b.a.w.g("File not found: " + path, e);
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new b.b.a.w.g("Error reading file: " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }
}
