package tb;

// A component that may arrive later.
public interface DeferredComponent {
    void c(boolean collectionEnabled, TaskSource source);

    void g(wb.AnalyticsEventReceiver receiver, DeduplicationDispatcher dispatcher);

    void Q();

    void S();
}
