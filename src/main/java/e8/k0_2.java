package e8;

public interface k0_2 {
}
