/*
 * Drives the ads shown in one Activity: a banner found in its layout, an interstitial that is
 * requested again from inside the listener's a() override, and a rewarded ad whose reward amount
 * is passed on to a RewardListener. The manager registers itself as listener on the banner and the
 * rewarded ad, so its overrides below run on their callbacks. setAdGravity places the banner and,
 * while it is GONE, requests an ad and makes it visible. showInterstitial calls interstitial.a()
 * only when the loader reports a loaded ad.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import b.d.b.a.a.i;
import b.d.b.a.g.a.mb2;
import b.d.b.a.g.a.nb2;
import b.d.b.a.g.a.ob2;
import b.d.b.a.g.a.rf;
import b.d.b.a.g.a.uf;

import com.google.android.gms.ads.AdView;
import com.selnoto.clash.R;

import app.platform.Platform;

/**
 * Manages ad loading
 */
public class AdManager extends b.d.b.a.a.b_2 implements Platform, b.d.b.a.a.y.c_2 {
    public Activity activity;
    public AdView adView;
    public i interstitial;
    public b.d.b.a.a.y.b_2 rewardedAd;

    public RewardListener rewardListener;

    /**
     * Receives the reward of a watched rewarded video
     * @param reward the reward amount
     */
    public interface RewardListener {
        void onReward(int reward);
    }

    public AdManager(Activity activity, RewardListener rewardListener) {
        this.activity = activity;
        this.rewardListener = rewardListener;

        // The activity's content view must already be set and hold an AdView with id ad_view;
        // otherwise the cast fails or setAdListener hits null.
        adView = (AdView) activity.findViewById(R.id.ad_view);
        adView.setAdListener(this);

        interstitial = new i(activity);
        interstitial.a(activity.getString(R.string.admob_interstitial_id));
        // load the next interstitial once the current one is closed
        interstitial.a(new b.d.b.a.a.b_2() {
            @Override
            public void a() {
                interstitial.a(new b.d.b.a.a.d.a_2().a());
            }
        });

        // Requests the first interstitial now, so one can be ready before showInterstitial is
        // first called.
        interstitial.a(new b.d.b.a.a.d.a_2().a());

        // The next line casts the result to uf and registers this manager with it.
        rewardedAd = nb2.a().a(activity);
        ((uf) rewardedAd).a(this);
    }

    /**
     * Set the ad view to align gravity
     * @param gravity the layout gravity of the ad view
     */
    public void setAdGravity(int gravity) {
        // Assumes the banner sits in a FrameLayout; any other parent makes this cast throw.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
        params.gravity = gravity;

        adView.setLayoutParams(params);

        // show the ad
        if (adView.getVisibility() == View.GONE) {
            // load an ad unless one is already loading
            mb2 adLoader = adView.a_5;
            // A null h or a RemoteException both count as not loading, so a fresh request is made
            // in either case.
            boolean loading;
            try {
                if (adLoader.h != null) {
                    loading = adLoader.h.y();
                } else {
                    loading = false;
                }
            } catch (RemoteException e) {
                a.d.b.a_2.e("#007 Could not call remote method.", e);
                loading = false;
            }

            if (!loading) {
                adView.a(new b.d.b.a.a.d.a_2().a());
            }

            // Once visible, later calls skip this block and only change the gravity.
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show interstitial if loaded
     */
    public void showInterstitial() {
        ob2 adLoader = interstitial.a_5;
        // Stays false when e is null or the remote call throws, so nothing is shown in those
        // cases.
        boolean loaded = false;
        try {
            if (adLoader.e != null) {
                loaded = adLoader.e.Z();
            }
        } catch (RemoteException e) {
            a.d.b.a_2.e("#008 Must be called on the main UI thread.", e);
        }

        if ( loaded ) {
            interstitial.a();
        }
    }


    /**
     * Shows the same toast for every error code.
     */
    @Override
    public void c(int error) {
        Toast.makeText(activity, "Currently not available", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void d0() {
        ((uf) rewardedAd).a();
    }

    /**
     * rewardListener must be non-null; the constructor does not check it.
     */
    @Override
    public void a(rf item) {
        rewardListener.onReward(item.a());
    }

    /**
     * The remaining rewarded video callbacks do nothing.
     */
    @Override
    public void C() {

    }

    @Override
    public void D() {

    }

    @Override
    public void V() {

    }

    @Override
    public void X() {

    }

    @Override
    public void Y() {

    }

    /**
     * Forces the banner to re-measure and lay out again.
     */
    @Override
    public void d() {
        adView.requestLayout();
    }

}
