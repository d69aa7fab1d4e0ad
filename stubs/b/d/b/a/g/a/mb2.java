// Stand-in for the ads SDK's banner internals: whether a banner is loading (never, loads finish at once).
package b.d.b.a.g.a;

import android.os.RemoteException;

public class mb2 {
    public final Remote h = new Remote();

    public static class Remote {
        /** Is loading. */
        public boolean y() throws RemoteException {
            return false;
        }
    }
}
