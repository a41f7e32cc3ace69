package app.misc;

// load-event info, only passed along
public class v_2 {
}
