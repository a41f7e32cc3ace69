package lb;

// the app settings
public class a_2 {
}
