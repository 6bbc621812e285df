package ixbefen.emailsignature;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.Drawables;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.Strings;
import unnamed.SerializationHelper;
import unnamed.FinishOnClickListener;
import unnamed.StartMainAndFinishListener;
import unnamed.FinishOnCancelListener;
import unnamed.SignatureOrderComparator;
import unnamed.SignatureItemClickListener;
import unnamed.TemplateListAdapter;
import unnamed.DefaultSignatures;

/**
 * Exists only to show a dialog listing the saved signatures. Its buttons and cancel listener take
 * over from there.
 */
public class ShowSignaturesActivity extends SherlockActivity {

    public static ArrayList signatures;
    TemplateListAdapter signatureAdapter;

    public String latestId;
    public AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showSignatureDialog();
    }

    public void showSignatureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater layoutInflater =  LayoutInflater.from(this);
        View v = layoutInflater.inflate(Layouts.signatures_dialog, null);
        ListView signaturesList = (ListView) v.findViewById(Ids.signatureslist);

        builder.setIcon(Drawables.icon);

        // The "clipboard" extra changes only the dialog title.
        if (!getIntent().getBooleanExtra("clipboard", false)) {
            builder.setTitle(Strings.show_signatures_title);
        } else {
            builder.setTitle(Strings.show_signatures_title_clipboard);

        }

        builder.setNegativeButton("Cancel", new FinishOnClickListener(this));
        builder.setPositiveButton(Strings.signatures_positive_button, new StartMainAndFinishListener(this));
        builder.setOnCancelListener(new FinishOnCancelListener(this));

        signatures = (ArrayList) SerializationHelper.deserialize(getText(Strings.signatures_file).toString(), this);

        if (signatures == null) {
            //Seed the list with default template
            signatures = DefaultSignatures.create(getText(Strings.no_receivers_text).toString(), getText(Strings.no_cc_receivers_text).toString(), getText(Strings.no_bcc_receivers_text).toString());
        }


        if (signatures != null) {
            //Find the highest iteration, then sort and save the list
            latestId = "0";
            // Finds the highest iteration by numeric value, e.g. "12" beats "9" where a string
            // comparison would not. Every entry's element 3 must parse as an integer.
            for (ArrayList signature : (ArrayList<ArrayList>)signatures) {
                if (new Integer((String)signature.get(3)) > new Integer(latestId)) {
                    latestId = (String)signature.get(3);
                }
            }

            // The sorted order is written back, so the file keeps this order until the next save.
            Collections.sort(signatures, new SignatureOrderComparator(this));
            SerializationHelper.serialize(signatures, getText(Strings.signatures_file).toString(), this);
        }

        ArrayList<String> data = new ArrayList<String>();

        for (ArrayList signature : (ArrayList<ArrayList>)signatures) {
            data.add((String)signature.get(0));
        }

        signatureAdapter = new TemplateListAdapter(this, signatures);
        signaturesList.setAdapter(signatureAdapter);

        signaturesList.setOnItemClickListener(new SignatureItemClickListener(this));

        dialog = builder.setView(v).show();

    }

    /**
     * Dismisses the dialog only if it is still showing, but finishes the activity in every case.
     */
    public static void dismissDialog(ShowSignaturesActivity activity) {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        activity.finish();
    }

}
