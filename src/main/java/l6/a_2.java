package l6;

public interface a_2 {
}
