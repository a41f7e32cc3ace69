/*
 * Implements several unrelated roles through one class. Each constructor fixes className and fills
 * target, payload and flag for its kind. Kind 0 observes a loader result and finishes a sign-in
 * activity. Kinds 1 and 5 hold a context and a receiver. Kind 8 joins ints into a StringBuilder,
 * kind 9 formats a URL, kind 12 gathers Firestore writes, kind 13 validates field paths against a
 * ParseContext, and kind 14 feeds streams from a StreamJob queue. Each method casts these fields
 * to the types its kind stores, so calling a method meant for another kind fails with a
 * ClassCastException.
 */
package app.loader;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Observer;

import accumulate.ParseContext;

import assertions.Assert;

import broadcast.ReceiverCallback;

import callbacks.ContextCallback;
import callbacks.KeyedFunction;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import entries.HandlerEntry;

import handlers.PathHandler;

import ints.IntItem;
import ints.IntSequence;
import ints.IntVisitor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import jobs.StreamJob;

import keys.TreeKey;

import loading.DataLoader;

import model.FieldTransform;
import model.TransformOperation;
import model.WriteCondition;

import nodes.TreeNode;

import parsed.ParsedWrite;

import paths.BasePath;
import paths.FieldPath;

import results.ActivityCallback;

import streams.StreamQueue;
import streams.StreamSource;

import writes.DocumentHandle;
import writes.WriteOptions;

// Multi-purpose holder; className selects what target, payload and flag stand for.
public class TypedHolder implements Observer, IntVisitor, KeyedFunction, ContextCallback, StreamSource {
    public int className;
    public Object payload;
    public Object target;
    public boolean flag;


    public TypedHolder(int number) {
        this.className = number;
        // Kinds 3, 4 and 7 get preset fields here. Every other number goes through reset(), which
        // leaves target, payload and flag at null and false.
        if (number == 3) {
            this.flag = false;
            this.target = new ArrayList<>();
            this.payload = new ArrayList<>();
        } else if (number == 4) {
            this.target = "appassets.androidplatform.net";
            this.payload = new ArrayList<>();
        } else if (number == 7) {
            this.flag = false;
        } else {
            reset();
        }
    }

    public TypedHolder(Context context, Handler handler, ReceiverCallback callback) {
        this.className = 1;
        // Stores the application context, which outlives the context that was passed in.
        this.target = context.getApplicationContext();
        this.payload = new broadcast.HandlerReceiver(this, handler, callback);
    }

    public TypedHolder(Context context, Handler handler, app.tasks.ReceiverCallback callback) {
        this.className = 5;
        this.target = context.getApplicationContext();
        this.payload = new app.tasks.HandlerReceiver(this, handler, callback);
    }

    public TypedHolder(FirebaseFirestore firestore) {
        this.className = 12;
        this.payload = new ArrayList<>();
        this.flag = false;
        this.target = firestore;
    }

    public TypedHolder(ParseContext context, FieldPath path) {
        // Kind 13 holder with the context as target, the path as payload and flag false.
        this(context, path, false, 13);
    }

