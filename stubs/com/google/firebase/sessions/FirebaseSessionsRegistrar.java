// Stand-in for the vendor's sessions component registrar: each factory builds one component from the container.
package com.google.firebase.sessions;

import container.DependencyContainer;
import java.util.Map;

/**
 * Factories here pair a name with the container; the library's construct session components.
 */
public class FirebaseSessionsRegistrar {
    public static Object a(DependencyContainer c) {
        return Map.entry("sessions", c);
    }

    public static Object b(DependencyContainer c) {
        return Map.entry("sessionGenerator", c);
    }

    public static Object c(DependencyContainer c) {
        return Map.entry("sessionSettings", c);
    }

    public static Object d(DependencyContainer c) {
        return Map.entry("sessionPublisher", c);
    }

    public static Object e(DependencyContainer c) {
        return Map.entry("sessionLifecycle", c);
    }

    public static Object f(DependencyContainer c) {
        return Map.entry("sessionDatastore", c);
    }
}
