/*
 * Immutable holder for a user's uid string.
 */
package auth;

public class UserIdentity {
    public final String uid;

    public UserIdentity(String uid) {
        this.uid = uid;
    }
}
