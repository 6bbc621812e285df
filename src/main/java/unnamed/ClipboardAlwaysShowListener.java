/*
 * Reacts to switching the "always show" clipboard setting. Switching it on posts the clipboard
 * notification at once, and switching it off records the notice as hidden and removes the
 * notification.
 */
package unnamed;

import ixbefen.emailsignature.PreferencesScreen;

import android.preference.Preference;

public final class ClipboardAlwaysShowListener implements Preference.OnPreferenceChangeListener {

    final PreferencesScreen screen;

    public ClipboardAlwaysShowListener(PreferencesScreen prefScreen) {
        this.screen = prefScreen;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        if ((Boolean) newValue) {
            // Force is set because this listener runs before the preference stores the new value,
            // so update could not yet see the setting as on.
            ClipboardNotifier.update(this.screen, true);
        } else {
            ClipboardSettings.setClipboardNotice(this.screen, false);
        }
        // Returning true lets the preference keep the new value.
        return true;
    }
}
