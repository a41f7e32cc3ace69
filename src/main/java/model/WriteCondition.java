package model;

// The precondition of a write; DEFAULT means none.
public final class WriteCondition {
    public static final WriteCondition DEFAULT = new WriteCondition();
}
