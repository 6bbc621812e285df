/*
 * When the preference is clicked, opens a chooser to share a plain-text message naming the app,
 * with the app name as subject.
 */
package unnamed;

import ixbefen.emailsignature.PreferencesScreen;

import android.content.Intent;
import android.preference.Preference;

public final class ShareClickListener implements Preference.OnPreferenceClickListener
{
	final PreferencesScreen screen;
	
	public ShareClickListener(PreferencesScreen prefScreen)
	{
		this.screen = prefScreen;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, screen.getText(Strings.app_name).toString());
		// Example: with app name A and link L, the text becomes "Try A: L"; the CharSequences are
		// joined through string concatenation.
		i.putExtra(Intent.EXTRA_TEXT, "Try " + screen.getText(Strings.app_name) + ": " + screen.getText(Strings.more_apps_link));
		screen.startActivity(Intent.createChooser(i, "Share"));
		return true;
	}
}
