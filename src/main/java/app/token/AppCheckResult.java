/*
 * Abstract result holding one mutable token string.
 */
package app.token;

public abstract class AppCheckResult {
    public String token;
}
