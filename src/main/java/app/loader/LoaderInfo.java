/*
 * Exposes a DataLoader as LiveData and registers itself as that loader's only completion listener,
 * with id 0. Gaining an active observer marks the loader started and forces a fresh load, and
 * losing all active observers clears started. Each delivered value also resets any waiting
 * pendingLoader. The owner and observer fields record the current registration: removeObserver
 * clears them, and reobserve uses them to attach the same observer again.
 */
package app.loader;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import auth.SignInTaskLoader;

import loading.DataLoader;
import loading.LoadCompleteListener;

public final class LoaderInfo extends MutableLiveData implements LoadCompleteListener {
    public final int id;
    public final Bundle args;
    public final DataLoader loader;
    public LifecycleOwner owner;
    public TypedHolder observer;
    /**
     * Loader that setValue resets and then drops once the next value has been delivered; null
     * means no reset is due.
     */
    public DataLoader pendingLoader;

    public LoaderInfo(SignInTaskLoader loader) {
        this.id = 0;
        this.args = null;
        this.loader = loader;
        this.pendingLoader = null;
        // A loader takes one listener, so a second LoaderInfo on the same loader fails here rather
        // than silently taking over the first one's results.
        if (loader.listener != null) {
            throw new IllegalStateException("There is already a listener registered");
        } else {
            loader.listener = this;
            loader.id = 0;
        }
    }


    @Override
    public final void onActive() {
        DataLoader loader = this.loader;
        loader.started = true;
        loader.reset = false;
        loader.abandoned = false;
        SignInTaskLoader signInLoader = (SignInTaskLoader) loader;
        // Throws away any permits left from an earlier load, so the semaphore starts from zero
        // before forceLoad begins the new one.
        signInLoader.semaphore.drainPermits();
        signInLoader.forceLoad();
    }

    @Override
    public final void onInactive() {
        this.loader.started = false;
    }

    @Override
    public final void removeObserver(Observer observer) {
        super.removeObserver(observer);
        // Clearing these makes a later reobserve() do nothing until both fields are set again.
        this.owner = null;
        this.observer = null;
    }

    @Override
    public final void setValue(Object value) {
        super.setValue(value);
        // Runs only after super.setValue, so observers get the new value before the pending loader
        // is reset.
        DataLoader pending = this.pendingLoader;
        if (pending != null) {
            pending.reset = true;
            pending.started = false;
            pending.abandoned = false;
            pending.contentChanged = false;
            this.pendingLoader = null;
        }
    }

    // Detaches the current observer and attaches it again to the same owner.
    public final void reobserve() {
        LifecycleOwner owner = this.owner;
        TypedHolder observer = this.observer;
        if (owner != null && observer != null) {
            // Calls super directly because this class's removeObserver would null owner and
            // observer before observe() could use them.
            super.removeObserver(observer);
            observe(owner, observer);
        }
    }

    @Override
    public final String toString() {
        // Produces text such as "LoaderInfo{1a2b3c #0 : SignInTaskLoader{4d5e6f}}", where the two
        // hex values are identity hashes of this object and of its loader.
        StringBuilder stringBuilder = new StringBuilder(64);
        stringBuilder.append("LoaderInfo{");
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" #");
        stringBuilder.append(this.id);
        stringBuilder.append(" : ");
        stringBuilder.append(this.loader.getClass().getSimpleName());
        stringBuilder.append("{");
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this.loader)));
        stringBuilder.append("}}");
        return stringBuilder.toString();
    }


}
