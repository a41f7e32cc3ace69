// Stand-in for Firestore's user data reader: turns a map into a set write, locally (no RPC).
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import parsed.ParsedWrite;
import paths.FieldPath;

public class DataReader {
    public ParsedWrite parse(Map data) {
        return new ParsedWrite(data, null);
    }

    // A merge limited to the mask: only the masked fields of data are written.
    public ParsedWrite parseWithMask(Map data, List<FieldPath> mask) {
        Map out = new HashMap();
        for (FieldPath path : mask) {
            Object value = data;
            Map dst = out;
            int last = path.segments.size() - 1;
            for (int i = 0; i <= last; i++) {
                value = value instanceof Map ? ((Map) value).get(path.getSegment(i)) : null;
                if (i < last) {
                    dst = (Map) dst.computeIfAbsent(path.getSegment(i), k -> new HashMap());
                } else {
                    dst.put(path.getSegment(i), value);
                }
            }
        }
        return new ParsedWrite(out, mask);
    }
}
