// Stand-in for the vendor's firestore component registrar: its factory builds the component from the container.
package com.google.firebase.firestore;

import container.DependencyContainer;
import java.util.Map;

public class FirestoreRegistrar {
    public static Object a(DependencyContainer c) {
        return Map.entry("firestore", c);
    }
}
