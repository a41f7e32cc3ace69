// Stand-in for the vendor's database component registrar: its factory builds the component from the container.
package com.google.firebase.database;

import container.DependencyContainer;
import java.util.Map;

public class DatabaseRegistrar {
    public static Object a(DependencyContainer c) {
        return Map.entry("database", c);
    }
}
