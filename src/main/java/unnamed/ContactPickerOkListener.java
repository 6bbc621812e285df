/*
 * Dialog button handler that passes the picker to its static saveAndFinish routine when a button
 * is pressed; the button index is ignored.
 */
package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.content.DialogInterface;

public final class ContactPickerOkListener implements DialogInterface.OnClickListener {
    final ReceiversContactPicker picker;

    public ContactPickerOkListener(ReceiversContactPicker receiversContactPicker) {
        this.picker = receiversContactPicker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ReceiversContactPicker.saveAndFinish(this.picker);
    }
}
