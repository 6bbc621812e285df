/*
 * Starts the ClipboardMonitor service when the clipboard setting is switched on, and stops it when
 * the setting is switched off. Switching off also records the notice as hidden and removes the
 * notification.
 */
package unnamed;

import ixbefen.emailsignature.ClipboardMonitor;
import ixbefen.emailsignature.PreferencesScreen;

import android.content.Intent;
import android.preference.Preference;

public final class ClipboardToggleListener implements Preference.OnPreferenceChangeListener {

    final PreferencesScreen screen;

    public ClipboardToggleListener(PreferencesScreen prefScreen) {
        this.screen = prefScreen;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // One explicit intent names the service for both starting and stopping.
        Intent monitor = new Intent(this.screen, ClipboardMonitor.class);
        if ((Boolean) newValue) {
            this.screen.startService(monitor);
        } else {
            this.screen.stopService(monitor);
            ClipboardSettings.setClipboardNotice(this.screen, false);
        }
        // Returning true lets the preference keep the new value.
        return true;
    }
}
