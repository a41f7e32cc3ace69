/*
 * Extractor interface with no methods; formats.Extractor implements it.
 */
package extractors;

public interface Extractor {
}
