/*
 * Handles a tap on a signature: it gives the entry the next latestId value so it ranks as most
 * recently used, saves the list, copies the text to the clipboard or passes it to
 * SignatureSender.send, then closes through ShowSignaturesActivity.dismissDialog.
 */
package unnamed;

import ixbefen.emailsignature.ShowSignaturesActivity;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class FreeSignatureItemClickListener implements AdapterView.OnItemClickListener {
    final ShowSignaturesActivity activity;
    
    public FreeSignatureItemClickListener(ShowSignaturesActivity showSignaturesActivity) {
        this.activity = showSignaturesActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> list, View clickedRow, int itemPosition, long itemId) {
        ArrayList<String> selectedItem = (ArrayList) ShowSignaturesActivity.signatures.get(itemPosition);
        // Renumber the usage counters once they grow too large
        if (new Integer(this.activity.latestId) > 1000) {
            int k = 0;
            while (k < ShowSignaturesActivity.signatures.size()) {
                ((ArrayList) ShowSignaturesActivity.signatures.get(k)).set(3, String.valueOf(ShowSignaturesActivity.signatures.size() - k));
                k++;
            }
            this.activity.latestId = "" + ShowSignaturesActivity.signatures.size();
        }
        this.activity.latestId = String.valueOf(new Integer(this.activity.latestId) + 1);
        selectedItem.set(3, this.activity.latestId);
        ShowSignaturesActivity.signatures.set(itemPosition, selectedItem);
        SerializationHelper.serialize(ShowSignaturesActivity.signatures, this.activity.getText(Strings.signatures_file).toString(), this.activity);
        // The intent extra named clipboard chooses between copying field 0 and sending the whole
        // entry.
        if (this.activity.getIntent().getBooleanExtra("clipboard", false)) {
            ClipboardCopier.copyToClipboard(selectedItem.get(0), (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE), this.activity);
        } else {
            SignatureSender.send(this.activity, selectedItem);
        }
        ShowSignaturesActivity.dismissDialog(this.activity);
    }
}
