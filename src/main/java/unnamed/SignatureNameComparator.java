/*
 * Orders templates, each a list of fields, case-insensitively by the name a row shows: the title
 * at index 9 if present and non-empty, else the subject at index 4, else Untitled Template.
 */
package unnamed;

import ixbefen.emailsignature.EmailSignatureActivity;

import java.util.ArrayList;
import java.util.Comparator;

public final class SignatureNameComparator implements Comparator {

    final EmailSignatureActivity activity;

    public SignatureNameComparator(EmailSignatureActivity emailSignatureActivity) {
        this.activity = emailSignatureActivity;
    }

    @Override
    public final int compare(Object firstObject, Object secondObject) {
        return name((ArrayList) firstObject).compareToIgnoreCase(name((ArrayList) secondObject));
    }

    // The name a row shows (TemplateListAdapter.bindRow): the title, else the subject
    private static String name(ArrayList signature) {
        // The size check stops a template with fewer than ten fields, which has no title slot,
        // from throwing on get(9).
        if (signature.size() > 9 && signature.get(9) != null && !signature.get(9).equals("")) {
            return (String) signature.get(9);
        }
        if (signature.get(4) != null && !signature.get(4).equals("")) {
            return (String) signature.get(4);
        }
        // Example: a template with title "" and subject "hello" compares as "hello" against one
        // titled "Alpha", so Alpha sorts first.
        return "Untitled Template";
    }
}
