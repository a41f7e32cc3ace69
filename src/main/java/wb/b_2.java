package wb;

public interface b_2 {
}
