/*
 * A readable source that is opened with a request, read into a buffer slice, then closed;
 * CountingDataSource treats a read result of -1 as the end of input.
 */
package datasource;

public interface UpstreamSource {
    long open(DataRequest request) throws DataSourceReadException;

    int read(byte[] buffer, int offset, int length) throws DataSourceReadException;

    void close() throws DataSourceReadException;
}
