// Stand-in for the vendor's transport component registrar: its factory builds the component from the container.
package com.google.firebase.datatransport;

import container.DependencyContainer;
import java.util.Map;

public class TransportRegistrar {
    public static Object a(DependencyContainer c) {
        return Map.entry("transport", c);
    }
}
