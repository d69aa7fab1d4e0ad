// Stand-in for the ads SDK's banner view: an empty frame; no network, loads succeed unless -Dads.fill=false.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.d.b.a.a.b_2;
import b.d.b.a.a.d;
import b.d.b.a.g.a.mb2;

public class AdView extends FrameLayout {
    public final mb2 a_5 = new mb2();
    public b_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    /** Load. */
    public void a(d request) {
        if (b.d.b.a.g.a.nb2.fills("banner")) {
            listener.d();
        }
    }

    /** Destroy. */
    public void a() {
        System.out.println("ads: banner destroyed");
    }

    /** Pause. */
    public void b() {
        System.out.println("ads: banner paused");
    }

    /** Resume. */
    public void c() {
        System.out.println("ads: banner resumed");
    }
}
