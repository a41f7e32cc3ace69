/*
 * Holds an active value supplier, starting as UNSET which yields null, and a pending callback that
 * does nothing.
 */
package app.inject;

import app.provider.Callback;
import app.provider.Value;

public class Deferred {
    public static final Value UNSET = () -> null;

    public volatile Value active = UNSET;
    public Callback pending = v -> { };
}
