/*
 * Creates one RpcMethod per query call once, so each accessor returns the same instance every
 * time, named RunAggregationQuery or RunQuery.
 */
package proto;

import rpc.RpcMethod;

public final class FirestoreRpc {
    static final RpcMethod RUN_AGGREGATION_QUERY = new RpcMethod("RunAggregationQuery");
    static final RpcMethod RUN_QUERY = new RpcMethod("RunQuery");

    public static RpcMethod runAggregationQueryMethod() {
        return RUN_AGGREGATION_QUERY;
    }

    public static RpcMethod runQueryMethod() {
        return RUN_QUERY;
    }
}
