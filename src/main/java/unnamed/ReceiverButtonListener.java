package unnamed;

import ixbefen.emailsignature.EmailSignatureActivity;
import ixbefen.helperclasses.ReceiversContactPicker;

import android.content.Intent;
import android.view.View;

/**
 * Opens the recipient picker for the To field.
 */
public final class ReceiverButtonListener implements View.OnClickListener {

    final EmailSignatureActivity activity;

    public ReceiverButtonListener(EmailSignatureActivity emailSignatureActivity) {
        this.activity = emailSignatureActivity;
    }

    @Override
    public final void onClick(View v) {
        pick(this.activity, this.activity.receiverNumbers, this.activity.requestReceivers);
    }

    /**
     * Opens the recipient picker with the e-mails already chosen for the field checked;
     * onActivityResult reads its answer by the request code
     */
    static void pick(EmailSignatureActivity activity, String numbers, int requestCode) {
        Intent intent = new Intent(activity, ReceiversContactPicker.class);
        // May be null when nothing is chosen yet; the picker then opens with nothing checked.
        intent.putExtra("numbers", numbers);
        activity.startActivityForResult(intent, requestCode);
    }
}
