/*
 * Turns a stored template into an e-mail intent and lets the user pick the mail app from a
 * chooser. Recipients come from fields 2, 6 and 8, the subject from field 4 and the body from
 * field 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public final class SignatureSender {

    /**
     * Starts an e-mail with the template's recipients, subject and text
     */
    public static void send(Activity activity, ArrayList signature) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        putReceivers(intent, Intent.EXTRA_EMAIL, (String) signature.get(2));
        putReceivers(intent, Intent.EXTRA_CC, (String) signature.get(6));
        putReceivers(intent, Intent.EXTRA_BCC, (String) signature.get(8));
        intent.putExtra(Intent.EXTRA_SUBJECT, (String) signature.get(4));
        intent.putExtra(Intent.EXTRA_TEXT, (String) signature.get(0));
        activity.startActivity(Intent.createChooser(intent, "Send e-mail"));
    }

    /**
     * A null or empty recipient field adds no extra. Otherwise the comma-separated string becomes
     * an array: "a@x,b@y" gives two addresses, and any spaces around them are kept.
     */
    private static void putReceivers(Intent intent, String extra, String numbers) {
        if (numbers != null && !numbers.equals("")) {
            intent.putExtra(extra, numbers.split(","));
        }
    }
}
