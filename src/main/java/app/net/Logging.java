/*
 * Prefixes a name with "TRuntime." and cuts the result to 23 characters.
 */
package app.net;

public class Logging {
    public static String tag(String name) {
        String tag = "TRuntime." + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
