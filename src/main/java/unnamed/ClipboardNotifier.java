/*
 * Builds and posts the clipboard notification. Its title and text depend on whether the clipboard
 * text equals the stored lastClipboardSignature, and tapping it opens ShowSignaturesActivity with
 * the clipboard extra. show records the notice as shown and then posts; update posts only when
 * forced or when a stored flag allows it. ClipboardSettings cancels the notification through the
 * shared id.
 */
package unnamed;

import ixbefen.emailsignature.ShowSignaturesActivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;

/**
 * The clipboard notification: it tells whether the clipboard still holds the last copied
 * template and opens the quick list in clipboard mode
 */
public final class ClipboardNotifier {

    /**
     * Posting under one fixed id replaces the earlier notification instead of adding another.
     */
    static final int NOTIFICATION_ID = 1;

    public static void show(Context context) {
        ClipboardSettings.setClipboardNotice(context, true);
        update(context, true);
    }

    /**
     * Posts the notification again where the notice is shown, it is always shown, or force is set
     */
    public static void update(Context context, boolean force) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Both flags default to false when absent. Example: with force false and both flags false,
        // update returns without posting; force or either flag being true lets it continue.
        if (!force && !sp.getBoolean(ClipboardSettings.NOTICE_SHOWN, false)
                && !sp.getBoolean("alwaysShowClipboardSetting", false)) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // hasText is checked first so getText is only read when the clipboard holds text. With no
        // stored lastClipboardSignature, equals(null) is false, so the "changed" strings are
        // shown.
        boolean unchanged = manager.hasText()
                && manager.getText().toString().equals(sp.getString("lastClipboardSignature", null));

        Intent intent = new Intent(context, ShowSignaturesActivity.class);
        intent.putExtra("clipboard", true);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(Drawables.notif_icon)
                .setContentTitle(context.getText(unchanged ? Strings.notif_contentTitle : Strings.notif_contentTitle_changed))
                .setContentText(context.getText(unchanged ? Strings.notif_contentText : Strings.notif_contentText_changed))
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, 0))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
    }
}
