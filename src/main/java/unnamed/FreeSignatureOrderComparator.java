/*
 * Orders list rows by the integer parsed from element 3, largest first.
 */
package unnamed;

import ixbefen.emailsignature.ShowSignaturesActivity;

import java.util.ArrayList;
import java.util.Comparator;

public final class FreeSignatureOrderComparator implements Comparator {
    final ShowSignaturesActivity activity;

    public FreeSignatureOrderComparator(ShowSignaturesActivity showSignaturesActivity) {
        this.activity = showSignaturesActivity;
    }

    @Override
    public final int compare(Object firstObject, Object secondObject) {
        ArrayList<String> a = (ArrayList) firstObject;
        ArrayList<String> b = (ArrayList) secondObject;
        // Swapping a and b makes the order descending: if a holds "5" and b holds "2", the result
        // is negative, so a sorts first; a non-numeric entry throws NumberFormatException.
        return new Integer((String) b.get(3)).compareTo(new Integer((String) a.get(3)));
    }
}