    /**
     * The same fields as the next constructor, but with target first. A call whose second argument
     * is a Comparable resolves to this one, so the argument order decides which field gets which
     * value.
     */
    public TypedHolder(Object target, Comparable payload, boolean flag, int className) {
        this.className = className;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    public TypedHolder(Object payload, Object target, boolean flag, int className) {
        this.className = className;
        this.payload = payload;
        this.target = target;
        this.flag = flag;
    }

    public TypedHolder(DataLoader loader, ActivityCallback callback) {
        this.className = 0;
        this.flag = false;
        this.target = loader;
        this.payload = callback;
    }

    public TypedHolder(Object target) {
        this.className = 15;
        this.target = target;
    }

    public TypedHolder(StreamJob job, Runnable runnable) {
        this.className = 14;
        this.payload = job;
        this.flag = false;
        this.target = runnable;
    }

    public TypedHolder(StreamJob job, Runnable runnable, int variant) {
        this(job, runnable);
    }

    public TypedHolder(IntSequence sequence, StringBuilder sb) {
        this.className = 8;
        this.payload = sequence;
        this.target = sb;
        // flag true marks that the next addValue is the first one and needs no leading separator.
        this.flag = true;
    }

    /**
     * Clears all three fields to null and false, whatever the kind.
     */
    public final void reset() {
        switch (this.className) {
            case 2:
                this.target = null;
                this.flag = false;
                this.payload = null;
                break;
            default:
                this.target = null;
                this.flag = false;
                this.payload = null;
                break;
        }
    }

    @Override
    public final Object apply(TreeKey key, Object value, Object extra) {
        // Puts key.asString() mapped to node.getValue(flag) into the target map, replacing any
        // earlier value for that key, and always returns null.
        TreeNode node = (TreeNode) value;
        Void unused = (Void) extra;
        ((Map) this.target).put(key.asString(), node.getValue(this.flag));
        return null;
    }

    /**
     * flag marks a registered receiver. Kind 1 unregisters the broadcast receiver and every other
     * kind the app.tasks one. flag is then cleared, so a repeated call does nothing.
     */
    public final void unregisterReceiver(boolean unused) {
        switch (this.className) {
            case 1:
                if (this.flag) {
                    ((Context) this.target).unregisterReceiver((broadcast.HandlerReceiver) this.payload);
                    this.flag = false;
                    break;
                }
                break;
            default:
                if (this.flag) {
                    ((Context) this.target).unregisterReceiver((app.tasks.HandlerReceiver) this.payload);
                    this.flag = false;
                    break;
                }
                break;
        }
    }

    @Override
    public final InputStream next() {
        // The first call runs the target Runnable once, and every call then polls the job's queue,
        // which yields null when the queue is empty.
        if (!this.flag) {
            ((Runnable) this.target).run();
            this.flag = true;
        }
        return ((StreamQueue) ((StreamJob) this.payload).state).queue.poll();
    }

    public final void addWrite(DocumentHandle document, Map map, WriteOptions options) {
        ParsedWrite write;
        ((FirebaseFirestore) this.target).k(document);
        // Options are checked after the target's k(document) call has already run.
        if (options == null) {
            throw new NullPointerException("Provided options must not be null.");
        } else {
            checkNotCommitted();
            // A merge write is parsed with the options' field mask, and any other write is parsed
            // in full. Either mutation is appended to the payload list with
            // WriteCondition.DEFAULT.
            if (options.merge) {
                write = ((FirebaseFirestore) this.target).h.parseWithMask(map, options.fieldMask);
            } else {
                write = ((FirebaseFirestore) this.target).h.parse(map);
            }
            ArrayList arrayList = (ArrayList) this.payload;
            WriteCondition condition = WriteCondition.DEFAULT;
            arrayList.add(write.toMutation(document.key, condition));
        }
    }

    public final void checkNotCommitted() {
        // flag marks a committed batch, and after that every addWrite throws.
        if (this.flag) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    public final boolean isValidSource() {
        // Ordinals 0 to 2 return true and 3 to 4 return false. Any other ordinal reaches
        // Assert.fail with the source's name.
        int ordinal = ((ParseContext) this.target).dataSource.ordinal();
        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
            return true;
        }
        if (ordinal == 3 || ordinal == 4) {
            return false;
        }
        Assert.fail("Unexpected case for UserDataSource: %s", ((ParseContext) this.target).dataSource.name());
        throw null;
    }

    public final IllegalArgumentException invalidDataError(String message) {
        String suffix;
        BasePath path = (FieldPath) this.payload;
        // For the message "X" and a non-empty path, the result is "Invalid data. X (found in field
        // <canonical path>)". A null or empty path adds no suffix.
        if (path != null && !path.isEmpty()) {
            suffix = " (found in field " + ((FieldPath) this.payload).canonicalString() + ")";
        } else {
            suffix = "";
        }
        return new IllegalArgumentException("Invalid data. " + message + suffix);
    }

    public final void addEntry(String path, PathHandler handler) {
        ((List) this.payload).add(new HandlerEntry(path, handler));
    }

    public final void setFuture(ScheduledFuture<?> scheduledFuture) {
        // Locks on target, so target must be non-null. The future is stored only while flag is
        // false.
        synchronized (this.target) {
            if (!this.flag) {
                this.payload = scheduledFuture;
            }
        }
    }

    public final void addPair(FieldPath path, TransformOperation operation) {
        ((ParseContext) this.target).transforms.add(new FieldTransform(path, operation));
    }

    public final void addKey(FieldPath path) {
        ((ParseContext) this.target).fieldMask.add(path);
    }

    /**
     * The child path is the current payload path with path appended. When the current path is
     * null, the child is null too and the check is skipped. Otherwise every segment of the child,
     * old ones included, goes through validateFieldPath, which can throw.
     */
    public final TypedHolder copy(FieldPath path) {
        FieldPath current = (FieldPath) this.payload;
        FieldPath child = null;
        if (current != null) {
            child = current.append(path);
        }
        TypedHolder holder = new TypedHolder((ParseContext) this.target, child);
        if (child != null) {
            for (int i = 0; i < ((FieldPath) holder.payload).segments.size(); i++) {
                holder.validateFieldPath(((FieldPath) holder.payload).getSegment(i));
            }
        }
        return holder;
    }

    @Override
    public final void addValue(IntItem item, int value) {
        // For the values 1, 2 and 3 the builder gets "1, 2, 3", because only the first call skips
        // the ", " separator.
        if (this.flag) {
            this.flag = false;
        } else {
            ((StringBuilder) this.target).append(", ");
        }
        ((StringBuilder) this.target).append(value);
    }




    @Override
    public final void applyTo(ParseContext context) {
        // Registers the target callback on the context, passing true and this holder's flag.
        context.register((ContextCallback) this.target, true, this.flag);
    }

    public final void validateFieldPath(String fieldName) {
        // An empty name is always rejected. A name such as "__id__" is rejected only when
        // isValidSource() is true, and "__id" is accepted because it does not end with "__".
        if (fieldName.isEmpty()) {
            throw invalidDataError("Document fields must not be empty");
        } else if (isValidSource() && fieldName.startsWith("__") && fieldName.endsWith("__")) {
            throw invalidDataError("Document fields cannot begin and end with \"__\"");
        }
    }

    @Override
    public final String toString() {
        switch (this.className) {
            case 0:
                return ((ActivityCallback) this.payload).toString();
            case 9:
                StringBuilder sb = new StringBuilder("http");
                sb.append(this.flag ? "s" : "");
                sb.append("://");
                sb.append((String) this.target);
                return sb.toString();
        }
        return super.toString();
    }

    @Override
    public final void onChanged(Object value) {
        // Set first, so LoaderManagerViewModel.onCleared can see that this observer has received a
        // value. The result is then set from the activity's d and e fields before finish() is
        // called.
        this.flag = true;
        ActivityCallback callback = (ActivityCallback) this.payload;
        callback.getClass();
        Void unused = (Void) value;
        SignInHubActivity signInHubActivity = (SignInHubActivity) callback.activity;
        signInHubActivity.setResult(signInHubActivity.d, signInHubActivity.e);
        ((SignInHubActivity) callback.activity).finish();
    }
}
