package app.misc;

// load-event info, only passed along
public class PeriodLoadEventInfo {
}
