/*
 * Adds each member of a tapped contact group to the picker's selected numbers, skipping members
 * absent from the contact list and numbers already selected. It then refreshes the selected list,
 * the contact list and the picker title.
 */
package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Iterator;

public final class GroupSelectListener implements AdapterView.OnItemClickListener {

    final ReceiversContactPicker picker;

    public GroupSelectListener(ReceiversContactPicker receiversContactPicker) {
        this.picker = receiversContactPicker;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int groupPosition, long id) {
        Iterator it = ((ArrayList) ReceiversContactPicker.getGroupMembers().get(groupPosition)).iterator();
        while (it.hasNext()) {
            String contactId = (String) it.next();
            // contactIds and getAllNumbers are used as parallel lists: a member's index in
            // contactIds picks its number.
            if (ReceiversContactPicker.contactIds.indexOf(contactId) != -1 && !ReceiversContactPicker.getSelectedNumbers().contains(ReceiversContactPicker.getAllNumbers().get(ReceiversContactPicker.contactIds.indexOf(contactId)))) {
                Iterator it2 = ReceiversContactPicker.getSelectedNumbers().iterator();
                // The number goes in before the first selected number that sits later in the full
                // list, or at the end, so the selection keeps full-list order; with [A,D] selected
                // from [A,B,C,D], adding C lands at index 1.
                int position = ReceiversContactPicker.getSelectedNumbers().size();
                while (it2.hasNext()) {
                    String i = (String) it2.next();
                    if (ReceiversContactPicker.contactIds.indexOf(contactId) < ReceiversContactPicker.getAllNumbers().indexOf(i)) {
                        position = ReceiversContactPicker.getSelectedNumbers().indexOf(i);
                        break;
                    }
                }
                ReceiversContactPicker.getSelectedNumbers().add(position, (String) ReceiversContactPicker.getAllNumbers().get(ReceiversContactPicker.contactIds.indexOf(contactId)));
            }
        }
        ReceiversContactPicker.getSelectedAdapter(this.picker).notifyDataSetChanged();
        ReceiversContactPicker.getContactAdapter(this.picker).notifyDataSetChanged();
        ReceiversContactPicker.refreshTitle(this.picker);
    }
}
