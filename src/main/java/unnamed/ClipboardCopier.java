package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.widget.Toast;

/**
 * Contains the {@link #copyToClipboard(String, ClipboardManager, Context)} method
 */
public final class ClipboardCopier
{
	/**
	 * Copies the selected signature to the ClipboardManager
	 * @param signature the signature text
	 * @param manager the ClipboardManager
	 * @param context the calling context
	 */
	public final static void copyToClipboard(String signature, ClipboardManager manager, Context context)
	{
		manager.setText(signature);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor spe = sp.edit();
		spe.putString("lastClipboardSignature", signature);
		spe.commit();
		if(!sp.getBoolean("alwaysShowClipboardSetting", false))
			ClipboardNotifier.show(context);
		
		Toast.makeText(context, Strings.clipboard_copy_toast, Toast.LENGTH_SHORT).show();
	}
}
