/*
 * Builds one string from to, cc and bcc receiver lists.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public interface ReceiverFormatter {
    public String format(ArrayList to, ArrayList cc, ArrayList bcc, Context context);
}
