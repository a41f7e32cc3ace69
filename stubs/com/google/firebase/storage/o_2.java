// Stand-in for the storage server behind a reference: lists the entries it holds, a page at a time.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    // Names ending in "/" are prefixes, the rest items.
    public final List<String> entries;
    public final int pageSize;
    public final List<String> askedTokens = new ArrayList<>();

    public o_2(List<String> entries, int pageSize) {
        this.entries = entries;
        this.pageSize = pageSize;
    }

    // The page token is the offset of the next entry.
    public Task d(Integer maxResults, String pageToken) {
        askedTokens.add(pageToken);
        int from = pageToken == null ? 0 : pageToken.matches("\\d{1,9}") ? Integer.parseInt(pageToken) : -1;
        if (from < 0 || from >= entries.size() && pageToken != null) {
            return Tasks.forException(new IllegalArgumentException("Unknown page token: " + pageToken));
        }
        int to = Math.min(entries.size(), from + (maxResults == null ? pageSize : maxResults));
        List items = new ArrayList();
        List prefixes = new ArrayList();
        for (String s : entries.subList(from, to)) {
            (s.endsWith("/") ? prefixes : items).add(s);
        }
        return Tasks.forResult(new i_2(items, prefixes, to < entries.size() ? String.valueOf(to) : null));
    }
}
