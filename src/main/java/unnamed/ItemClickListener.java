/*
 * Opens the activity's template dialog for a tapped row, passing the template stored at the same
 * position in the shared list.
 */
package unnamed;

import ixbefen.emailsignature.EmailSignatureActivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    final EmailSignatureActivity activity;

    public ItemClickListener(EmailSignatureActivity emailSignatureActivity) {
        this.activity = emailSignatureActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> list, View row, int position, long id) {
        // The row position is used as a list index, so the adapter's rows must stay in the same
        // order as getSignatures().
        this.activity.showSignatureDialog((ArrayList) EmailSignatureActivity.getSignatures().get(position));
    }
}
