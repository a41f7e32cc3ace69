/*
 * Sink interface that declares no methods.
 */
package extractors;

public interface ExtractorSink {
}
