/*
 * Extractor class with an empty body, implementing the extractors.Extractor interface.
 */
package formats;

public class Extractor implements extractors.Extractor {
}
