package ixbefen.emailsignature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import unnamed.AboutClickListener;
import unnamed.DialogCancelListener;
import unnamed.ClipboardAlwaysShowListener;
import unnamed.ClipboardToggleListener;
import unnamed.EmailClickListener;
import unnamed.InfoClickListener;
import unnamed.MoreAppsClickListener;
import unnamed.OptOutClickListener;
import unnamed.PaidVersionClickListener;
import unnamed.ShareClickListener;
import unnamed.WebsiteClickListener;
import unnamed.WidgetGuideClickListener;
import unnamed.WidgetGuideMenuClickListener;
import unnamed.Drawables;
import unnamed.Strings;
import unnamed.Xml;

/**
 * Settings screen built from the preference XML. Each entry is bound to its own change or click
 * listener.
 */
public class PreferencesScreen extends PreferenceActivity {

    //Constants
    public final int aboutDialogId = 1, primaryId = 1, infoDialogId = 2;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(Xml.preference_system_layout);
        setTitle(Strings.preferences_name);

        // Preferences fetched here without a null check must exist in the XML, or onCreate throws
        // a NullPointerException.
        CheckBoxPreference alwaysShowPref = (CheckBoxPreference) findPreference("alwaysShowClipboardSetting");
        alwaysShowPref.setOnPreferenceChangeListener(new ClipboardAlwaysShowListener(this));

        // This is the same key the main activity reads at start to decide whether to start the
        // clipboard monitor.
        CheckBoxPreference clipboardPref = (CheckBoxPreference) findPreference("useClipboardSetting");
        clipboardPref.setOnPreferenceChangeListener(new ClipboardToggleListener(this));

        Preference info = findPreference("infoButtonPref");
        info.setOnPreferenceClickListener(new InfoClickListener(this));

        Preference share = findPreference("shareButtonPref");
        share.setOnPreferenceClickListener(new ShareClickListener(this));

        Preference widgetGuide = findPreference("widgetGuideButtonPref");
        widgetGuide.setOnPreferenceClickListener(new WidgetGuideClickListener(this));

        Preference paidVersion = findPreference("paidVersionButtonPref");
        // This entry and the next two may be absent from the XML, so they are bound only when
        // found.
        if (paidVersion != null) {
            paidVersion.setOnPreferenceClickListener(new PaidVersionClickListener(this));
        }

        Preference optOut = findPreference("showNotificationAdsSetting");
        if (optOut != null) {
            optOut.setOnPreferenceClickListener(new OptOutClickListener(this));
        }

        Preference removeAppsIcon = findPreference("removeAppsIconButtonPref");
        if (removeAppsIcon != null) {
            removeAppsIcon.setOnPreferenceClickListener(new WidgetGuideMenuClickListener(this));
        }

        Preference moreApps = findPreference("moreAppsButtonPref");
        moreApps.setOnPreferenceClickListener(new MoreAppsClickListener(this));

        Preference about = findPreference("aboutButtonPref");
        about.setOnPreferenceClickListener(new AboutClickListener(this));

        Preference email = findPreference("emailButtonPref");
        email.setOnPreferenceClickListener(new EmailClickListener(this));

        Preference website = findPreference("websiteButtonPref");
        website.setOnPreferenceClickListener(new WebsiteClickListener(this));

    }

    @Override
    public Dialog onCreateDialog(int id) {
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // These are the same two dialogs the main activity builds. Unknown ids return null.
        switch(id) {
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
