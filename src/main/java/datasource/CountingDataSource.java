/*
 * Wraps an upstream source, forwards open, read and close to it, and adds up the byte counts that
 * reads return.
 */
package datasource;

public class CountingDataSource implements UpstreamSource {
    public final UpstreamSource upstream;
    /**
     * Running total for this wrapper's whole life; open does not reset it.
     */
    public long bytesRead;

    public CountingDataSource(UpstreamSource upstream) {
        this.upstream = upstream;
    }

    public long open(DataRequest request) throws DataSourceReadException {
        return upstream.open(request);
    }

    public int read(byte[] buffer, int offset, int length) throws DataSourceReadException {
        int n = upstream.read(buffer, offset, length);
        // -1 marks the end of input and is not added, otherwise each end-of-input would lower the
        // total by one.
        if (n != -1) {
            bytesRead += n;
        }
        return n;
    }

    public void close() throws DataSourceReadException {
        upstream.close();
    }
}
