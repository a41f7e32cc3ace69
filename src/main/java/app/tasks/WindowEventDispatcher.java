package app.tasks;

// An event dispatcher: the listener and the handler its events are posted on.
public class WindowEventDispatcher {
    public l6.BaseWindowEventListener h;
    public f8.HandlerWrapper i;
}
