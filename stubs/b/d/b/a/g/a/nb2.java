// Stand-in for the ads SDK's entry point: initialisation and the rewarded video instance.
package b.d.b.a.g.a;

import android.content.Context;

public class nb2 {
    public static final nb2 instance = new nb2();

    public static nb2 a() {
        return instance;
    }

    /** Initialise with the app id. */
    public void a(Context context, String appId, Object settings) {
        System.out.println("ads: initialized");
    }

    public b.d.b.a.a.y.b_2 a(Context context) {
        return new uf();
    }

    /** Whether a load of this kind of ad fills (not with -Dads.fill=false); prints the outcome. */
    public static boolean fills(String kind) {
        boolean fills = !"false".equals(System.getProperty("ads.fill"));
        System.out.println("ads: " + kind + (fills ? " loaded" : " failed (3)"));
        return fills;
    }
}
