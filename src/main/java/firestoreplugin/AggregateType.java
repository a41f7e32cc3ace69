package firestoreplugin;

public enum AggregateType {
    /**
     * Kinds of aggregate that request and result items carry.
     */
    COUNT, SUM, AVERAGE
}
