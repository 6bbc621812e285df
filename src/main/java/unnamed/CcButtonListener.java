package unnamed;

import ixbefen.emailsignature.EmailSignatureActivity;

import android.view.View;

/**
 * Opens the recipient picker for the CC field with its current addresses and request code.
 */
public final class CcButtonListener implements View.OnClickListener {

    final EmailSignatureActivity activity;

    public CcButtonListener(EmailSignatureActivity emailSignatureActivity) {
        this.activity = emailSignatureActivity;
    }

    @Override
    public final void onClick(View v) {
        ReceiverButtonListener.pick(this.activity, this.activity.ccNumbers, this.activity.requestCcReceivers);
    }
}
