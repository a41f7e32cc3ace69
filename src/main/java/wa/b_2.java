package wa;

public interface b_2 {
}
