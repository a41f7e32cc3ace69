package pb;

// Variant 0 registers the receiver, with its dispatcher, on the component once it arrives.
public class AnalyticsReceiverRegistrar implements za.DeferredValue.Handler {
    public final wb.AnalyticsEventReceiver a;
    public final tb.DeduplicationDispatcher b;
    public final int c;

    public AnalyticsReceiverRegistrar(wb.AnalyticsEventReceiver receiver, tb.DeduplicationDispatcher dispatcher, int variant) {
        this.a = receiver;
        this.b = dispatcher;
        this.c = variant;
    }

    @Override
    public void a(Object component) {
        ((ua.ArrivedComponent) component).a(a, b);
    }
}
