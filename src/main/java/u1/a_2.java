package u1;

public interface a_2 {
}
