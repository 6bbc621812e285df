/*
 * Opens the address read from the screen's Strings.more_apps_link text in a viewing activity when
 * the preference is clicked, using the held screen both to look up the text and to start the
 * activity.
 */
package unnamed;

import ixbefen.emailsignature.PreferencesScreen;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

public final class MoreAppsClickListener implements Preference.OnPreferenceClickListener
{
	final PreferencesScreen screen;
	
	public MoreAppsClickListener(PreferencesScreen prefScreen)
	{
		this.screen = prefScreen;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(screen.getText(Strings.more_apps_link).toString()));
		screen.startActivity(i);
		// Returning true tells Android the click has been handled.
		return true;
	}
	
}
