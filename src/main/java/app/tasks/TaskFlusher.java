/*
 * Factory that builds a TaskRecord back from the values in a Bundle.
 */
package app.tasks;

import android.os.Bundle;

public interface TaskFlusher {
    TaskRecord fromBundle(Bundle bundle);
}
