/*
 * Dialog button handler that closes the contact picker by finishing it, whatever button index is
 * passed, without calling the picker's save routine.
 */
package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.content.DialogInterface;

public final class ContactPickerCancelListener implements DialogInterface.OnClickListener {
    final ReceiversContactPicker picker;

    public ContactPickerCancelListener(ReceiversContactPicker receiversContactPicker) {
        this.picker = receiversContactPicker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.picker.finish();
    }
}
