package unnamed;

import ixbefen.emailsignature.EmailSignatureActivity;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * Saves the template typed into the dialog. Each recipient field is passed as a pair: the names
 * shown and the comma-joined addresses.
 */
public final class SaveSignatureClickListener implements DialogInterface.OnClickListener {

    final EmailSignatureActivity activity;
    private final ArrayList iteration;
    private final EditText templateTitle;
    private final EditText textET;
    private final EditText subjectET;

    public SaveSignatureClickListener(EmailSignatureActivity emailSignatureActivity, ArrayList iteration,
                                      EditText templateTitle, EditText textET, EditText subjectET) {
        this.activity = emailSignatureActivity;
        this.iteration = iteration;
        this.templateTitle = templateTitle;
        this.textET = textET;
        this.subjectET = subjectET;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity's recipient fields are read at click time, so picks made while the dialog
        // was open are saved.
        this.activity.saveSignature(this.templateTitle.getText().toString(), this.textET.getText().toString(),
                this.subjectET.getText().toString(),
                this.activity.receiversView.getText().toString(), this.activity.receiverNumbers,
                this.activity.ccReceiversView.getText().toString(), this.activity.ccNumbers,
                this.activity.bccReceiversView.getText().toString(), this.activity.bccNumbers, this.iteration);
    }
}
