/*
 * Empty class; Sink.onFinished receives an instance of it.
 */
package common;

public class Emitter2 {
}
