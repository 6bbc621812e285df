package ixbefen.emailsignature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.Ids;
import unnamed.SerializationHelper;
import unnamed.Strings;

@RunWith(RobolectricTestRunner.class)
public class TemplateListTest {

    /**
     * Positions of the items in a row's long-click menu, as passed to clickOnItem; they must
     * follow the menu's order.
     */
    static final int EDIT = 0, DELETE = 1, LAUNCH = 2, CLIPBOARD = 3;

    private ActivityController<EmailSignatureActivity> controller;
    private EmailSignatureActivity activity;

    @Before
    public void start() {
        // setup() drives the activity through create, start and resume, so its list is filled
        // before any test runs.
        controller = Robolectric.buildActivity(EmailSignatureActivity.class).setup();
        activity = controller.get();
        settle();
    }

    static void settle() {
        // Runs work posted to the main looper within one second, so list and dialog changes are
        // applied before a test asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private ListView list() {
        return activity.getListView();
    }

    private String row(int position) {
        // getChildAt counts visible children, so this equals the adapter position only while the
        // list is unscrolled.
        return ((TextView) list().getChildAt(position).findViewById(Ids.text1)).getText().toString();
    }

    private String recipients(int position) {
        return ((TextView) list().getChildAt(position).findViewById(Ids.text2)).getText().toString();
    }

    static AlertDialog fill(AlertDialog dialog, String title, String text, String subject) {
        ((EditText) dialog.findViewById(Ids.editTextTemplateTitle)).setText(title);
        ((EditText) dialog.findViewById(Ids.editText1)).setText(text);
        ((EditText) dialog.findViewById(Ids.editTextSubject)).setText(subject);
        return dialog;
    }

