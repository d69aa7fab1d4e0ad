// Stand-in for the ads SDK's rewarded video: no network; loads succeed unless -Dads.fill=false, a shown video rewards -Dads.reward coins (50).
package b.d.b.a.g.a;

import android.content.Context;

import b.d.b.a.a.y.b_2;
import b.d.b.a.a.y.c_2;

public class uf implements b_2 {
    public c_2 listener;
    public boolean loaded;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Load. */
    public void a(String adUnitId, Object request) {
        if (!nb2.fills("rewarded video")) {
            listener.c(3);
            return;
        }
        loaded = true;
        listener.d0();
    }

    /** Show: the video is watched to the end and rewarded. */
    public void a() {
        if (!loaded) {
            System.out.println("ads: rewarded video not loaded");
            return;
        }
        loaded = false;
        int reward = Integer.getInteger("ads.reward", 50);
        System.out.println("ads: rewarded video shown, reward " + reward);
        listener.a(new rf(reward));
    }

    /** Destroy. */
    public void a(Context context) {
        System.out.println("ads: rewarded video destroyed");
    }

    /** Pause. */
    public void b(Context context) {
        System.out.println("ads: rewarded video paused");
    }

    /** Resume. */
    public void c(Context context) {
        System.out.println("ads: rewarded video resumed");
    }
}
