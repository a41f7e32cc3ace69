package app.misc;

/** A media period id: the period uid and the window sequence number. */
public final class MediaPeriodId {
    public final Object a;
    public final long d;

    public MediaPeriodId(Object a, long d) {
        this.a = a;
        this.d = d;
    }

    public MediaPeriodId a(Object uid) {
        return new MediaPeriodId(uid, d);
    }
}
