package t1;

// An event dispatcher: the listener and the handler its events are posted on.
public class PeriodEventDispatcher {
    public u1.BasePeriodEventListener h;
    public p1.PeriodHandlerWrapper i;
}
