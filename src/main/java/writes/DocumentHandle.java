/*
 * Pairs a FirebaseFirestore instance with a string key, both fixed at construction.
 */
package writes;

import com.google.firebase.firestore.FirebaseFirestore;

// A document of one database instance.
public class DocumentHandle {
    public final FirebaseFirestore firestore;
    public final String key;

    public DocumentHandle(FirebaseFirestore firestore, String key) {
        this.firestore = firestore;
        this.key = key;
    }
}
