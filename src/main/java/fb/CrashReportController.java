/*
 * Declares a single public Object field and nothing else.
 */
package fb;

public class CrashReportController {
    public Object c;
}
