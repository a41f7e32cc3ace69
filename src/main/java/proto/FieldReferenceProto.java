/*
 * Builds a reference to a field by its path string, which stays empty until setFieldPath sets it.
 */
package proto;

import com.google.protobuf.e0_2;

public class FieldReferenceProto extends e0_2.Message {
    public String fieldPath = "";

    public static e0_2 newBuilder() {
        return new e0_2(new FieldReferenceProto());
    }

    public static void setFieldPath(FieldReferenceProto message, String fieldPath) {
        message.fieldPath = fieldPath;
    }
}
