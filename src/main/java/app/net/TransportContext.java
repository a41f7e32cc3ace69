/*
 * Immutable value holding a transport name, optional extras bytes and a Priority; equality and
 * hashing compare extras by content, and withPriority builds, through ContextBuilder, a copy that
 * differs only in priority.
 */
package app.net;

import android.util.Base64;

import level.Priority;

import util.ContextBuilder;

import java.util.Arrays;

public final class TransportContext {

    public final String name;

    public final byte[] extras;

    public final Priority priority;

    public TransportContext(String name, byte[] extras, Priority priority) {
        this.name = name;
        this.extras = extras;
        this.priority = priority;
    }

    public static ContextBuilder builder() {
        ContextBuilder contextBuilder = new ContextBuilder(15);
        contextBuilder.setPriority(Priority.DEFAULT);
        return contextBuilder;
    }

    public final String describe() {
        Object[] args = new Object[3];
        args[0] = this.name;
        args[1] = this.priority;
        byte[] bytes = this.extras;
        // Null extras print as an empty string, otherwise as Base64 without line breaks.
        args[2] = bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
        return String.format("TransportContext(%s, %s, %s)", args);
    }

    public final TransportContext withPriority(Priority newPriority) {
        // The builder starts at Priority.DEFAULT before setPriority replaces it.
        ContextBuilder contextBuilder = builder();
        contextBuilder.setName(this.name);
        contextBuilder.setPriority(newPriority);
        contextBuilder.extras = this.extras;
        return contextBuilder.build();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportContext) {
            TransportContext transportContext = (TransportContext) obj;
            // Arrays.equals makes contexts with equal extras contents equal even when the arrays
            // are distinct, and two null extras match.
            return this.name.equals(transportContext.name) && Arrays.equals(this.extras, transportContext.extras) && this.priority.equals(transportContext.priority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses Arrays.hashCode so the hash agrees with equals on extras content; null extras hash
        // as 0.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras)) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        return describe();
    }
}
