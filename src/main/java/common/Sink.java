/*
 * Callback that takes a finished object and an Emitter2 argument.
 */
package common;

public interface Sink {
    void onFinished(Object o, Emitter2 flags);
}
