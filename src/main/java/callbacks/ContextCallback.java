/*
 * Single-method callback that receives a ParseContext to act on.
 */
package callbacks;

import accumulate.ParseContext;

public interface ContextCallback {
    void applyTo(ParseContext context);
}
