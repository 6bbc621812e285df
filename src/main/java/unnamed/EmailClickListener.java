/*
 * When the preference is clicked, opens a chooser to write an e-mail to the email_address string,
 * with the app name as subject and the email_autotext string as body.
 */
package unnamed;

import ixbefen.emailsignature.PreferencesScreen;

import android.content.Intent;
import android.preference.Preference;

public final class EmailClickListener implements Preference.OnPreferenceClickListener
{
	final PreferencesScreen screen;
	
	public EmailClickListener(PreferencesScreen prefScreen)
	{
		this.screen = prefScreen;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		Intent i = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type limits the chooser to apps that handle e-mail messages.
		i.setType("message/rfc822");
		// EXTRA_EMAIL expects an array of addresses; here it holds one.
		i.putExtra(Intent.EXTRA_EMAIL, new String[] {screen.getText(Strings.email_address).toString()});
		i.putExtra(Intent.EXTRA_SUBJECT, screen.getText(Strings.app_name).toString());
		i.putExtra(Intent.EXTRA_TEXT, screen.getText(Strings.email_autotext).toString());
		screen.startActivity(Intent.createChooser(i, "Send e-mail"));
		// Returning true marks the click as handled.
		return true;
	}
}
