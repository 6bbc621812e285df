package unnamed;

import android.view.View;
import android.widget.Button;

final class ExpandToggleListener implements View.OnClickListener {

    final TemplateListAdapter adapter;
    private final TemplateViewHolder holder;

    ExpandToggleListener(TemplateListAdapter templateListAdapter, TemplateViewHolder templateViewHolder) {
        this.adapter = templateListAdapter;
        this.holder = templateViewHolder;
    }

    @Override
    public final void onClick(View v) {
        int number = ((Integer) ((Button) v).getTag()).intValue();
        boolean done = !((Boolean) TemplateListAdapter.expandStates.get(new StringBuilder("eae").append(number).toString())).booleanValue();
        if (done) {
            ((Button) v).setBackgroundResource(Drawables.collapse_icon);
        } else {
            ((Button) v).setBackgroundResource(Drawables.expand_icon);
        }
        TemplateListAdapter.expandStates.put(new StringBuilder("eae").append(number).toString(), Boolean.valueOf(done));
        this.adapter.bindRow(this.holder.titleView, this.holder.subtitleView, number);
    }
}
