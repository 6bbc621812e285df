package ixbefen.emailsignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Strings;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private PreferencesScreen screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(PreferencesScreen.class).setup().get();
        TemplateListTest.settle();
    }

    /**
     * Finds the entry by key rather than position; fails if the key is absent.
     */
    private void click(String key) {
        ListView list = screen.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                list.performItemClick(null, i, i);
                TemplateListTest.settle();
                return;
            }
        }
        throw new AssertionError("no entry " + key);
    }

    private Intent started() {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void infoAndAboutShowTheirTextsAndOkClosesThem() {
        // The screen lists 12 preference entries.
        assertEquals(12, screen.getListView().getCount());
        String[][] dialogs = {{"infoButtonPref", screen.getText(Strings.info_dialog_text).toString()},
                {"aboutButtonPref", screen.getText(Strings.about_dialog_text).toString()}};
        for (String[] entry : dialogs) {
            click(entry[0]);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(entry[1], shadowOf(dialog).getMessage().toString());
            // The neutral button closes each dialog.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            TemplateListTest.settle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void shareAndEmailStartTheirIntents() {
        click("shareButtonPref");
        // Share and e-mail go through a chooser, so the real intent sits in EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(screen.getText(Strings.more_apps_link)));

        click("emailButtonPref");
        Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals(screen.getText(Strings.email_address).toString(), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(screen.getText(Strings.email_autotext).toString(), email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linkEntriesOpenTheirLinks() {
        // Pairs a preference key with the string resource of the link it opens. Two keys share the
        // widget guide link.
        Object[][] links = {{"websiteButtonPref", Strings.website}, {"moreAppsButtonPref", Strings.more_apps_link},
                {"widgetGuideButtonPref", Strings.widgetguide}, {"paidVersionButtonPref", Strings.paidversion},
                {"showNotificationAdsSetting", Strings.optoutLink}, {"removeAppsIconButtonPref", Strings.widgetguide}};
        for (Object[] link : links) {
            click((String) link[0]);
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(screen.getText((Integer) link[1]).toString()), view.getData());
        }
    }

    @Test
    public void clipboardCheckboxesStopAndStartTheMonitorAndRemoveAndPostTheNotification() {
        // The first click stops the monitor, so the box starts checked; the second click starts it
        // again.
        click("useClipboardSetting");
        assertEquals(ClipboardMonitor.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
        click("useClipboardSetting");
        assertEquals(ClipboardMonitor.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());

        // Checking posts the "Clipboard changed" notice; unchecking removes it.
        click("alwaysShowClipboardSetting");
        assertEquals("Clipboard changed", ClipboardTest.notificationTitle(screen));
        click("alwaysShowClipboardSetting");
        assertNull(ClipboardTest.notification(screen));
    }
}
