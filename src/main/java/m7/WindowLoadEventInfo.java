package m7;

// load-event info, only passed along
public class WindowLoadEventInfo {
}
