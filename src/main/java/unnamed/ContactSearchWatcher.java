/*
 * Live search for the contact picker: each edit of the watched text is sent to the filter of the
 * picker's contact adapter, and the before and after callbacks do nothing.
 */
package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.text.Editable;
import android.text.TextWatcher;

public final class ContactSearchWatcher implements TextWatcher {
    final ReceiversContactPicker picker;

    public ContactSearchWatcher(ReceiversContactPicker receiversContactPicker) {
        this.picker = receiversContactPicker;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Android's Filter.filter runs asynchronously and publishes results later; the whole
        // current text is passed, not only the changed span.
        ReceiversContactPicker.getContactAdapter(this.picker).getFilter().filter(s);
    }
}
