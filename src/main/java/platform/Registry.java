/*
 * The volatile static instance lets other threads see its latest assignment.
 */
package platform;

import java.util.Set;

public class Registry {
    public static volatile Registry instance;
    public Set entries;
}
