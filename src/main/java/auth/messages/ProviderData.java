/*
 * Builds a provider record from a three-element list. Index 0 is a required id, while the list at
 * index 1 and the map at index 2 are stored as given and may be null.
 */
package auth.messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProviderData {
    public String providerId;
    public List details;
    public Map metadata;

    public ProviderData() {
    }

    /**
     * Throws IllegalStateException when index 0 is null, before indexes 1 and 2 are read.
     */
    public static ProviderData fromList(ArrayList arrayList) {
        ProviderData providerData = new ProviderData();
        String providerId = (String) arrayList.get(0);
        if (providerId != null) {
            providerData.providerId = providerId;
            providerData.details = (List) arrayList.get(1);
            providerData.metadata = (Map) arrayList.get(2);
            return providerData;
        }
        throw new IllegalStateException("Nonnull field \"providerId\" is null.");
    }
}
