package s7;

// only passed along
public class l_2 {
}
