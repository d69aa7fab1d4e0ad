package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selnoto.clash.android.MainActivity;

/**
 * Opens the game's store page whichever dialog button was pressed, because which is ignored.
 */
public class RatingYesClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RatingYesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
