/*
 * Toggles a contact row's checkbox and keeps the picker's selected list in step. Checking inserts
 * the row's address where its full-list order puts it, and unchecking removes it; then the
 * selected adapter and the picker title are refreshed.
 */
package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import java.util.Iterator;

public final class ContactCheckItemClickListener implements AdapterView.OnItemClickListener {

    final ReceiversContactPicker picker;

    public ContactCheckItemClickListener(ReceiversContactPicker receiversContactPicker) {
        this.picker = receiversContactPicker;
    }

    @Override
    public final void onItemClick(AdapterView<?> list, View row, int position, long id) {
        // The row must be a RelativeLayout whose second child is the CheckBox.
        RelativeLayout r = (RelativeLayout) row;
        ((CheckBox) r.getChildAt(1)).setChecked(!((CheckBox) r.getChildAt(1)).isChecked());
        if (((CheckBox) r.getChildAt(1)).isChecked()) {
            // Insert the contact so the selection keeps the order of the full list
            Iterator it = ReceiversContactPicker.getSelectedNumbers().iterator();
            // The position parameter is reused as the insertion index and defaults to the end.
            // Example: full list [A,B,C,D], selected [A,D], checking C: A sits at 0, not after C's
            // 2; D sits at 3, so C goes in at D's index 1, giving [A,C,D].
            position = ReceiversContactPicker.getSelectedNumbers().size();
            while (it.hasNext()) {
                String i = (String) it.next();
                if (ReceiversContactPicker.getAllNumbers().indexOf(ReceiversContactPicker.extractEmail(row)) < ReceiversContactPicker.getAllNumbers().indexOf(i)) {
                    position = ReceiversContactPicker.getSelectedNumbers().indexOf(i);
                    break;
                }
            }
            ReceiversContactPicker.getSelectedNumbers().add(position, ReceiversContactPicker.extractEmail(row));
        } else {
            ReceiversContactPicker.getSelectedNumbers().remove(ReceiversContactPicker.extractEmail(row));
        }
        ReceiversContactPicker.getSelectedAdapter(this.picker).notifyDataSetChanged();
        ReceiversContactPicker.refreshTitle(this.picker);
    }
}
