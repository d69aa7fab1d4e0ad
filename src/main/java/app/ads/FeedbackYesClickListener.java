/*
 * A dialog button handler that ignores which button was pressed and always passes its held
 * activity to MainActivity.showRatingPrompt.
 */
package app.ads;

import android.content.DialogInterface;

import com.selnoto.clash.android.MainActivity;

public class FeedbackYesClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FeedbackYesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.showRatingPrompt(activity);
    }
}
