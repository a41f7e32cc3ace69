package firestoreplugin;

public class QueryOptions {
    /** "serverAndCache", "server" or "cache". */
    public String source = "serverAndCache";
    /** "none", "estimate" or "previous". */
    public String timestampBehavior = "none";
}
