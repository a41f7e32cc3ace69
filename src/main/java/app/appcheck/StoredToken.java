/*
 * App Check token result that also keeps when it was received and how long it lasts. It is built
 * either from JSON or from a bare token string.
 */
package app.appcheck;

import app.token.AppCheckResult;

import org.json.JSONException;
import org.json.JSONObject;

public class StoredToken extends AppCheckResult {
    public final long receivedAt;
    public final long expiresIn;

    public StoredToken(String token, long receivedAt, long expiresIn) {
        this.token = token;
        this.receivedAt = receivedAt;
        this.expiresIn = expiresIn;
    }

    /**
     * getString and getLong throw JSONException on a missing or mistyped key, and the JSONObject
     * constructor throws it on malformed text; each of these cases yields null instead of an
     * exception.
     */
    public static StoredToken fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new StoredToken(o.getString("token"), o.getLong("receivedAt"), o.getLong("expiresIn"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static StoredToken fromToken(String raw) {
        // Both times are zero, so such a token carries no received time and no lifetime.
        return new StoredToken(raw, 0, 0);
    }
}
