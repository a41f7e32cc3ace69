package media;

import analytics.Codec;

/** A group of items; length is their count. */
public class MetaReader {
    public static final String FIELD_ITEMS = "items";
    public static final Codec CREATOR = b -> new MetaReader(b.getStringArray(FIELD_ITEMS));
    public final String[] items;
    public final int length;

    public MetaReader(String[] items) {
        this.items = items;
        length = items.length;
    }
}
