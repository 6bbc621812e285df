package unnamed;

import ixbefen.emailsignature.PreferencesScreen;

import android.preference.Preference;

/**
 * Shows the about dialog; returning true marks the preference click as handled.
 */
public final class AboutClickListener implements Preference.OnPreferenceClickListener
{
	final PreferencesScreen screen;
	
	public AboutClickListener(PreferencesScreen prefScreen)
	{
		this.screen = prefScreen;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		screen.showDialog(screen.aboutDialogId);
		return true;
	}
}
