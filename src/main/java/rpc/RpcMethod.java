/*
 * Identifies an RPC method by one immutable name string.
 */
package rpc;

public class RpcMethod {
    public final String name;

    public RpcMethod(String name) {
        this.name = name;
    }
}
