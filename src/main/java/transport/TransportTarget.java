/*
 * Identifies a transport destination by a mutable backend name string.
 */
package transport;

public class TransportTarget {
    public String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
