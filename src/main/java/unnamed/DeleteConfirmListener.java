/*
 * Confirming button of the delete prompt: removes the template stored at the given position from
 * the shared list and refreshes the main screen's adapter.
 */
package unnamed;

import ixbefen.emailsignature.EmailSignatureActivity;

import android.content.DialogInterface;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final EmailSignatureActivity activity;
    private final long id;

    public DeleteConfirmListener(EmailSignatureActivity emailSignatureActivity, long id) {
        this.activity = emailSignatureActivity;
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The int cast selects remove by index rather than remove by object, so the id is used as
        // a list position.
        EmailSignatureActivity.getSignatures().remove((int) this.id);
        this.activity.signatureAdapter.notifyDataSetChanged();
    }
}
