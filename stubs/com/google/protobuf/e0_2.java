// Stand-in for protobuf-lite's message builder: wraps the message being built and copies it before a change once built.
package com.google.protobuf;

public class e0_2 {
    /** Base of the messages these builders build. */
    public abstract static class Message implements Cloneable {
        public Message copy() {
            try {
                return (Message) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public Message b;
    boolean built;

    public e0_2(Message message) {
        b = message;
    }

    public void d() {
        if (built) {
            b = b.copy();
            built = false;
        }
    }

    public Object b() {
        built = true;
        return b;
    }
}
