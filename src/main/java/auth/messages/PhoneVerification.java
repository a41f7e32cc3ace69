/*
 * Holds a verification id and code and converts them to and from a two-element list with fixed
 * positions: index 0 is the id and index 1 is the code.
 */
package auth.messages;

import java.util.ArrayList;

public final class PhoneVerification {
    public String verificationId;
    public String verificationCode;

    public PhoneVerification() {
    }

    /**
     * Reads index 0 first and throws IllegalStateException there if it is null, so a null id is
     * reported even when the code is also null. A list shorter than the position being read throws
     * IndexOutOfBoundsException.
     */
    public static PhoneVerification fromList(ArrayList arrayList) {
        PhoneVerification phoneVerification = new PhoneVerification();
        String verificationId = (String) arrayList.get(0);
        if (verificationId != null) {
            phoneVerification.verificationId = verificationId;
            String verificationCode = (String) arrayList.get(1);
            if (verificationCode != null) {
                phoneVerification.verificationCode = verificationCode;
                return phoneVerification;
            }
            throw new IllegalStateException("Nonnull field \"verificationCode\" is null.");
        }
        throw new IllegalStateException("Nonnull field \"verificationId\" is null.");
    }

    /**
     * Writes the fields in the order fromList reads them, without checking either for null.
     */
    public final ArrayList toList() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(verificationId);
        arrayList.add(verificationCode);
        return arrayList;
    }
}
