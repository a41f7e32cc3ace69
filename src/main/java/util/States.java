/*
 * Returns a name for codes 1 to 4 and plain decimal text for any other code, so 0 gives "0".
 */
package util;

public final class States {
    // Names of the SequentialExecutor states.
    public static String describe(int state) {
        switch (state) {
            case 1: return "SUSPENDED";
            case 2: return "QUEUED";
            case 3: return "WAITING";
            case 4: return "RUNNING";
            default: return String.valueOf(state);
        }
    }
}
