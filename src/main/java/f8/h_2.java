package f8;

public interface h_2 {
}
