package unnamed;

import java.util.ArrayList;

public final class DefaultSignatures {

    /**
     * The list a first start shows: one template with no recipients, laid out as
     * EmailSignatureActivity.saveSignature lays out a template
     */
    public static ArrayList create(String noReceivers, String noCcReceivers, String noBccReceivers) {
        ArrayList signature = new ArrayList();
        signature.add("Kind regards");
        signature.add(noReceivers);
        signature.add(null);
        signature.add("0");
        signature.add("");
        signature.add(noCcReceivers);
        signature.add(null);
        signature.add(noBccReceivers);
        signature.add(null);
        signature.add("Default Template");

        ArrayList signatures = new ArrayList();
        signatures.add(signature);
        return signatures;
    }
}
