package wc;

public interface b_2 {
}
