/*
 * Runs on the adapter's handler. Once the adapter holds a row's text views, it marks each item's
 * expand button visible, restores the text those views showed and notifies the adapter to redraw.
 * Until then it reposts itself every second.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

final class TemplateRefreshTask implements Runnable {
    final TemplateListAdapter adapter;
    private final ArrayList items;

    TemplateRefreshTask(TemplateListAdapter templateListAdapter, ArrayList arrayList) {
        this.adapter = templateListAdapter;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        if (this.adapter.hasTextViews()) {
            String title = this.adapter.titleView.getText().toString();
            String secondTitle = this.adapter.subtitleView.getText().toString();
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                // indexOf maps each item back to a row position for its eav key.
                TemplateListAdapter.markVisible(this.items.indexOf(it.next()));
            }
            this.adapter.titleView.setText(title);
            this.adapter.subtitleView.setText(secondTitle);
            this.adapter.notifyDataSetChanged();
            return;
        }
        // Views not inflated yet, try again later
        this.adapter.handler.postDelayed(this.adapter.refreshTask, 1000);
    }
}
