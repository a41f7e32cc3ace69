package m1;

// an event, only passed along
public class PostedEvent {
}
