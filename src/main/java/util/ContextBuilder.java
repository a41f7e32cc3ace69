/*
 * Builder for a TransportContext: build requires name and priority, extras may stay null, and kind
 * is never passed on.
 */
package util;

import app.net.TransportContext;

import level.Priority;

public final class ContextBuilder {
    public final int kind;
    public String name;
    public byte[] extras;
    public Priority priority;

    public ContextBuilder(int kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public TransportContext build() {
        // Each missing property adds its name after a space, so with neither set the message reads
        // "Missing required properties: name priority".
        String missing = (name == null ? " name" : "") + (priority == null ? " priority" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TransportContext(name, extras, priority);
    }
}
