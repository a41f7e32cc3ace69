package tb;

// the deduplication dispatcher
public class o0_2 {
}
