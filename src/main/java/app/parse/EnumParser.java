/*
 * Maps a name to a TokenType; an unknown name throws IllegalArgumentException, and null throws
 * NullPointerException.
 */
package app.parse;

public class EnumParser {
    public enum TokenType { DEFAULT_APP_CHECK_TOKEN, UNKNOWN_APP_CHECK_TOKEN }

    public static TokenType parseTokenType(String name) {
        return TokenType.valueOf(name);
    }
}
