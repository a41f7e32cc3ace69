/*
 * setUser picks the mutation queue for a credential, creating it on first use and keeping it in
 * queues, so switching back to a user finds that user's batches again. It also clears
 * indexManagerStarted. StartTask and ConfigureIndexesTask change this store's flags and index
 * list, and Persistence runs named tasks one at a time.
 */
package app.local;

import app.auth.Credential;
import app.collect.KeySet;
import app.logs.Logger;
import app.mutation.Batch;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** In-memory local store: one mutation queue per user, the cached documents and the configured indexes. */
public class LocalStore {
    public static class MutationQueue {
        public final List<Batch> batches = new ArrayList<>();
        /**
         * Set by StartTask kind 1 and kept with the queue across user switches, since setUser
         * reuses the queue object.
         */
        public boolean started;
        public ByteString lastStreamToken = ByteString.EMPTY;

        public List<Batch> allBatches() {
            // Returns a copy, so callers may change it without touching the queue.
            return new ArrayList<>(batches);
        }

        public int nextBatchId() {
            // Returns the last batch's id, or -1 when there are no batches; batches with ids 3 and
            // 7 give 7.
            return batches.isEmpty() ? -1 : batches.get(batches.size() - 1).batchId;
        }

        public void setLastStreamToken(ByteString token) {
            lastStreamToken = token;
        }
    }

    public static class Persistence {
        public synchronized void runTask(String name, Runnable task) {
            // Logs the name at debug level, then runs the task on the caller's thread while
            // holding this Persistence's lock.
            Logger.log(1, "Persistence", "Starting transaction: %s", name);
            task.run();
        }
    }

    public static class LocalDocuments {
        public final Map<String, Object> documents = new HashMap<>();

        public Map<String, Object> getDocuments(KeySet keys) {
            // The TreeMap keeps results sorted by key, and a key with no cached document maps to
            // null.
            Map<String, Object> result = new TreeMap<>();
            for (String key : keys.keys) {
                result.put(key, documents.get(key));
            }
            return result;
        }
    }

    public final Map<Credential, MutationQueue> queues = new HashMap<>();
    public final Persistence persistence = new Persistence();
    public final LocalDocuments localDocuments = new LocalDocuments();
    public final List<Object> indexes = new ArrayList<>();
    public boolean indexManagerStarted;
    public MutationQueue mutationQueue;

    public LocalStore(Credential user) {
        setUser(user);
    }

    public void setUser(Credential user) {
        // computeIfAbsent keeps one queue per Credential, and Credentials compare by user name.
        mutationQueue = queues.computeIfAbsent(user, u -> new MutationQueue());
        // The flag stays false until StartTask kind 0 runs again.
        indexManagerStarted = false;
    }
}
