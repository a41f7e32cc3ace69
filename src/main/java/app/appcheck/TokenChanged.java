/*
 * Carries one changed token value, untyped, inside an event object.
 */
package app.appcheck;

public class TokenChanged {
    public final Object token;

    public TokenChanged(Object token) {
        this.token = token;
    }
}
