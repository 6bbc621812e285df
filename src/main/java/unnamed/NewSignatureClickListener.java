/*
 * Opens the activity's template dialog with null instead of a stored template, unlike
 * ItemClickListener, which passes the tapped row's template.
 */
package unnamed;

import ixbefen.emailsignature.EmailSignatureActivity;

import android.view.View;

public final class NewSignatureClickListener implements View.OnClickListener {

    final EmailSignatureActivity activity;

    public NewSignatureClickListener(EmailSignatureActivity emailSignatureActivity) {
        this.activity = emailSignatureActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.showSignatureDialog(null);
    }
}