    private void add(String title, String text, String subject) {
        activity.findViewById(Ids.btn).performClick();
        fill(ShadowAlertDialog.getLatestAlertDialog(), title, text, subject).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private void contextMenu(int position, int item) {
        list().getChildAt(position).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        settle();
    }

    // The recipient picker's answer, as ReceiversContactPicker.saveAndFinish hands it back
    static void pickerAnswers(Activity activity, String names, String numbers) {
        // Names arrive as a list, but the addresses arrive as one comma-separated string, which
        // the launch test expects split into an array.
        Intent data = new Intent().putStringArrayListExtra("names", new ArrayList<String>(Arrays.asList(names.split(","))))
                .putExtra("numbers", numbers);
        // Answers the activity started most recently, so this must directly follow the click that
        // opened the picker.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    @Test
    public void firstStartListsTheDefaultTemplate() {
        assertEquals(1, list().getCount());
        assertTrue(row(0).startsWith("Default Template"));
    }

    @Test
    public void addedTemplateIsSavedOnPauseAndListedByNameOnTheNextStart() {
        add("Zeta", "zeta text", "");
        add("alpha", "alpha text", "Alpha subject");
        assertEquals(3, list().getCount());
        // A row shows title, subject and text on separate lines; in the running session a new
        // template is appended after the existing rows.
        assertTrue(row(2).startsWith("alpha\nAlpha subject\nalpha text"));

        activity.getApplicationInfo().targetSdkVersion = 24; // a platform that refuses world-readable files
        controller.pause();
        ArrayList saved = (ArrayList) SerializationHelper.deserialize("signatures", activity);
        // The saved file keeps the session's order (Default, Zeta, alpha), and index 9 of a
        // template holds its title.
        assertEquals("alpha", ((ArrayList) saved.get(2)).get(9));

        // A fresh activity reads the file written on pause; after loading, the rows are sorted
        // ignoring case, so alpha comes before Default and Zeta.
        activity = Robolectric.buildActivity(EmailSignatureActivity.class).setup().get();
        settle();
        assertTrue(row(0).startsWith("alpha"));
        assertTrue(row(1).startsWith("Default Template"));
        assertTrue(row(2).startsWith("Zeta"));
    }

    @Test
    public void rowsAreOrderedByTitleElseSubjectIgnoringCase() {
        ArrayList signatures = new ArrayList();
        signatures.add(template("beta", ""));
        signatures.add(template("", "Alpha"));
        // A nine-field template with no title field; it must still load, and with an empty subject
        // it is listed as "Untitled Template".
        signatures.add(new ArrayList(template("", "").subList(0, 9)));
        signatures.add(new ArrayList(template("", "Gamma").subList(0, 9)));
        // Written before the next activity is built, so that activity loads these four templates
        // and not the default one.
        SerializationHelper.serialize(signatures, "signatures", activity);

        activity = Robolectric.buildActivity(EmailSignatureActivity.class).setup().get();
        settle();
        assertTrue(row(0).startsWith("Alpha"));
        assertTrue(row(1).startsWith("beta"));
        assertTrue(row(2).startsWith("Gamma"));
        assertTrue(row(3).startsWith("Untitled Template"));
    }

    /**
     * Field order: 0 text, 1 To names, 2 To addresses, 3 a count, 4 subject, 5 CC names, 6 CC
     * addresses, 7 BCC names, 8 BCC addresses, 9 title.
     */
    static ArrayList template(String title, String subject) {
        return new ArrayList(Arrays.asList("text of " + title + subject, "No recipients", null, "0", subject,
                "No CC recipients", null, "No BCC recipients", null, title));
    }

    @Test
    public void tappingARowOrEditOpensItFilledAndSavingReplacesItInPlace() {
        add("Work", "old text", "");
        // Row 1 is the added template, because row 0 holds the default one.
        list().performItemClick(list().getChildAt(1), 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("old text", ((EditText) dialog.findViewById(Ids.editText1)).getText().toString());
        ((EditText) dialog.findViewById(Ids.editText1)).setText("new text");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        // The count stays at 2 and the edited text sits in row 1, so saving replaced the template
        // rather than adding a copy.
        assertEquals(2, list().getCount());
        assertTrue(row(1).startsWith("Work\nnew text"));

        contextMenu(1, EDIT);
        assertEquals("Work", ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(Ids.editTextTemplateTitle)).getText().toString());
    }

    @Test
    public void deleteAsksAndOnlyYesRemovesTheTemplate() {
        add("Work", "text", "");
        contextMenu(1, DELETE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(2, list().getCount());

        contextMenu(1, DELETE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, list().getCount());
        assertTrue(row(0).startsWith("Default Template"));
    }

    // A template "Team" with two To recipients and one BCC recipient, as the second row
    private void addTeamTemplate() {
        activity.findViewById(Ids.btn).performClick();
        AlertDialog dialog = fill(ShadowAlertDialog.getLatestAlertDialog(), "Team", "Hello team", "Weekly");
        // Each picker button must be answered before the next one is clicked, because every answer
        // consumes the latest started activity.
        dialog.findViewById(Ids.button1).performClick();
        pickerAnswers(activity, "Ann,Bob", "ann@example.org,bob@example.org");
        dialog.findViewById(Ids.buttonBCC).performClick();
        pickerAnswers(activity, "Carl", "carl@example.org");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void launchStartsAnEmailWithTheTemplatesFields() {
        addTeamTemplate();
        contextMenu(1, LAUNCH);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"ann@example.org", "bob@example.org"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // No CC recipient was picked, so the extra is absent rather than an empty array.
        assertNull(email.getStringArrayExtra(Intent.EXTRA_CC));
        assertArrayEquals(new String[]{"carl@example.org"}, email.getStringArrayExtra(Intent.EXTRA_BCC));
        assertEquals("Weekly", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello team", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clipboardCopiesTheTextWithAToastAndTheNotification() {
        contextMenu(0, CLIPBOARD);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Row 0 is the default template, whose text is "Kind regards".
        assertEquals("Kind regards", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Template copied to the clipboard", ShadowToast.getTextOfLatestToast());
        assertEquals("Template on the clipboard", ClipboardTest.notificationTitle(activity));
    }

    @Test
    public void expandButtonShowsTheRecipientsAndCollapsesThemAgain() {
        addTeamTemplate();
        // Collapsed, the row shows only a count: 2 To recipients plus 1 BCC recipient make 3.
        assertEquals("3 Predefined Recipients", recipients(1));

        list().getChildAt(1).findViewById(Ids.expand_button).performClick();
        // To names are joined with ", ", and BCC names follow on their own line after a "[BCC]"
        // tag.
        assertEquals("Ann, Bob\n[BCC] Carl", recipients(1));
        list().getChildAt(1).findViewById(Ids.expand_button).performClick();
        assertEquals("3 Predefined Recipients", recipients(1));
    }

    @Test
    public void mainMenuShowsInfoAndOpensSettings() {
        shadowOf(activity).clickMenuItem(Ids.menu_info);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(activity.getText(Strings.info_dialog_text), shadowOf((AlertDialog) info).getMessage());
        ((AlertDialog) info).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertFalse(info.isShowing());

        shadowOf(activity).clickMenuItem(Ids.menu_settings);
        assertEquals(PreferencesScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
