// Stand-in for the analytics SDK's entry point: hands out trackers, sends nothing over the network.
package b.d.b.a.b;

import android.content.Context;

public class b_2 {
    public static final b_2 instance = new b_2();
    /** Dry run. */
    public boolean g;

    public static b_2 a(Context context) {
        return instance;
    }

    /** A new tracker for the tracking id. */
    public f a(String trackingId) {
        f tracker = new f();
        tracker.a("&tid", trackingId);
        return tracker;
    }
}
