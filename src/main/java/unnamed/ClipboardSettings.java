/*
 * Stores the clipboardNoticeShown flag in the default shared preferences, where
 * ClipboardNotifier.update reads it; hiding the notice also cancels the notification.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

public final class ClipboardSettings {

    static final String NOTICE_SHOWN = "clipboardNoticeShown";

    /**
     * Keeps whether the clipboard notice is shown; false also removes the notification
     */
    public static void setClipboardNotice(Context context, boolean shown) {
        // commit writes synchronously, so a following update call already reads the new flag.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(NOTICE_SHOWN, shown).commit();
        if (!shown) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(ClipboardNotifier.NOTIFICATION_ID);
        }
    }
}
