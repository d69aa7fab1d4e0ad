// Stand-in for the ads SDK's interstitial: no network; loads succeed unless -Dads.fill=false, show prints and closes at once.
package b.d.b.a.a;

import android.content.Context;

import b.d.b.a.g.a.ob2;

public class i {
    public final ob2 a_5 = new ob2();
    public String adUnitId;
    public b_2 listener;

    public i(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Load. */
    public void a(d request) {
        if (b.d.b.a.g.a.nb2.fills("interstitial")) {
            a_5.e.loaded = true;
            listener.d();
        }
    }

    /** Show: the ad is shown and closed at once. */
    public void a() {
        if (!a_5.e.loaded) {
            System.out.println("ads: interstitial not loaded");
            return;
        }
        System.out.println("ads: interstitial shown");
        a_5.e.loaded = false;
        listener.a();
    }
}
