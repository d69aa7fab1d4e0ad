/*
 * Runnable that requests a rewarded ad for manager.rewardedAd, using the rewarded id from string
 * resources and a newly built request.
 */
package app.ads;

import b.d.b.a.g.a.uf;

import com.selnoto.clash.R;

public class RewardedAdLoader implements Runnable {
    public final AdManager manager;

    public RewardedAdLoader(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ((uf) manager.rewardedAd).a(manager.activity.getString(R.string.admob_rewarded_id),
                    new b.d.b.a.a.d.a_2().a().a);
    }
}
