package ixbefen.helperclasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ContactCheckItemClickListener;
import unnamed.ContactPickerCancelListener;
import unnamed.ContactPickerIds;
import unnamed.ContactPickerOkListener;
import unnamed.ContactRowIds;
import unnamed.ContactSearchWatcher;
import unnamed.GroupSelectListener;
import unnamed.SelectedContactRemoveListener;
import unnamed.Strings;

/**
 * Picks the recipients of a template field from the contacts that have an e-mail. The caller hands
 * in the e-mails already chosen as the extra "numbers"; OK hands back "names" and "numbers".
 */
public class ReceiversContactPicker extends Activity {

    //The contact id of each address, at the same positions as allNumbers
    public static ArrayList contactIds;

    /**
     * Static so the listener classes reach them through the getters below; onCreate rebuilds them
     * each time. allNames, allNumbers and contactIds hold one entry per address at the same index.
     */
    private static ArrayList allNumbers, allNames, selectedNumbers, groupMembers;

    private ArrayAdapter contactAdapter, selectedAdapter;
    private AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        allNumbers = new ArrayList();
        allNames = new ArrayList();
        contactIds = new ArrayList();
        ArrayList rows = new ArrayList();
        // Sorted by display name, so list row i, allNames[i] and allNumbers[i] describe the same
        // address. A contact with two addresses gives two rows.
        Cursor emails = getContentResolver().query(Email.CONTENT_URI,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME, Email.DATA, Email.CONTACT_ID}, null, null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        while (emails.moveToNext()) {
            allNames.add(emails.getString(0));
            allNumbers.add(emails.getString(1));
            contactIds.add(emails.getString(2));
            // Row text is "name\naddress". extractEmail takes what follows the last newline, so
            // the address must stay last.
            rows.add(emails.getString(0) + "\n" + emails.getString(1));
        }
        emails.close();

