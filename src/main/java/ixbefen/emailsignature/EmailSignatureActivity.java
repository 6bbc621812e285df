package ixbefen.emailsignature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ClipboardCopier;
import unnamed.ClipboardSettings;
import unnamed.CcButtonListener;
import unnamed.BccButtonListener;
import unnamed.DefaultSignatures;
import unnamed.Drawables;
import unnamed.Ids;
import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;
import unnamed.Layouts;
import unnamed.Menus;
import unnamed.NewSignatureClickListener;
import unnamed.SaveSignatureClickListener;
import unnamed.SerializationHelper;
import unnamed.SignatureSender;
import unnamed.SignatureNameComparator;
import unnamed.Strings;
import unnamed.TemplateListAdapter;
import unnamed.DeleteConfirmListener;
import unnamed.ReceiverButtonListener;
import unnamed.DialogCancelListener;

/**
 * Lists the saved signatures sorted by name, and edits, deletes, sends or copies them through the
 * list's context menu. Each signature is an ArrayList of Strings in this order: 0 text, 1 receiver
 * names, 2 receiver numbers, 3 iteration, 4 subject, 5 cc names, 6 cc numbers, 7 bcc names, 8 bcc
 * numbers, 9 template title.
 */
public class EmailSignatureActivity extends SherlockListActivity {

    /**
     * These views are rebound each time showSignatureDialog inflates a dialog, so onActivityResult
     * always updates the dialog that is open now.
     */
    public TextView receiversView, ccReceiversView, bccReceiversView;

    //Currently selected receiversNumbers
    public String receiverNumbers, ccNumbers, bccNumbers;

    //Constants
    final int firstChoice = 1, secondChoice = 2;
    final int thirdChoice = 3, fourthChoice = 4;
    final int fifthChoice = 5, sixthChoice = 6;
    final int seventhChoice = 7;
    final int aboutDialogId = 1, infoDialogId = 2;
    /**
     * These must stay final with constant values, because onActivityResult uses them as case
     * labels.
     */
    public final int requestReceivers = 11, requestCcReceivers = 12, requestBccReceivers = 13;
    public TemplateListAdapter signatureAdapter;
    boolean isActive = true;

    private ListView listView;

    ClipboardManager clipboardManager;

    /**
     * This is static so that listeners reach the same list through getSignatures. onPause writes
     * it back to the signatures file.
     */
    private static ArrayList signatures;

