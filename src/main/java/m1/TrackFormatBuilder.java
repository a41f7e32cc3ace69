package m1;

import java.util.List;

// A format builder: id, sample MIME type, selection flags, language, accessibility channel, init data.
public class TrackFormatBuilder {
    public String a;
    public String m;
    public int e;
    public String d;
    public int F;
    public List p;
}
