// Stand-in for the ads SDK's interstitial internals: whether an interstitial is loaded.
package b.d.b.a.g.a;

import android.os.RemoteException;

public class ob2 {
    public final Remote e = new Remote();

    public static class Remote {
        public boolean loaded;

        /** Is loaded. */
        public boolean Z() throws RemoteException {
            return loaded;
        }
    }
}
