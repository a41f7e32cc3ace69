package lb;

// the app settings
public class AppSettings {
}
