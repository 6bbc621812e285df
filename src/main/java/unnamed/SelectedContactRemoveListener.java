/*
 * Removes a tapped entry from the picker's selected list, then refreshes both list adapters and
 * the title so that every view shows the shorter selection.
 */
package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.view.View;
import android.widget.AdapterView;

public final class SelectedContactRemoveListener implements AdapterView.OnItemClickListener {

    final ReceiversContactPicker picker;

    public SelectedContactRemoveListener(ReceiversContactPicker receiversContactPicker) {
        this.picker = receiversContactPicker;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position serves directly as the index, so rows of the selected list must
        // line up with this collection.
        ReceiversContactPicker.getSelectedNumbers().remove(position);
        ReceiversContactPicker.getSelectedAdapter(this.picker).notifyDataSetChanged();
        // The contact list is also refreshed, since its rows can reflect which contacts are
        // selected.
        ReceiversContactPicker.getContactAdapter(this.picker).notifyDataSetChanged();
        ReceiversContactPicker.refreshTitle(this.picker);
    }
}
