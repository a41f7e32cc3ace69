package m7;

// A period id: the period uid and the window sequence number.
public class WindowPeriodId {
    public final Object a;
    public final long d;

    public WindowPeriodId(Object periodUid, long windowSequenceNumber) {
        this.a = periodUid;
        this.d = windowSequenceNumber;
    }

    public WindowPeriodId b(Object periodUid) {
        return new WindowPeriodId(periodUid, d);
    }
}
