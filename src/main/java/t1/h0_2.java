package t1;

public interface h0_2 {
    void a(m1.m1_2 event);
}
