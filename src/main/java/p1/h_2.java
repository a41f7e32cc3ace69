package p1;

public interface h_2 {
}
