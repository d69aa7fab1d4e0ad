/*
 * Dialog button handler that ignores the dialog and the button, and asks the main activity's
 * platform helper to show an interstitial.
 */
package app.ads;

import android.content.DialogInterface;

import com.selnoto.clash.android.MainActivity;

public class FeedbackNoClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FeedbackNoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.platformHelper.showInterstitial();
    }
}
