/*
 * Keeps one shared ProtoSerializer instance for all callers.
 */
package reports;

import protos.ProtoSerializer;

public final class Serializers {
    public static final ProtoSerializer SERIALIZER = new ProtoSerializer();
}
