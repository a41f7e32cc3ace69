/*
 * DataSourceFactory that holds only a settable user agent string.
 */
package datasource;

public class HttpSourceFactory implements DataSourceFactory {
    public String userAgent;
}
