/*
 * Handles taps on a template row's expand button: it flips that row's expanded flag, swaps the
 * icon to match and rebinds the row so the adapter applies the new line counts.
 */
package unnamed;

import android.view.View;

final class ExpandToggleListener implements View.OnClickListener {

    final TemplateListAdapter adapter;
    private final TemplateViewHolder holder;

    ExpandToggleListener(TemplateListAdapter templateListAdapter, TemplateViewHolder templateViewHolder) {
        this.adapter = templateListAdapter;
        this.holder = templateViewHolder;
    }

    @Override
    public final void onClick(View v) {
        // getView resets this tag to the row position on every bind and stores the default flag
        // first, so the lookup below finds a value.
        int position = (Integer) v.getTag();
        boolean expanded = !(Boolean) TemplateListAdapter.expandStates.get("eae" + position);
        if (expanded) {
            v.setBackgroundResource(Drawables.collapse_icon);
        } else {
            v.setBackgroundResource(Drawables.expand_icon);
        }
        TemplateListAdapter.expandStates.put("eae" + position, expanded);
        this.adapter.bindRow(this.holder.titleView, this.holder.subtitleView, position);
    }
}
