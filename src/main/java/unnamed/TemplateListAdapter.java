/*
 * Shows each template, a list of string fields, as a row with a styled title block, a recipients
 * line and an expand button. getView inflates or reuses a row and calls bindRow, which builds the
 * text and applies expanded or collapsed line counts; ExpandToggleListener flips a row's flag and
 * rebinds it. The static expandStates map holds the per-row flags shared with those listeners and
 * with TemplateRefreshTask, which the constructor posts to the main thread after half a second.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class TemplateListAdapter extends BaseAdapter {

    // Keys "eae<row>" hold the expanded state, "eav<row>" the expand button visibility
    static HashMap expandStates;
    /**
     * Text views of the most recently inflated row, set only when getView inflates a new view;
     * TemplateRefreshTask waits until both are set.
     */
    TextView titleView;
    TextView subtitleView;

    private LayoutInflater inflater;

    private int defaultLines = 1;
    private int maxLines = 3;

    private ArrayList items;

    /**
     * Bound to the main looper so the refresh task may touch views.
     */
    Handler handler;
    Runnable refreshTask;

    Context context;

    public TemplateListAdapter(Context context, ArrayList items2) {
        this.inflater = LayoutInflater.from(context);
        // Replaces the static map, so building a new adapter resets every row flag from any
        // earlier one.
        expandStates = new HashMap();
        this.items = items2;
        this.context = context;
        this.refreshTask = new TemplateRefreshTask(this, this.items);
        this.handler = new Handler(Looper.getMainLooper());
        this.handler.postDelayed(this.refreshTask, 500);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the template.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public final boolean hasTextViews() {
        return this.titleView != null && this.subtitleView != null;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        TemplateViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(Layouts.signature_item, null);
            holder = new TemplateViewHolder();
            holder.titleView = (TextView) view.findViewById(Ids.text1);
            holder.subtitleView = (TextView) view.findViewById(Ids.text2);
            this.titleView = holder.titleView;
            this.subtitleView = holder.subtitleView;
            holder.expandButton = (Button) view.findViewById(Ids.expand_button);
            holder.expandButton.setTag(position);
            view.setTag(holder);
        } else {
            holder = (TemplateViewHolder) view.getTag();
            // A recycled row now shows a different position, so the tag is refreshed for
            // ExpandToggleListener to read.
            holder.expandButton.setTag(position);
        }
        // The first time a row is shown it starts collapsed, and its button visible (below).
        if (expandStates.get("eae" + position) == null) {
            expandStates.put("eae" + position, false);
        }
        if ((Boolean) expandStates.get("eae" + position)) {
            holder.expandButton.setBackgroundResource(Drawables.collapse_icon);
        } else {
            holder.expandButton.setBackgroundResource(Drawables.expand_icon);
        }
        bindRow(holder.titleView, holder.subtitleView, position);
        // Keeping the button unfocusable lets the list still deliver item clicks for the row while
        // the button handles its own taps.
        holder.expandButton.setFocusable(false);
        holder.expandButton.setClickable(true);
        if (expandStates.get("eav" + position) == null) {
            expandStates.put("eav" + position, true);
        }
        if ((Boolean) expandStates.get("eav" + position)) {
            holder.expandButton.setVisibility(View.VISIBLE);
        } else {
            holder.expandButton.setVisibility(View.INVISIBLE);
        }
        holder.expandButton.setOnClickListener(new ExpandToggleListener(this, holder));
        return view;
    }

    public static void markVisible(int index) {
        expandStates.put("eav" + index, true);
    }

    /**
     * Fields as read here: 0 the main text, 1, 5 and 7 the To, CC and BCC display text, 2, 6 and 8
     * comma-separated lists that are counted, 4 a subtitle, 9 an optional title.
     */
    final void bindRow(TextView templateView, TextView recipientsView, int position) {
        Spannable signatureTitle;
        int recipientCount = 0;
        String rowText = "Untitled Template";
        boolean titled = false;
        // Field 9 is the title when present and non-empty; otherwise field 4 takes its place, or
        // the placeholder if that is empty too, and no subtitle line is added.
        if (((ArrayList) this.items.get(position)).size() <= 9 || ((ArrayList) this.items.get(position)).get(9) == null || ((String) ((ArrayList) this.items.get(position)).get(9)).equals("")) {
            if (!(((ArrayList) this.items.get(position)).get(4) == null || ((String) ((ArrayList) this.items.get(position)).get(4)).equals(""))) {
                rowText = (String) ((ArrayList) this.items.get(position)).get(4);
            }
        } else {
            rowText = (String) ((ArrayList) this.items.get(position)).get(9);
            titled = true;
        }
        int titleLength = rowText.length();
        if (titled && !((String) ((ArrayList) this.items.get(position)).get(4)).equals("")) {
            rowText += "\n" + ((ArrayList) this.items.get(position)).get(4);
        }
        int authorLength = rowText.length();
        // Example: title Work, field 4 Sales and field 0 Hi give Work\nSales\nHi\n with lengths 4,
        // 10 and 15, so Work is underlined, \nSales is drawn at 0.9 size and \nHi\n at 0.7.
        rowText += "\n" + ((ArrayList) this.items.get(position)).get(0) + "\n";
        int signatureLength = rowText.length();
        signatureTitle = new SpannableString(rowText);
        signatureTitle.setSpan(new UnderlineSpan(), 0, titleLength, 0);
        signatureTitle.setSpan(new RelativeSizeSpan(0.9f), titleLength, authorLength, 0);
        signatureTitle.setSpan(new RelativeSizeSpan(0.7f), authorLength, signatureLength, 0);
        templateView.setText(signatureTitle);
        // When To, CC and BCC all hold their no-receivers texts, only the To text is shown.
        if (((String) ((ArrayList) this.items.get(position)).get(1)).equals(this.context.getText(Strings.no_receivers_text).toString()) && ((String) ((ArrayList) this.items.get(position)).get(5)).equals(this.context.getText(Strings.no_cc_receivers_text).toString()) && ((String) ((ArrayList) this.items.get(position)).get(7)).equals(this.context.getText(Strings.no_bcc_receivers_text).toString())) {
            recipientsView.setText((CharSequence) ((ArrayList) this.items.get(position)).get(1));
        } else {
            String content = "";
            if (!((String) ((ArrayList) this.items.get(position)).get(1)).equals(this.context.getText(Strings.no_receivers_text).toString())) {
                content += ((ArrayList) this.items.get(position)).get(1);
                System.out.println((String) ((ArrayList) this.items.get(position)).get(2));
                // Counts entries by commas, so a,b,c gives 3; the CC and BCC counts below add to
                // it.
                recipientCount = ((String) ((ArrayList) this.items.get(position)).get(2)).split(",").length;
            }
            if (!((String) ((ArrayList) this.items.get(position)).get(5)).equals(this.context.getText(Strings.no_cc_receivers_text).toString())) {
                if (!content.equals("")) {
                    content += "\n";
                }
                content += "[CC] " + ((ArrayList) this.items.get(position)).get(5);
                recipientCount += ((String) ((ArrayList) this.items.get(position)).get(6)).split(",").length;
            }
            if (!((String) ((ArrayList) this.items.get(position)).get(7)).equals(this.context.getText(Strings.no_bcc_receivers_text).toString())) {
                if (!content.equals("")) {
                    content += "\n";
                }
                content += "[BCC] " + ((ArrayList) this.items.get(position)).get(7);
                recipientCount += ((String) ((ArrayList) this.items.get(position)).get(8)).split(",").length;
            }
            recipientsView.setText(content);
        }
        markVisible(position);
        // Expanded rows keep all their current lines; collapsed rows show one line each, and the
        // recipients text built above is replaced by a count such as 3 Predefined Recipients.
        if ((Boolean) expandStates.get("eae" + position)) {
            templateView.setLines(templateView.getLineCount());
            recipientsView.setLines(recipientsView.getLineCount());
        } else {
            if (!templateView.getText().equals("")) {
                if (templateView.getLineCount() == 0) {
                    authorLength = this.maxLines;
                } else {
                    authorLength = Math.min(templateView.getLineCount(), this.maxLines);
                }
            }
            templateView.setLines(1);
            recipientsView.setLines(1);
            recipientsView.setText(recipientCount + " Predefined Recipients");
        }
    }
}
