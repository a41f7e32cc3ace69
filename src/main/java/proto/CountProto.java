/*
 * getDefaultInstance returns the same shared instance on every call.
 */
package proto;

public class CountProto {
    static final CountProto DEFAULT = new CountProto();

    public static CountProto getDefaultInstance() {
        return DEFAULT;
    }
}
