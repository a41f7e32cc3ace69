package tb;

// the deduplication dispatcher
public class DeduplicationDispatcher {
}
