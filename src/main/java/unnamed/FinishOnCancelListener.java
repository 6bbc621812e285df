/*
 * Closes the signatures activity when its dialog is cancelled, for example with the back key,
 * rather than through a button.
 */
package unnamed;

import ixbefen.emailsignature.ShowSignaturesActivity;

import android.content.DialogInterface;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final ShowSignaturesActivity activity;

    public FinishOnCancelListener(ShowSignaturesActivity showSignaturesActivity) {
        this.activity = showSignaturesActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
