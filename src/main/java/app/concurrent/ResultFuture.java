/*
 * Concrete ResolvableFuture with no additions, so instances can be created.
 */
package app.concurrent;

import app.future.ResolvableFuture;

public class ResultFuture extends ResolvableFuture {
}
