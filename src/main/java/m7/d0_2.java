package m7;

// A period id: the period uid and the window sequence number.
public class d0_2 {
    public final Object a;
    public final long d;

    public d0_2(Object periodUid, long windowSequenceNumber) {
        this.a = periodUid;
        this.d = windowSequenceNumber;
    }

    public d0_2 b(Object periodUid) {
        return new d0_2(periodUid, d);
    }
}
