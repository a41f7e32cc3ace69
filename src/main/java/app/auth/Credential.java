/*
 * User identity compared by the user string alone, so LocalStore keeps one mutation queue per
 * user.
 */
package app.auth;

public class Credential {
    public final String user;

    public Credential(String user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        // user must be non-null, since equals and hashCode both call methods on it.
        return o instanceof Credential && user.equals(((Credential) o).user);
    }

    @Override
    public int hashCode() {
        return user.hashCode();
    }
}
