/*
 * Click handler for a view that passes the signatures activity to its static dismissDialog
 * routine; the clicked view itself is not used.
 */
package unnamed;

import ixbefen.emailsignature.ShowSignaturesActivity;

import android.view.View;

public final class RefreshOnClickListener implements View.OnClickListener {
    final ShowSignaturesActivity activity;

    public RefreshOnClickListener(ShowSignaturesActivity showSignaturesActivity) {
        this.activity = showSignaturesActivity;
    }

    @Override
    public final void onClick(View v) {
        ShowSignaturesActivity.dismissDialog(this.activity);
    }
}
