/*
 * Pairs a TaskEventHelper with the ResultSink that reports go to, both fixed at construction.
 */
package uploads;

import channels.ResultSink;
import handlers.TaskEventHelper;

public class TaskSession {
    public final TaskEventHelper handler;
    public final ResultSink sink;

    public TaskSession(TaskEventHelper handler, ResultSink sink) {
        this.handler = handler;
        this.sink = sink;
    }
}
