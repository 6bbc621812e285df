package unnamed;

import ixbefen.emailsignature.free.R;
import ixbefen.emailsignature.free.ShowSignaturesActivity;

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
        ArrayList<String> selectedItem = (ArrayList) ShowSignaturesActivity.signatures2.get(itemPosition);
        // Renumber the usage counters once they grow too large
        if (new Integer(this.activity.maxValue).intValue() > 1000) {
            int k = 0;
            while (k < ShowSignaturesActivity.signatures2.size()) {
                ((ArrayList) ShowSignaturesActivity.signatures2.get(k)).set(3, new StringBuilder(String.valueOf(ShowSignaturesActivity.signatures2.size() - k)).toString());
                k++;
            }
            ShowSignaturesActivity showSignaturesActivity = this.activity;
            showSignaturesActivity.maxValue = "" + ShowSignaturesActivity.signatures2.size();
        }
        this.activity.maxValue = new StringBuilder(String.valueOf(new Integer(this.activity.maxValue).intValue() + 1)).toString();
        selectedItem.set(3, this.activity.maxValue);
        ShowSignaturesActivity.signatures2.set(itemPosition, selectedItem);
        SerializationHelper.serialize(ShowSignaturesActivity.signatures2, this.activity.getText(R.string.signatures_file).toString(), this.activity);
        if (this.activity.getIntent().getBooleanExtra("clipboard", false)) {
            ClipboardCopier.copyToClipboard((String) selectedItem.get(0), (ClipboardManager) this.activity.getSystemService("clipboard"), this.activity);
        } else {
            SignatureSender.send(this.activity, selectedItem);
        }
        ShowSignaturesActivity.dismissDialog(this.activity);
    }
}
