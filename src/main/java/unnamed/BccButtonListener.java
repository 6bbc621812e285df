package unnamed;

import ixbefen.emailsignature.EmailSignatureActivity;

import android.view.View;

/**
 * Opens the recipient picker for the BCC field with its current addresses and request code.
 */
public final class BccButtonListener implements View.OnClickListener {

    final EmailSignatureActivity activity;

    public BccButtonListener(EmailSignatureActivity emailSignatureActivity) {
        this.activity = emailSignatureActivity;
    }

    @Override
    public final void onClick(View v) {
        ReceiverButtonListener.pick(this.activity, this.activity.bccNumbers, this.activity.requestBccReceivers);
    }
}
