/*
 * Immutable triple of an untyped holder, a HolderSource and an int variant.
 */
package app.media;

public class SourceCallback {
    public final Object a;
    public final a4.HolderSource b;
    public final int c;

    public SourceCallback(Object holder, a4.HolderSource source, int variant) {
        this.a = holder;
        this.b = source;
        this.c = variant;
    }
}
