// Stand-in for the vendor's installations component registrar: its factory builds the component from the container.
package com.google.firebase.installations;

import container.DependencyContainer;
import java.util.Map;

public class FirebaseInstallationsRegistrar {
    public static Object a(DependencyContainer c) {
        return Map.entry("installations", c);
    }
}
