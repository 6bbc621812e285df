package unnamed;

import ixbefen.emailsignature.PreferencesScreen;

import android.preference.Preference;

/**
 * Shows the info dialog; returning true marks the click as handled.
 */
public final class InfoClickListener implements Preference.OnPreferenceClickListener
{
	final PreferencesScreen screen;
	
	public InfoClickListener(PreferencesScreen prefScreen)
	{
		this.screen = prefScreen;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		screen.showDialog(screen.infoDialogId);
		return true;
	}
}
