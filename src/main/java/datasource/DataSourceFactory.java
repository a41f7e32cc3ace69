/*
 * Factory interface with no methods; HttpDrmCallback holds one.
 */
package datasource;

public interface DataSourceFactory {
}
