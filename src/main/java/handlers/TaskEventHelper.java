/*
 * Copies a t_2 snapshot's bytesTransferred and totalByteCount into a new map under
 * "bytesTransferred" and "totalBytes"; snapshotToMap does not read its extra argument.
 */
package handlers;

import com.google.firebase.storage.t_2;
import java.util.HashMap;

public class TaskEventHelper {
    public Object task;

    public HashMap snapshotToMap(t_2 snapshot, Object extra) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bytesTransferred", snapshot.bytesTransferred);
        map.put("totalBytes", snapshot.totalByteCount);
        return map;
    }
}
