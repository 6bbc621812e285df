package ixbefen.emailsignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ClipboardCopier;
import unnamed.ClipboardNotifier;
import unnamed.ClipboardSettings;
import unnamed.Ids;

@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {

    private Application context;
    private ClipboardManager clipboard;

    /**
     * Every test starts with "Kind regards" copied, which posts the clipboard notice.
     */
    @Before
    public void copyATemplate() {
        context = RuntimeEnvironment.getApplication();
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardCopier.copyToClipboard("Kind regards", clipboard, context);
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), settling between tries. The final assert
     * makes a timeout fail the test.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            SystemClock.sleep(25);
            TemplateListTest.settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static Notification notification(Context context) {
        // The notice uses id 1; gives null when none is posted.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    static String notificationTitle(Context context) {
        Notification notification = notification(context);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void monitorTurnsTheNotificationToChangedWhenTheClipboardChanges() {
        assertEquals("Template on the clipboard", notificationTitle(context));
        clipboard.setText("something else");
        // The monitor is created after the clipboard changed and must still notice the change.
        ServiceController<ClipboardMonitor> monitor = Robolectric.buildService(ClipboardMonitor.class).create();
        try {
            waitFor(() -> "Clipboard changed".equals(notificationTitle(context)));
        } finally {
            // Destroyed in finally so a timed-out wait leaves no running service behind.
            monitor.destroy();
        }
    }

    @Test
    public void updatePostsOnlyWhereTheNoticeIsShownOrAlwaysShownOrForced() {
        // With the notice off, an unforced update posts nothing and a forced one posts.
        ClipboardSettings.setClipboardNotice(context, false);
        assertNull(notification(context));
        ClipboardNotifier.update(context, false);
        assertNull(notification(context));
        ClipboardNotifier.update(context, true);
        assertEquals("Template on the clipboard", notificationTitle(context));

        ClipboardSettings.setClipboardNotice(context, false);
        // commit writes synchronously, so the next update already sees the setting.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("alwaysShowClipboardSetting", true).commit();
        clipboard.setText("something else");
        ClipboardNotifier.update(context, false);
        assertEquals("Clipboard changed", notificationTitle(context));
    }

    @Test
    public void notificationOpensTheQuickListWherePickingCopiesTheTemplate() throws Exception {
        clipboard.setText("something else");
        // The notice's content intent is replayed to start the quick list.
        Intent intent = shadowOf(notification(context).contentIntent).getSavedIntent();
        assertTrue(intent.getBooleanExtra("clipboard", false));
        Robolectric.buildActivity(ShowSignaturesActivity.class, intent).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Copy a template", shadowOf(dialog).getTitle().toString());

        ListView list = (ListView) dialog.findViewById(Ids.signatureslist);
        TemplateListTest.settle();
        // Row 0 is the only template, the one copied in setup.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("Kind regards", clipboard.getText().toString());
    }
}
