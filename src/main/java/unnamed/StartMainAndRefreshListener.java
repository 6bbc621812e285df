/*
 * View click handler. It starts the activity for the MAIN action string with
 * FLAG_ACTIVITY_CLEAR_TOP, then closes through ShowSignaturesActivity.dismissDialog rather than
 * finishing the activity directly.
 */
package unnamed;

import ixbefen.emailsignature.ShowSignaturesActivity;

import android.content.Intent;
import android.view.View;

public final class StartMainAndRefreshListener implements View.OnClickListener {
    final ShowSignaturesActivity activity;

    public StartMainAndRefreshListener(ShowSignaturesActivity showSignaturesActivity) {
        this.activity = showSignaturesActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent mainIntent = new Intent("sampleco.emailsignature.MAIN");
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(mainIntent);
        ShowSignaturesActivity.dismissDialog(this.activity);
    }
}
