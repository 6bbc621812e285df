/*
 * Long-press handler for the template list; it performs no work of its own, so the press passes on
 * to the list's other handling.
 */
package unnamed;

import ixbefen.emailsignature.EmailSignatureActivity;

import android.view.View;
import android.widget.AdapterView;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final EmailSignatureActivity activity;

    public ItemLongClickListener(EmailSignatureActivity emailSignatureActivity) {
        this.activity = emailSignatureActivity;
    }

    // Not consumed, so that the registered context menu opens
    @Override
    public final boolean onItemLongClick(AdapterView<?> list, View row, int position, long id) {
        // Returning true here would consume the press and keep the context menu closed.
        return false;
    }
}
