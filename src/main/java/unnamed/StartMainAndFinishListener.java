/*
 * Dialog button handler. It starts the activity for the MAIN action string with
 * FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing instance in the task, then
 * finishes the signatures activity.
 */
package unnamed;

import ixbefen.emailsignature.ShowSignaturesActivity;

import android.content.DialogInterface;
import android.content.Intent;

public final class StartMainAndFinishListener implements DialogInterface.OnClickListener {
    final ShowSignaturesActivity activity;

    public StartMainAndFinishListener(ShowSignaturesActivity showSignaturesActivity) {
        this.activity = showSignaturesActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent mainIntent = new Intent("sampleco.emailsignature.MAIN");
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(mainIntent);
        this.activity.finish();
    }
}
