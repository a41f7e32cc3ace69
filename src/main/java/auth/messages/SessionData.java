/*
 * Carries a session record as a five-element list: three numeric fields at indexes 0 to 2, an
 * access token at 3 and a required secret key at 4. fromList and toList use the same positions, so
 * converting a list to an object and back keeps the field order.
 */
package auth.messages;

import java.util.ArrayList;

public final class SessionData {
    public Long localId;
    public Long createdAt;
    public Long expiresAt;
    public String accessToken;
    public String secretKey;

    public SessionData() {
    }

    /**
     * Reads indexes 0 to 4 in order. Only secretKey is required, and its IllegalStateException is
     * raised after every other field has been read.
     */
    public static SessionData fromList(ArrayList arrayList) {
        SessionData sessionData = new SessionData();
        // Numeric values may arrive as Integer or Long
        Object localIdValue = arrayList.get(0);
        // An Integer 42 is widened to 42L and null stays null. A value that is neither Integer nor
        // Long fails the Long cast with ClassCastException.
        sessionData.localId = localIdValue == null ? null
                : Long.valueOf(localIdValue instanceof Integer ? ((Integer) localIdValue).intValue() : ((Long) localIdValue).longValue());
        Object createdAtValue = arrayList.get(1);
        sessionData.createdAt = createdAtValue == null ? null
                : Long.valueOf(createdAtValue instanceof Integer ? ((Integer) createdAtValue).intValue() : ((Long) createdAtValue).longValue());
        Object expiresAtValue = arrayList.get(2);
        sessionData.expiresAt = expiresAtValue == null ? null
                : Long.valueOf(expiresAtValue instanceof Integer ? ((Integer) expiresAtValue).intValue() : ((Long) expiresAtValue).longValue());
        sessionData.accessToken = (String) arrayList.get(3);
        String secretKey = (String) arrayList.get(4);
        if (secretKey != null) {
            sessionData.secretKey = secretKey;
            return sessionData;
        }
        throw new IllegalStateException("Nonnull field \"secretKey\" is null.");
    }

    /**
     * Emits the fields in the positions fromList reads. Numbers are written as Long, even if they
     * arrived as Integer.
     */
    public final ArrayList toList() {
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(localId);
        arrayList.add(createdAt);
        arrayList.add(expiresAt);
        arrayList.add(accessToken);
        arrayList.add(secretKey);
        return arrayList;
    }
}
