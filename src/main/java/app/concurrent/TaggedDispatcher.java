/*
 * An integer tag fixed at construction selects which branch runs in apply, fromBundle, f, create,
 * then and getExtractorConstructor, so one class serves as many kinds of callback. The remaining
 * interface methods ignore the tag and behave the same for every instance. No method checks that
 * its tag belongs to it: a tag that no case names falls into that switch's default branch, so
 * callers must pair each instance's tag with the interface through which they call it. The same
 * number means different things per method; for example, tag 3 reads a record in fromBundle but
 * returns InstanceExecutor in create.
 */
package app.concurrent;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import actions.Action;
import actions.ActionRunner;

import analytics.Codec;
import analytics.Event;
import analytics.EventInfo;

import audio.Info;

import callbacks.Listener;

import channels.ResultSink;

import checks.ErrorMapper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.firebase.storage.a0_2;
import com.google.firebase.storage.t_2;

import common.Emitter;
import common.Emitter2;
import common.Gate;
import common.Sink;

import components.Callback;

import container.DependencyContainer;

import datastore.FirestoreErrorCode;
import datastore.FirestoreException;

import documents.Document;
import documents.Snapshot;

import extractors.Extractor;
import extractors.ExtractorFactory;
import extractors.ExtractorSink;

import frames.Hook;

import handlers.TaskEventHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import json.JsonCodec;

import app.tasks.AudioSessionRecord;
import app.tasks.ItemBundleReader;
import app.tasks.MediaBundleReader;
import app.tasks.ParamsRecord;
import app.tasks.RatingBundleReader;
import app.tasks.TaskBundle;
import app.tasks.TaskFlusher;
import app.tasks.TaskRecord;
import app.tasks.TrackBundleReader;
import app.tasks.TrackHandle;
import app.tasks.TrackRecord;
import app.tasks.TrackStateReader;

import media.MetaReader;

import messages.Message;

import outcomes.Result;

import platform.Component;
import platform.Holder;
import platform.Registry;

import playback.ParamsReader;

import protos.ProtoMessage;
import protos.ProtoSerializer;

import reports.Serializers;

import results.ResultHelpers;
import results.ResultReader;
import results.ResultWriter;

import rpc.FailureCause;
import rpc.FailureCauseHolder;
import rpc.UncheckedFailureCauseHolder;

import text.Strings;

import uploads.ManagedTask;
import uploads.TaskSession;

import app.trace.ViewPredicate;

