// Stand-in for the vendor's messaging component registrar: its factory builds the component from the container.
package com.google.firebase.messaging;

import container.DependencyContainer;
import java.util.Map;

public class FirebaseMessagingRegistrar {
    public static Object a(DependencyContainer c) {
        return Map.entry("messaging", c);
    }
}
