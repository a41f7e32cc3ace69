/*
 * Holds one TransportImpl reference, set after construction.
 */
package app.report;

import app.net.TransportImpl;

public class ForcedSender {
    public TransportImpl transport;
}