    public static ArrayList getSignatures() {
        return signatures;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("Started the schedule activity");
        setContentView(Layouts.main);

        listView = getListView();
        // A null result means no list was read, so the default signatures take its place.
        signatures = (ArrayList) SerializationHelper.deserialize(getText(Strings.signatures_file).toString(), this);

        if (signatures == null) {
            //Seed the list with default template
            signatures = DefaultSignatures.create(getText(Strings.no_receivers_text).toString(), getText(Strings.no_cc_receivers_text).toString(), getText(Strings.no_bcc_receivers_text).toString());
        }

        // The list is sorted by name on every start, whatever order the file holds.
        Collections.sort(signatures, new SignatureNameComparator(this));
        signatureAdapter = new TemplateListAdapter(this, signatures);
        this.setListAdapter(signatureAdapter);

        Button addButton = (Button) findViewById(Ids.btn);
        addButton.setOnClickListener(new NewSignatureClickListener(this));

        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnItemLongClickListener(new ItemLongClickListener(this));

        registerForContextMenu(listView);

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // An unset preference counts as enabled, so the clipboard monitor runs on first launch.
        boolean isEnabled = preferences.getBoolean("useClipboardSetting", true);

        if (isEnabled) {
            ClipboardSettings.setClipboardNotice(this, false);
            startService(new Intent(this, ClipboardMonitor.class));
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        System.out.println("Starting context menu");
        menu.setHeaderTitle(Strings.context_title);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(Menus.signature_context_menu, menu);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // This stays true only for items not handled below, which go on to the superclass. Handled
        // items return true to consume the event.
        boolean forward = true;

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        //info.targetView = the selected list item view
        //info.position = index of the list item (positio in adapter)
        if (item.getItemId() == Ids.delete) {
            forward = false;
            // info.id is used as an index into signatures, so the adapter's item ids must equal
            // list positions.
            long selectedId = info.id;
            System.out.println("Delete id: " + selectedId);
            //Prompt user to confirm first
            new AlertDialog.Builder(this)
                    .setTitle("Delete template")
                    .setMessage("Are you sure you want to delete this entry?")
                    .setPositiveButton("Yes", new DeleteConfirmListener(this, selectedId))
                    .setNegativeButton("No", new DialogCancelListener(this))
                    .show();

        } else if (item.getItemId() == Ids.edit) {

            forward = false;
            long selectedId = info.id;
            System.out.println("Editing item: " + selectedId);
            ArrayList selectedSignature = (ArrayList) signatures.get((int) selectedId);
            System.out.println(selectedSignature.toString());

            //Create an edit dialog here
            showSignatureDialog(selectedSignature);

        } else if (item.getItemId() == Ids.launch) {

            forward = false;
            long selectedId = info.id;
            ArrayList selectedSignature = (ArrayList) signatures.get((int) selectedId);
            SignatureSender.send(this, selectedSignature);

        } else if (item.getItemId() == Ids.clipboard) {

            forward = false;
            long selectedId = info.id;
            ArrayList selectedSignature = (ArrayList) signatures.get((int) selectedId);
            // Only the signature text, element 0, is copied.
            ClipboardCopier.copyToClipboard((String)selectedSignature.get(0), clipboardManager, this);

        }

        if (forward)
            return super.onContextItemSelected(item);

        return true;
    }

    /**
     * Adds the signature to the list. If the iteration parameter is not null then we must
     * be dealing with an update rather than newly created signature
     */
    public final void saveSignature(String title, String text, String subject, String currentReceivers,
                               String currentNumbers, String cc, String ccNumbers, String bcc, String bccNumbers, ArrayList iteration) {

        //Set the signature properties
        ArrayList newSignature = new ArrayList();
        // Elements must be appended in the order given above. The dialog and the other readers
        // fetch them by index.
        newSignature.add(text);
        newSignature.add(currentReceivers);
        newSignature.add(currentNumbers);

        System.out.println("Adding: " + text + " : " + currentReceivers + " : " + currentNumbers);

        //Save signature to the list
        if (iteration != null) {
            //Insert with last iteration
            newSignature.add(iteration.get(3));
            // An edited entry replaces the old one at its position and keeps the old iteration
            // value at index 3.
            signatures.set(signatures.indexOf(iteration), newSignature);

        } else {
            //Create a new iteration
            newSignature.add("0");
            // A new entry gets iteration "0" and goes to the end of the list. It stays there until
            // the next start sorts the list.
            signatures.add(newSignature);

        }

        // These fields are appended after the entry is already in the list. The list holds this
        // same ArrayList object, so it sees them.
        newSignature.add(subject);
        newSignature.add(cc);
        newSignature.add(ccNumbers);
        newSignature.add(bcc);
        newSignature.add(bccNumbers);
        newSignature.add(title);

        // This only refreshes the view. Writing to storage happens in onPause.
        signatureAdapter.notifyDataSetChanged();

    }

    /**
     * Opens the new/edit dialog. A null iteration means a new signature; otherwise the fields are
     * filled from that entry.
     */
    public final void showSignatureDialog(ArrayList iteration) {
        if (iteration != null) {

            System.out.println("Opening dialog for editing existing item: " + iteration.toString());
        }

        //Show the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        
        LayoutInflater layoutInflater =  LayoutInflater.from(this);
        View v = layoutInflater.inflate(Layouts.new_signature_dialog, null);
        builder.setView(v);
        builder.setIcon(Drawables.icon);

        final EditText textET = (EditText) v.findViewById(Ids.editText1);
        final EditText subjectET = (EditText) v.findViewById(Ids.editTextSubject);
        final EditText templateTitle = (EditText) v.findViewById(Ids.editTextTemplateTitle);

        if (iteration == null) {
            builder.setTitle(Strings.new_item_dialog_title);
        } else {
            //Edit dialog
            builder.setTitle(Strings.edit_item_dialog_title);
            textET.setText((CharSequence) iteration.get(0));
            subjectET.setText((CharSequence) iteration.get(4));

            try {
                // Entries saved before index 9 existed have only nine elements, so a missing title
                // leaves the field empty.
                templateTitle.setText((CharSequence) iteration.get(9));
            } catch (IndexOutOfBoundsException e) {
                //Older signatures have no template title
            }
        }

        //Receiver views
        receiversView = (TextView) v.findViewById(Ids.textView1);
        ccReceiversView = (TextView) v.findViewById(Ids.textViewCC);
        bccReceiversView = (TextView) v.findViewById(Ids.textViewBCC);

        if (iteration != null) {
            receiversView.setText((CharSequence) iteration.get(1));
            receiverNumbers = (String) iteration.get(2);

            ccReceiversView.setText((CharSequence) iteration.get(5));
            ccNumbers = (String) iteration.get(6);

            bccReceiversView.setText((CharSequence) iteration.get(7));
            bccNumbers = (String) iteration.get(8);

        } else {
            // A new signature starts with no receivers. A null numbers field marks that none are
            // chosen.
            receiversView.setText(Strings.no_receivers_text);
            receiverNumbers = null;

            ccReceiversView.setText(Strings.no_cc_receivers_text);
            ccNumbers = null;

            bccReceiversView.setText(Strings.no_bcc_receivers_text);
            bccNumbers = null;
        }

        //Listener for the the receiver
        final Button confirmButton = (Button) v.findViewById(Ids.button1);
        confirmButton.setOnClickListener(new ReceiverButtonListener(this));

        final Button ccButton = (Button) v.findViewById(Ids.buttonCC);
        ccButton.setOnClickListener(new CcButtonListener(this));

        final Button bccButton = (Button) v.findViewById(Ids.buttonBCC);
        bccButton.setOnClickListener(new BccButtonListener(this));

        builder.setNegativeButton(Strings.new_item_dialog_button_negative, new DialogCancelListener(this));
        // One listener serves both new and edit. It receives the original entry, or null for a new
        // one.
        builder.setPositiveButton((iteration != null ? Strings.edit_item_dialog_button_positive : Strings.new_item_dialog_button_positive), new SaveSignatureClickListener(this, iteration, templateTitle, textET, subjectET));

        builder.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("Activity Returned: " + requestCode + " " + resultCode + " " + RESULT_OK);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case (requestReceivers):
                    // The picker's empty list prints as "[]", so the field falls back to the
                    // no-receivers text and the numbers are cleared. A non-empty list is shown
                    // without brackets, e.g. [Ann, Bob] becomes "Ann, Bob".
                    if (data.getExtras().getStringArrayList("names").toString().equals("[]")) {
                        receiversView.setText(getText(Strings.no_receivers_text).toString());
                        receiverNumbers = null;
                    } else {
                        receiversView.setText(data.getExtras().getStringArrayList("names").toString().replace("[", "").replace("]", ""));
                        receiversView.refreshDrawableState();
                        receiverNumbers = data.getExtras().getString("numbers");
                    }
                    System.out.println("currentNumbers set to:" + receiverNumbers);
                    break;

                case (requestCcReceivers):

                    if (data.getExtras().getStringArrayList("names").toString().equals("[]")) {
                        ccReceiversView.setText(getText(Strings.no_cc_receivers_text).toString());
                        ccNumbers = null;
                    } else {
                        ccReceiversView.setText(data.getExtras().getStringArrayList("names").toString().replace("[", "").replace("]", ""));
                        ccReceiversView.refreshDrawableState();
                        ccNumbers = data.getExtras().getString("numbers");
                    }
                    System.out.println("currentNumbers CC set to:" + ccNumbers);
                    break;

                case (requestBccReceivers):

                    if (data.getExtras().getStringArrayList("names").toString().equals("[]")) {
                        bccReceiversView.setText(getText(Strings.no_bcc_receivers_text).toString());
                        bccNumbers = null;
                    } else {
                        bccReceiversView.setText(data.getExtras().getStringArrayList("names").toString().replace("[", "").replace("]", ""));
                        bccReceiversView.refreshDrawableState();
                        bccNumbers = data.getExtras().getString("numbers");
                    }
                    System.out.println("currentNumbers BCC set to:" + bccNumbers);
                    break;
            }
        }

    }

    @Override
    public void onPause() {
        // The list is written on every pause, so changes made while visible survive if the process
        // is later killed.
        SerializationHelper.serialize(signatures, getText(Strings.signatures_file).toString(), this);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(Menus.info_button_action_bar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {

        // Home skips the checks below. Every item, handled or not, is still passed to the
        // superclass.
        if (item.getItemId() != android.R.id.home) {
            if (item.getItemId() == Ids.menu_info) {
                showDialog(infoDialogId);
            } else if (item.getItemId() == Ids.menu_settings) {
                startActivity(new Intent(this, PreferencesScreen.class));
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        switch (id) {
            // Reached through showDialog. An unknown id yields null.
            case aboutDialogId:
                builder.setTitle(getText(Strings.about_dialog_title));
                builder.setMessage(getText(Strings.about_dialog_text));
                builder.setIcon(Drawables.icon);
                builder.setNeutralButton("OK", new DialogCancelListener(this));
                dialog = builder.create();
                break;
            case infoDialogId:
                builder.setTitle(getText(Strings.info_dialog_title));
                builder.setMessage(getText(Strings.info_dialog_text));
                builder.setIcon(Drawables.icon);
                builder.setNeutralButton("OK", new DialogCancelListener(this));
                dialog = builder.create();
                break;

            default:
                dialog = null;
                break;
        }
        return dialog;
    }

}
