/*
 * Tracks a target's outstanding response count, pending-change flag and per-document change types,
 * all mutable.
 */
package remote;

import java.util.HashMap;

import model.DocumentKey;
import view.ChangeType;

public class TargetState {
    public int outstandingResponses;
    public boolean hasPendingChanges;
    public final HashMap<DocumentKey, ChangeType> documentChanges = new HashMap<>();
}
