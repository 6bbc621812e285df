package ixbefen.emailsignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import contacts.ContactsStandIn;
import ixbefen.helperclasses.ReceiversContactPicker;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ContactPickerIds;
import unnamed.Ids;

@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {

    private EmailSignatureActivity activity;
    private AlertDialog templateDialog;
    private Intent pickerIntent;
    private ReceiversContactPicker picker;
    private AlertDialog pickerDialog;

    @Before
    public void contactsAndTemplateDialog() {
        // ContactsStandIn is registered under the contacts authority, so the picker's queries read
        // the rows inserted here.
        Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        ContentResolver resolver = Robolectric.setupActivity(Activity.class).getContentResolver();
        // Inserted out of name order. The picker sorts by name, giving Ann, Bob, Carl at positions
        // 0, 1, 2.
        String[][] contacts = {{"1", "Carl Clark", "carl@example.org"}, {"2", "Ann Archer", "ann@example.org"}, {"3", "Bob Baker", "bob@example.org"}};
        for (String[] contact : contacts) {
            insert(resolver, contact[0], contact[1], Email.CONTENT_ITEM_TYPE, contact[2]);
        }
        ContentValues group = new ContentValues();
        group.put(ContactsContract.Groups.TITLE, "Team");
        String groupId = resolver.insert(ContactsContract.Groups.CONTENT_URI, group).getLastPathSegment();
        // Carl and Ann belong to "Team"; Bob does not.
        insert(resolver, "1", "Carl Clark", GroupMembership.CONTENT_ITEM_TYPE, groupId);
        insert(resolver, "2", "Ann Archer", GroupMembership.CONTENT_ITEM_TYPE, groupId);

        activity = Robolectric.buildActivity(EmailSignatureActivity.class).setup().get();
        activity.findViewById(Ids.btn).performClick();
        templateDialog = TemplateListTest.fill(ShadowAlertDialog.getLatestAlertDialog(), "Team", "Hello", "");
    }

    private static void insert(ContentResolver resolver, String contactId, String name, String mimetype, String data) {
        ContentValues row = new ContentValues();
        row.put(Email.CONTACT_ID, contactId);
        row.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        row.put(ContactsContract.Data.MIMETYPE, mimetype);
        row.put(Email.DATA, data);
        resolver.insert(ContactsContract.Data.CONTENT_URI, row);
    }

    /**
     * The picker is built from the intent the field's button started, so it receives that field's
     * "numbers" extra.
     */
    private void openPicker(int button) {
        templateDialog.findViewById(button).performClick();
        pickerIntent = shadowOf(activity).getNextStartedActivity();
        picker = Robolectric.buildActivity(ReceiversContactPicker.class, pickerIntent).setup().get();
        pickerDialog = ShadowAlertDialog.getLatestAlertDialog();
        TemplateListTest.settle();
    }

    private ListView pickerList(int id) {
        return (ListView) pickerDialog.findViewById(id);
    }

    private void check(int position) {
        ListView all = pickerList(ContactPickerIds.all_contacts);
        all.performItemClick(all.getChildAt(position), position, position);
    }

    private void answer(int button) {
        pickerDialog.getButton(button).performClick();
        TemplateListTest.settle();
        assertTrue(picker.isFinishing());
        // The picker's result is fed back to the template activity by hand.
        shadowOf(activity).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private String field(int id) {
        return ((TextView) templateDialog.findViewById(id)).getText().toString();
    }

    @Test
    public void checkedContactsFillTheToFieldAndStartCheckedOnReopening() {
        openPicker(Ids.button1);
        ListView all = pickerList(ContactPickerIds.all_contacts);
        assertEquals(3, all.getCount());
        assertEquals("Ann Archer\nann@example.org", ((TextView) ((android.view.ViewGroup) all.getChildAt(0)).getChildAt(0)).getText().toString());

        ((EditText) pickerDialog.findViewById(ContactPickerIds.search_box)).setText("bo");
        // Filtering completes later, so the count is polled rather than read at once.
        ClipboardTest.waitFor(() -> pickerList(ContactPickerIds.all_contacts).getCount() == 1);
        assertEquals("Bob Baker\nbob@example.org", all.getAdapter().getItem(0));
        ((EditText) pickerDialog.findViewById(ContactPickerIds.search_box)).setText("");
        ClipboardTest.waitFor(() -> pickerList(ContactPickerIds.all_contacts).getCount() == 3);

        // Carl is checked before Ann, yet the field lists Ann first.
        check(2);
        check(0);
        assertEquals("Pick recipients (2)", shadowOf(pickerDialog).getTitle().toString());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Ann Archer, Carl Clark", field(Ids.textView1));
        templateDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TemplateListTest.settle();
        // Element 2 of a saved template holds the To addresses joined by commas.
        ArrayList saved = (ArrayList) EmailSignatureActivity.getSignatures().get(1);
        assertEquals("ann@example.org,carl@example.org", saved.get(2));

        activity.showSignatureDialog(saved);
        templateDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reopening hands the saved addresses back: rows 0 (Ann) and 2 (Carl) start checked, Bob
        // does not.
        openPicker(Ids.button1);
        all = pickerList(ContactPickerIds.all_contacts);
        assertTrue(((CheckBox) all.getChildAt(0).findViewById(ContactPickerIds.checkbox1)).isChecked());
        assertFalse(((CheckBox) all.getChildAt(1).findViewById(ContactPickerIds.checkbox1)).isChecked());
        assertTrue(((CheckBox) all.getChildAt(2).findViewById(ContactPickerIds.checkbox1)).isChecked());
    }

    @Test
    public void groupsAddTheirMembersAndTheSelectedTabRemovesThem() {
        openPicker(Ids.buttonCC);
        TabHost tabs = (TabHost) pickerDialog.findViewById(ContactPickerIds.TabHost01);
        tabs.setCurrentTab(2);
        // Position 0 is "Team", so both of its members, Ann and Carl, are selected.
        pickerList(ContactPickerIds.groups_list).performItemClick(null, 0, 0);
        assertEquals(2, ReceiversContactPicker.getSelectedNumbers().size());

        tabs.setCurrentTab(1);
        ListView selected = pickerList(ContactPickerIds.selected_list);
        assertEquals("ann@example.org", selected.getAdapter().getItem(0));
        // Clicking a row in the selected tab removes that address.
        selected.performItemClick(null, 0, 0);
        assertEquals(1, selected.getCount());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Carl Clark", field(Ids.textViewCC));
        assertEquals("carl@example.org", activity.ccNumbers);
    }

    @Test
    public void cancelLeavesTheFieldAndOkWithNoneChosenClearsIt() {
        // Position 1 is Bob.
        openPicker(Ids.buttonBCC);
        check(1);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Bob Baker", field(Ids.textViewBCC));

        openPicker(Ids.buttonBCC);
        // Clicking Bob again unticks him, but Cancel leaves the field and addresses as they were.
        check(1);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Bob Baker", field(Ids.textViewBCC));
        assertEquals("bob@example.org", activity.bccNumbers);

        openPicker(Ids.buttonBCC);
        // Unticking Bob and pressing OK with none chosen clears the field; the addresses become
        // null.
        check(1);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("No BCC recipients", field(Ids.textViewBCC));
        assertEquals(null, activity.bccNumbers);
    }
}
