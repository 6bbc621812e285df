package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the dialog: cancel in the template dialog, No on the delete prompt and OK on the
 * about and info dialogs of the main screen and the settings screen
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    final Activity activity;

    public DialogCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
