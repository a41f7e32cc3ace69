/*
 * Empty request type passed to UpstreamSource.open.
 */
package datasource;

public class DataRequest {
}