/** Callback object whose behaviour is chosen by {@link #tag}. */
public final class TaggedDispatcher
    implements Callback,
        Listener,
        Continuation,
        ResultReader,
        ResultWriter,
        a0_2,
        ViewPredicate,
        TaskFlusher,
        Gate,
        Sink,
        ActionRunner,
        ExtractorFactory,
        ExtractorSink,
        Hook,
        Emitter {

  public final int tag;

  public TaggedDispatcher(int tag) {
    this.tag = tag;
  }

  /**
   * The info and index arguments are dropped; only the tag is kept, so this behaves exactly like
   * the one-argument constructor.
   */
  public TaggedDispatcher(EventInfo info, int index, int tag) {
    this.tag = tag;
  }

  /**
   * Used by f for tag 26. When the task is not destroyed, the snapshot becomes a map tagged with
   * taskState 1 and is sent to the sink, and only after that are waiters on resumeLock woken. A
   * destroyed task gets neither the result nor the wake-up.
   */
  private static void completeSuccess(Object o, t_2 snapshot) {
    TaskSession session = (TaskSession) o;
    TaskEventHelper helper = session.handler;
    ResultSink sink = session.sink;
    if (!((ManagedTask) helper.task).destroyed) {
      HashMap map = helper.snapshotToMap(snapshot, null);
      map.put("taskState", 1);
      sink.success(map);
      ManagedTask task = (ManagedTask) helper.task;
      // notifyAll needs the monitor of resumeLock to be held, otherwise it throws
      // IllegalMonitorStateException.
      synchronized (task.resumeLock) {
        task.resumeLock.notifyAll();
      }
    }
  }

  @Override
  public void onResult(Object o) {
    String value = (String) o;
  }

  @Override
  public void accept(Object o) {
    ((Action) o).perform();
  }

  @Override
  public Object apply(Object o) {
    // Tag 11 turns a message into UTF-8 JSON bytes, tags 17 to 21 read column 0 of the cursor's
    // current row, and every other tag serializes a Message in binary form.
    switch (this.tag) {
      case 11: {
        ProtoMessage message = (ProtoMessage) o;
        String json = JsonCodec.ENCODER.encode(message);
        Charset charset = Charset.forName("UTF-8");
        return json.getBytes(charset);
      }
      case 17: {
        // The cursor must already sit on a row. Tag 18 returns a boxed Integer, while tags 17, 19,
        // 20 and 21 return a boxed Long.
        Cursor cursor = (Cursor) o;
        return cursor.getLong(0);
      }
      case 18: {
        Cursor cursor = (Cursor) o;
        return cursor.getInt(0);
      }
      case 19: {
        Cursor cursor = (Cursor) o;
        return cursor.getLong(0);
      }
      case 20: {
        Cursor cursor = (Cursor) o;
        return cursor.getLong(0);
      }
      case 21: {
        Cursor cursor = (Cursor) o;
        return cursor.getLong(0);
      }
      default: {
        Message message = (Message) o;
        // A null message fails here with NullPointerException before the serializer or stream is
        // touched.
        Objects.requireNonNull(message);
        ProtoSerializer serializer = Serializers.SERIALIZER;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
          serializer.writeTo(message, stream);
        } catch (IOException e) {
          // The bytes written so far are returned.
        }
        return stream.toByteArray();
      }
    }
  }

  @Override
  public Extractor[] createExtractorsFor(Uri uri, Map map) {
    // The uri and map are ignored, so every call yields a new one-element array regardless of
    // input.
    return this.createExtractors();
  }

  /** Matches the COMM and MLLT frame ids. */
  @Override
  public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
    // With version 2 the fourth id is not compared, so any frame whose first three ids match is
    // accepted: version 2 with ids 67, 79, 77, 0 matches, while version 3 with the same ids does
    // not because id3 must then be 77.
    return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
        || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
  }

  @Override
  public boolean accepts(View view) {
    // Only views that currently hold focus pass.
    return view.hasFocus();
  }

  @Override
  public TaskRecord fromBundle(Bundle bundle) {
    // Each tag reads a different record type from the bundle; a key that is absent takes the
    // default passed to the getter.
    switch (this.tag) {
      case 3: {
        // An absent type key yields -1, which no branch matches, so the code reaches the
        // exception; for example, type 2 is read by MediaBundleReader.CREATOR.
        int type = bundle.getInt(TaskBundle.FIELD_TYPE, -1);
        TaskRecord record;
        if (type == 0) {
          record = AudioSessionRecord.CREATOR.fromBundle(bundle);
        } else if (type == 1) {
          record = ItemBundleReader.CREATOR.fromBundle(bundle);
        } else if (type == 2) {
          record = MediaBundleReader.CREATOR.fromBundle(bundle);
        } else if (type == 3) {
          record = RatingBundleReader.CREATOR.fromBundle(bundle);
        } else {
          throw new IllegalArgumentException(Strings.concat("Unknown RatingType: ", type));
        }
        // The record is cast to TaskBundle, so a creator returning another TaskRecord type would
        // throw ClassCastException here.
        return (TaskBundle) record;
      }
      case 4: {
        // The stored type must be 2 for this reader, as checked through ErrorMapper.require.
        ErrorMapper.require(bundle.getInt(TaskBundle.FIELD_TYPE, -1) == 2);
        int limit = bundle.getInt(MediaBundleReader.FIELD_LIMIT, 5);
        float value = bundle.getFloat(MediaBundleReader.FIELD_VALUE, -1.0F);
        MediaBundleReader reader;
        // -1.0F serves as both the getter's default and the test, so a stored -1.0F is read the
        // same as an absent value and takes the limit-only constructor; the limit defaults to 5.
        if (value == -1.0F) {
          reader = new MediaBundleReader(limit);
        } else {
          reader = new MediaBundleReader(value, limit);
        }

        return reader;
      }
      case 5: {
        ErrorMapper.require(bundle.getInt(TaskBundle.FIELD_TYPE, -1) == 3);
        // The value key is read only when the set flag is true; otherwise the no-argument
        // constructor is used.
        if (bundle.getBoolean(RatingBundleReader.FIELD_SET, false)) {
          return new RatingBundleReader(bundle.getBoolean(RatingBundleReader.FIELD_VALUE, false));
        } else {
          return new RatingBundleReader();
        }
      }
      case 7: {
        int index = bundle.getInt(TrackBundleReader.FIELD_INDEX, 0);
        long duration = bundle.getLong(TrackBundleReader.FIELD_DURATION, -9223372036854775807L);
        long position = bundle.getLong(TrackBundleReader.FIELD_POSITION, 0L);
        boolean placeholder = bundle.getBoolean(TrackBundleReader.FIELD_PLACEHOLDER, false);
        Bundle stateBundle = bundle.getBundle(TrackBundleReader.FIELD_STATE);
        ParamsReader state;
        // A missing nested state bundle falls back to ParamsReader.EMPTY rather than null.
        if (stateBundle != null) {
          state = (ParamsReader) ParamsReader.CREATOR.fromBundle(stateBundle);
        } else {
          state = ParamsReader.EMPTY;
        }

        TrackBundleReader reader = new TrackBundleReader();
        reader.set(null, null, index, duration, position, state, placeholder);
        return reader;
      }
      case 8: {
        Bundle itemBundle = bundle.getBundle(TrackStateReader.FIELD_ITEM);
        TrackRecord item;
        if (itemBundle != null) {
          item = (TrackRecord) TrackRecord.CREATOR.fromBundle(itemBundle);
        } else {
          item = TrackRecord.EMPTY;
        }

        long presentationStart = bundle.getLong(TrackStateReader.FIELD_PRESENTATION_START, -9223372036854775807L);
        long windowStart = bundle.getLong(TrackStateReader.FIELD_WINDOW_START, -9223372036854775807L);
        long epochOffset = bundle.getLong(TrackStateReader.FIELD_EPOCH_OFFSET, -9223372036854775807L);
        boolean seekable = bundle.getBoolean(TrackStateReader.FIELD_SEEKABLE, false);
        boolean dynamic = bundle.getBoolean(TrackStateReader.FIELD_DYNAMIC, false);
        Bundle liveConfigBundle = bundle.getBundle(TrackStateReader.FIELD_LIVE_CONFIG);
        ParamsRecord liveConfig;
        // Unlike item, which falls back to TrackRecord.EMPTY, an absent live config stays null.
        if (liveConfigBundle != null) {
          liveConfig = (ParamsRecord) ParamsRecord.CREATOR.fromBundle(liveConfigBundle);
        } else {
          liveConfig = null;
        }

        boolean placeholder = bundle.getBoolean(TrackStateReader.FIELD_PLACEHOLDER, false);
        long defaultPosition = bundle.getLong(TrackStateReader.FIELD_DEFAULT_POSITION, 0L);
        long duration = bundle.getLong(TrackStateReader.FIELD_DURATION, -9223372036854775807L);
        int firstIndex = bundle.getInt(TrackStateReader.FIELD_FIRST_INDEX, 0);
        int lastIndex = bundle.getInt(TrackStateReader.FIELD_LAST_INDEX, 0);
        long offset = bundle.getLong(TrackStateReader.FIELD_OFFSET, 0L);
        TrackStateReader reader = new TrackStateReader();
        reader.set(TrackStateReader.SINGLE_UID, item, null, presentationStart, windowStart, epochOffset, seekable, dynamic, liveConfig, defaultPosition, duration, firstIndex, lastIndex, offset);
        // placeholder is not a parameter of set, so it is assigned on the reader afterwards.
        reader.placeholder = placeholder;
        return reader;
      }
      case 10: {
        Codec groupCreator = MetaReader.CREATOR;
        Bundle groupBundle = bundle.getBundle(TrackHandle.FIELD_GROUP);
        // The group bundle is required; without it this throws NullPointerException.
        Objects.requireNonNull(groupBundle);
        MetaReader group = (MetaReader) groupCreator.fromBundle(groupBundle);
        int[] support = bundle.getIntArray(TrackHandle.FIELD_SUPPORT);
        // Missing support or selected arrays become zero-filled arrays of the group's length, e.g.
        // a group of length 3 with no support key gives {0, 0, 0}; arrays that are present are
        // used as-is, whatever their length.
        int length = group.length;
        int[] emptySupport = new int[length];
        if (support == null) {
          support = emptySupport;
        }

        boolean[] selected = bundle.getBooleanArray(TrackHandle.FIELD_SELECTED);
        boolean[] emptySelected = new boolean[length];
        if (selected == null) {
          selected = emptySelected;
        }

        return new TrackHandle(group, bundle.getBoolean(TrackHandle.FIELD_ADAPTIVE, false), support, selected);
      }
      default: {
        // containsKey is checked because getInt returns 0 for an absent key, which would be wrong
        // for usage and capture policy; absent keys give contentType 0, flags 0, usage 1,
        // capturePolicy 1, spatialization 0.
        String contentTypeKey = Info.FIELD_CONTENT_TYPE;
        int contentType;
        if (bundle.containsKey(contentTypeKey)) {
          contentType = bundle.getInt(contentTypeKey);
        } else {
          contentType = 0;
        }

        String flagsKey = Info.FIELD_FLAGS;
        int flags;
        if (bundle.containsKey(flagsKey)) {
          flags = bundle.getInt(flagsKey);
        } else {
          flags = 0;
        }

        String usageKey = Info.FIELD_USAGE;
        int usage;
        if (bundle.containsKey(usageKey)) {
          usage = bundle.getInt(usageKey);
        } else {
          usage = 1;
        }

        String capturePolicyKey = Info.FIELD_CAPTURE_POLICY;
        int capturePolicy = 1;
        if (bundle.containsKey(capturePolicyKey)) {
          capturePolicy = bundle.getInt(capturePolicyKey);
        }

        String spatializationKey = Info.FIELD_SPATIALIZATION;
        int spatialization = 0;
        if (bundle.containsKey(spatializationKey)) {
          spatialization = bundle.getInt(spatializationKey);
        }

        return new Info(contentType, flags, usage, capturePolicy, spatialization);
      }
    }
  }

  @Override
  public void f(Object o, t_2 snapshot) {
    // Tag 26 reports the task as resumed (taskState 1, resumeLock); every other tag reports it as
    // paused with taskState 0 and wakes waiters on pauseLock.
    switch (this.tag) {
      case 26:
        completeSuccess(o, snapshot);
        return;
      default:
        TaskSession session = (TaskSession) o;
        TaskEventHelper helper = session.handler;
        ResultSink sink = session.sink;
        ManagedTask state = (ManagedTask) helper.task;
        // A destroyed task is left alone: no result is sent and no waiter is woken.
        if (state.destroyed) {
          return;
        }

        HashMap map = helper.snapshotToMap(snapshot, null);
        map.put("taskState", 0);
        sink.success(map);
        ManagedTask task = (ManagedTask) helper.task;
        synchronized (task.pauseLock) {
          task.pauseLock.notifyAll();
        }
    }
  }

  @Override
  public Object create(DependencyContainer container) {
    // Tags 0 to 2 return executors held by ExecutorsRegistrar, 3 returns InstanceExecutor, 4 to 8
    // delegate to registrar factories, 9 builds a Holder, and 10 onward go to
    // FirebaseSessionsRegistrar.
    switch (this.tag) {
      case 0:
        return ExecutorsRegistrar.a.get();
      case 1:
        return ExecutorsRegistrar.c.get();
      case 2:
        return ExecutorsRegistrar.b.get();
      case 3:
        return InstanceExecutor.INSTANCE;
      case 4:
        return DatabaseRegistrar.a(container);
      case 5:
        return TransportRegistrar.a(container);
      case 6:
        return FirestoreRegistrar.a(container);
      case 7:
        return FirebaseInstallationsRegistrar.a(container);
      case 8:
        return FirebaseMessagingRegistrar.a(container);
      case 9: {
        Set components = container.getAll(Component.class);
        // The registry is created lazily: the field is read again inside the class lock, so a
        // thread that lost the race uses the instance the winner stored, and entries is filled in
        // before the instance is published to the static field.
        Registry registry = Registry.instance;
        if (registry == null) {
          synchronized (Registry.class) {
            registry = Registry.instance;
            if (registry == null) {
              registry = new Registry();
              registry.entries = new HashSet<>();
              Registry.instance = registry;
            }
          }
        }

        // Each call builds a new Holder, but all of them share the single registry.
        return new Holder(components, registry);
      }
      case 10:
        return FirebaseSessionsRegistrar.e(container);
      case 11:
        return FirebaseSessionsRegistrar.b(container);
      case 12:
        return FirebaseSessionsRegistrar.d(container);
      case 13:
        return FirebaseSessionsRegistrar.f(container);
      case 14:
        return FirebaseSessionsRegistrar.c(container);
      default:
        return FirebaseSessionsRegistrar.a(container);
    }
  }

  @Override
  public void onFinished(Object o, Emitter2 flags) {
    Event event = (Event) o;
  }

  public Extractor[] createExtractors() {
    // A new extractor is created on every call, so callers never share one.
    return new Extractor[]{new formats.Extractor()};
  }

  @Override
  public void invoke(Object o) {
    // Every branch only casts to Event, so an argument of another type throws ClassCastException
    // and a null one throws NullPointerException.
    switch (this.tag) {
      case 0:
        ((Event) o).getClass();
        return;
      case 1:
        ((Event) o).getClass();
        return;
      case 2:
        ((Event) o).getClass();
        return;
      case 3:
        ((Event) o).getClass();
        return;
      default:
        ((Event) o).getClass();
    }
  }

  public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // Everything is looked up by class name at run time, so a missing class surfaces as
    // ClassNotFoundException and a class that is not an Extractor makes asSubclass throw
    // ClassCastException.
    switch (this.tag) {
      case 17: {
        // The static availability method is invoked with a null receiver; Boolean.TRUE.equals
        // makes a null or non-Boolean result count as unavailable.
        boolean available = Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null));
        Constructor constructor = null;
        if (available) {
          constructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(int.class);
        }

        // Returns null when the library reports it is unavailable, so callers must handle a
        // missing constructor; the constructor takes an int argument.
        return constructor;
      }
      default:
        // Any tag other than 17 looks up a no-argument constructor, without an availability check.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
    }
  }

  @Override
  public void release() {
  }

  @Override
  public Object then(Task task) throws Exception {
    // Tags 13, 16 and 22 pass failures on, 15 interprets a cache lookup, and 23 and the default
    // return fixed values without looking at the task.
    switch (this.tag) {
      case 13:
        if (task.isSuccessful()) {
          // On success the value is unwrapped from the Result and rewrapped in an already
          // completed Task; on failure the same exception is carried forward.
          return Tasks.forResult(((Result) task.getResult()).value);
        } else {
          return Tasks.forException(task.getException());
        }
      case 15: {
        // A found document is returned and a confirmed absence gives null; any other state means
        // the cache could not answer, which becomes an UNAVAILABLE exception.
        Document result = (Document) (Snapshot) task.getResult();
        if (result.isFoundDocument()) {
          return result;
        } else if (result.isNoDocument()) {
          return null;
        } else {
          throw new FirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", FirestoreErrorCode.UNAVAILABLE);
        }
      }
      case 16:
        if (!task.isSuccessful()) {
          return Tasks.forException(task.getException());
        } else {
          // The successful result is dropped, so callers learn only whether the task succeeded.
          return Tasks.forResult(null);
        }
      case 22:
        if (!task.isSuccessful()) {
          Exception exception = task.getException();
          // Holder exceptions are first replaced by the exception built from their cause, so the
          // cause, not the wrapper, decides whether the next step rethrows it directly or wraps
          // it.
          if (exception instanceof FailureCauseHolder) {
            FailureCause cause = ((FailureCauseHolder) exception).cause;
            exception = ResultHelpers.toException(cause);
          } else if (exception instanceof UncheckedFailureCauseHolder) {
            FailureCause cause = ((UncheckedFailureCauseHolder) exception).cause;
            exception = ResultHelpers.toException(cause);
          }

          if (exception instanceof FirestoreException) {
            throw exception;
          } else {
            // Any non-Firestore failure is wrapped with code UNKNOWN, keeping its message and the
            // original exception as the cause.
            throw new FirestoreException(exception.getMessage(), FirestoreErrorCode.UNKNOWN, exception);
          }
        } else {
          return (Void) task.getResult();
        }
      case 23:
        // Returned whatever the task's outcome; any tag not listed above returns -1 in the same
        // way.
        return 403;
      default:
        return -1;
    }
  }
}
