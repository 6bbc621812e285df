/*
 * When the preference is clicked, opens the address in the website string in an app that can view
 * it.
 */
package unnamed;

import ixbefen.emailsignature.PreferencesScreen;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

public final class WebsiteClickListener implements Preference.OnPreferenceClickListener
{
	final PreferencesScreen screen;
	
	public WebsiteClickListener(PreferencesScreen prefScreen)
	{
		this.screen = prefScreen;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		// No chooser is used, so the system's default handler for the URI opens it.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(screen.getText(Strings.website).toString()));
		screen.startActivity(i);
		return true;
	}
	
}
