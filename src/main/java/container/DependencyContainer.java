package container;

import java.util.Set;

public interface DependencyContainer {
    /** Every instance registered under type. */
    Set getAll(Class type);
}
