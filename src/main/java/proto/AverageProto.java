/*
 * Builds an average aggregation that names its field through a field reference.
 */
package proto;

import com.google.protobuf.e0_2;

public class AverageProto extends e0_2.Message {
    public FieldReferenceProto field;

    public static e0_2 newBuilder() {
        return new e0_2(new AverageProto());
    }

    public static void setField(AverageProto message, FieldReferenceProto field) {
        message.field = field;
    }
}
