/*
 * Closes the signatures activity when any button or item of its dialog is clicked; the position
 * argument plays no part.
 */
package unnamed;

import ixbefen.emailsignature.ShowSignaturesActivity;

import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    final ShowSignaturesActivity activity;

    public FinishOnClickListener(ShowSignaturesActivity showSignaturesActivity) {
        this.activity = showSignaturesActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        activity.finish();
    }
}
