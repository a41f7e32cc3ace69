package m1;

import java.util.List;

// A format: id, sample MIME type, selection flags, language, accessibility channel, init data.
public class TrackFormat {
    public final String a;
    public final String n;
    public final int e;
    public final String d;
    public final int G;
    public final List q;

    public TrackFormat(TrackFormatBuilder builder) {
        this.a = builder.a;
        this.n = builder.m;
        this.e = builder.e;
        this.d = builder.d;
        this.G = builder.F;
        this.q = builder.p;
    }
}
