/*
 * IOException subtype thrown by UpstreamSource operations, built from a message.
 */
package datasource;

public class DataSourceReadException extends java.io.IOException {
    public DataSourceReadException(String message) {
        super(message);
    }
}
