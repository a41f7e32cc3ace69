/*
 * Reads everything one data request returns into a byte array that grows as needed, counting bytes
 * through a wrapping source; cancelLoad does nothing, and after load only the first bytesRead
 * bytes of buffer hold data.
 */
package app.misc;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class ByteArrayLoader implements upstream.LoadTask {
    public final datasource.CountingDataSource dataSource;
    public final datasource.DataRequest dataSpec;
    public final long loadId = LoadInfo.idSource.getAndIncrement();
    public byte[] buffer;

    public ByteArrayLoader(datasource.UpstreamSource upstreamSource, datasource.DataRequest dataSpec) {
        this.dataSpec = dataSpec;
        this.dataSource = new datasource.CountingDataSource(upstreamSource);
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws failures.SourceReadException, UnsupportedEncodingException, core.DataLoadException, common.ContentParseException, datasource.DataSourceReadException {
        datasource.CountingDataSource dataSource = this.dataSource;
        // Resetting the count makes a repeated load write from the start of the kept buffer.
        dataSource.bytesRead = 0L;
        try {
            dataSource.open(this.dataSpec);
            int offset;
            byte[] target;
            // Grows the buffer by doubling until the whole source has been read.
            do {
                offset = (int) dataSource.bytesRead;
                byte[] current = this.buffer;
                if (current == null) {
                    this.buffer = new byte[1024];
                } else if (offset == current.length) {
                    this.buffer = Arrays.copyOf(current, current.length * 2);
                }
                target = this.buffer;
            } while (dataSource.read(target, offset, target.length - offset) != -1);
        } finally {
            // The source is closed even when open or read throws.
            util.Util.closeQuietly(dataSource);
        }
    }
}
