package app.trace;

import android.view.View;

/**
 * General interface for a predicate of views.
 */
public interface ViewPredicate {

    /**
     * Accept or reject a view.
     */
    boolean accepts(View view);
}
