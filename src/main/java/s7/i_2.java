package s7;

// only passed along
public class i_2 {
}
