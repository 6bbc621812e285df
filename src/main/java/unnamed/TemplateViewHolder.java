/*
 * Caches a list row's title, subtitle and button views for reuse.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

final class TemplateViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public Button expandButton;
}
