package app.tasks;

// An event dispatcher: the listener and the handler its events are posted on.
public class f1_2 {
    public l6.a_2 h;
    public f8.h_2 i;
}