        groupMembers = new ArrayList();
        ArrayList groupTitles = new ArrayList();
        Cursor groups = getContentResolver().query(ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.TITLE}, null, null, ContactsContract.Groups.TITLE + " ASC");
        while (groups.moveToNext()) {
            groupTitles.add(groups.getString(1));
            ArrayList members = new ArrayList();
            // One query per group, giving the contact ids of its members. groupMembers[i] belongs
            // to groupTitles[i], which is position i of the groups list.
            Cursor memberships = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    new String[]{GroupMembership.CONTACT_ID},
                    ContactsContract.Data.MIMETYPE + "=? AND " + GroupMembership.GROUP_ROW_ID + "=?",
                    new String[]{GroupMembership.CONTENT_ITEM_TYPE, groups.getString(0)}, null);
            while (memberships.moveToNext()) {
                members.add(memberships.getString(0));
            }
            memberships.close();
            groupMembers.add(members);
        }
        groups.close();

        //The addresses handed in start checked
        selectedNumbers = new ArrayList();
        String numbers = getIntent().getStringExtra("numbers");
        if (numbers != null) {
            // Split on "," with no trimming, so an address must match exactly. Addresses handed in
            // that no contact has are dropped. The rest are kept in contact order.
            List chosen = Arrays.asList(numbers.split(","));
            for (Object number : allNumbers) {
                // An address listed under two contacts is selected only once.
                if (chosen.contains(number) && !selectedNumbers.contains(number)) {
                    selectedNumbers.add(number);
                }
            }
        }

        View v = LayoutInflater.from(this).inflate(ContactRowIds.receivers_layout, null);
        TabHost tabHost = (TabHost) v.findViewById(ContactPickerIds.TabHost01);
        // setup() must run before addTab when the TabHost is not hosted by a TabActivity.
        tabHost.setup();
        tabHost.addTab(tabHost.newTabSpec("all").setIndicator("All").setContent(ContactPickerIds.all_contacts));
        tabHost.addTab(tabHost.newTabSpec("selected").setIndicator("Selected").setContent(ContactPickerIds.selected_list_layout));
        tabHost.addTab(tabHost.newTabSpec("groups").setIndicator("Groups").setContent(ContactPickerIds.groups_list_layout));

        contactAdapter = new ContactAdapter(this, rows);
        ListView contactList = (ListView) v.findViewById(ContactPickerIds.all_contacts);
        contactList.setAdapter(contactAdapter);
        contactList.setOnItemClickListener(new ContactCheckItemClickListener(this));
        ((EditText) v.findViewById(ContactPickerIds.search_box)).addTextChangedListener(new ContactSearchWatcher(this));

        // The adapter wraps selectedNumbers itself, so edits to that list show once the adapter is
        // notified.
        selectedAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, selectedNumbers);
        ListView selectedList = (ListView) v.findViewById(ContactPickerIds.selected_list);
        selectedList.setAdapter(selectedAdapter);
        selectedList.setOnItemClickListener(new SelectedContactRemoveListener(this));

        ListView groupsList = (ListView) v.findViewById(ContactPickerIds.groups_list);
        groupsList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, groupTitles));
        groupsList.setOnItemClickListener(new GroupSelectListener(this));

        // onCreate sets no content view; the whole picker lives in this dialog.
        dialog = new AlertDialog.Builder(this)
                .setTitle(Strings.receiver_picker_name)
                .setView(v)
                .setPositiveButton("OK", new ContactPickerOkListener(this))
                .setNegativeButton("Cancel", new ContactPickerCancelListener(this))
                .show();
        // Must follow show(), since refreshTitle uses the dialog field.
        refreshTitle(this);
    }

    public static ArrayList getAllNumbers() {
        return allNumbers;
    }

    public static ArrayList getSelectedNumbers() {
        return selectedNumbers;
    }

    public static ArrayList getGroupMembers() {
        return groupMembers;
    }

    public static ArrayAdapter getContactAdapter(ReceiversContactPicker picker) {
        return picker.contactAdapter;
    }

    public static ArrayAdapter getSelectedAdapter(ReceiversContactPicker picker) {
        return picker.selectedAdapter;
    }

    /**
     * The address that a row of the all-contacts list shows below the name
     */
    public static String extractEmail(View row) {
        String text = ((TextView) ((RelativeLayout) row).getChildAt(0)).getText().toString();
        // With no newline, lastIndexOf gives -1 and the whole text is returned.
        return text.substring(text.lastIndexOf('\n') + 1);
    }

    public static void refreshTitle(ReceiversContactPicker picker) {
        // Two chosen gives e.g. "Pick recipients (2)".
        picker.dialog.setTitle(picker.getText(Strings.receiver_picker_name) + " (" + selectedNumbers.size() + ")");
    }

    public static void saveAndFinish(ReceiversContactPicker picker) {
        ArrayList<String> names = new ArrayList<String>();
        StringBuilder numbers = new StringBuilder();
        for (Object number : selectedNumbers) {
            // Names follow selectedNumbers order. An address shared by two contacts takes the name
            // at its first index.
            names.add((String) allNames.get(allNumbers.indexOf(number)));
            numbers.append(numbers.length() == 0 ? "" : ",").append(number);
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("names", names);
        data.putExtra("numbers", numbers.toString());
        picker.setResult(RESULT_OK, data);
        picker.finish();
    }

    //A row of the all-contacts list: the contact's name and address, checked where it is chosen
    static final class ContactAdapter extends ArrayAdapter {

        ContactAdapter(Context context, List rows) {
            super(context, ContactRowIds.contact_item, rows);
        }

        /**
         * The check state is re-derived from selectedNumbers on every bind, so a recycled row
         * never keeps an old tick.
         */
        @Override
        public View getView(int position, View row, ViewGroup parent) {
            if (row == null) {
                row = LayoutInflater.from(getContext()).inflate(ContactRowIds.contact_item, parent, false);
            }
            ((TextView) ((RelativeLayout) row).getChildAt(0)).setText((String) getItem(position));
            ((CheckBox) row.findViewById(ContactPickerIds.checkbox1)).setChecked(selectedNumbers.contains(extractEmail(row)));
            return row;
        }
    }
}
