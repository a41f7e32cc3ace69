package cc;

public interface d_2 {
    void run();
}
