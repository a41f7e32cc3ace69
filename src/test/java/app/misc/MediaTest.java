/*
 * Exercises three media pieces under Robolectric: a stream that hands out one in-memory sample
 * from a period, a loader that reads a whole upstream source into a byte array, and a listener
 * that forwards a child refresh to its composite parent. Load events from the period's dispatcher
 * go through a main-looper Handler into the shared log. The first test therefore idles the main
 * looper before it checks the log.
 */
package app.misc;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import datasource.DataSourceReadException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    List<Object> log = new ArrayList<>();

    @Test
    public void sampleStream() {
        SingleSamplePeriod p = new SingleSamplePeriod();
        p.format = new shared.MediaFormat();
        p.format.mimeType = "text/vtt";
        p.loadingFinished = true;
        p.sampleData = new byte[] {1, 2, 3};
        p.sampleSize = 3;
        // The listener logs only the track type of each load event; nothing reaches log until the
        // main looper is idled.
        p.eventDispatcher.addListener(new Handler(Looper.getMainLooper()), (w, d, l) -> log.add(l.trackType));
        SampleStreamImpl s = new SampleStreamImpl(p);
        shared.FormatContainer h = new shared.FormatContainer();
        decoder.InputBuffer b = new decoder.InputBuffer();
        // One sequence on one stream: skipData(0) gives 0, the first read gives -5 and fills
        // h.format, and the second gives -4 with the three sample bytes in b and flags 1.
        assertEquals("0 -5 -4 1", s.skipData(0) + " " + s.readData(h, b, 0) + " " + s.readData(h, b, 0) + " " + b.flags);
        assertSame(p.format, h.format);
        assertArrayEquals(new byte[] {1, 2, 3}, Arrays.copyOf(b.data.array(), 3));
        // Reading again after the sample has been handed out still gives -4, but the flags become
        // 5.
        assertEquals("-4 5", s.readData(h, b, 0) + " " + b.flags);
        // A new stream over a period whose loading is unfinished: the first read takes the format
        // and the next gives -3 instead of a buffer.
        p.loadingFinished = false;
        s = new SampleStreamImpl(p);
        s.readData(h, b, 0);
        assertEquals(-3, s.readData(h, b, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // By the time the looper is idled, two load events have been dispatched, each with track
        // type 3.
        assertEquals(List.of(3, 3), log);
    }

    @Test
    public void loadByDoubling() throws Exception {
        byte[] data = new byte[3000];
        new Random(1).nextBytes(data);
        // flags[0] records that close ran, and setting flags[1] makes the next open throw.
        boolean[] flags = new boolean[2];
        datasource.UpstreamSource src = new datasource.UpstreamSource() {
            java.io.ByteArrayInputStream in;
            public long open(datasource.DataRequest r) throws DataSourceReadException {
                if (flags[1]) throw new DataSourceReadException("x");
                in = new java.io.ByteArrayInputStream(data);
                return 3000;
            }
            public int read(byte[] b, int o, int l) { return in.read(b, o, l); }
            public void close() { flags[0] = true; }
        };
        // first is built only so its loadId can be compared with that of l, which is 1 higher.
        ByteArrayLoader first = new ByteArrayLoader(src, null), l = new ByteArrayLoader(src, null);
        l.load();
        byte[] buf = l.buffer;
        // A second load on the same loader must reuse the array from the first load rather than
        // allocate a new one.
        l.load();
        assertSame(buf, l.buffer);
        assertArrayEquals(data, Arrays.copyOf(buf, 3000));
        // All 3000 bytes sit in a 4096-byte buffer, and the source reports 3000 bytes read.
        assertEquals("4096 3000 1", buf.length + " " + l.dataSource.bytesRead + " " + (l.loadId - first.loadId));
        flags[0] = false;
        flags[1] = true;
        // When open throws, load rethrows the error, and the source's close has still been called.
        assertThrows(DataSourceReadException.class, l::load);
        assertTrue(flags[0]);
    }

    @Test
    public void forwardRefresh() {
        BaseSource src = new BaseSource() {};
        common.MediaTimeline t = new common.MediaTimeline() {};
        // The listener hands its stored id "child-1", the source and the timeline to
        // onChildInfoRefreshed unchanged.
        new ForwardingListener(new CompositeSource() {
            public void onChildInfoRefreshed(Object id, BaseSource s, common.MediaTimeline tl) { log.addAll(List.of(id, s, tl)); }
        }, "child-1").onEvent(src, t);
        assertEquals(List.of("child-1", src, t), log);
    }
}
