/*
 * Keeps LoaderInfo entries in a SparseStore for as long as this ViewModel lives, and FACTORY
 * creates it through its no-argument constructor. When the ViewModel is cleared, each loader is
 * cancelled and abandoned, its observer is detached, and the LoaderInfo is unregistered as the
 * loader's listener. Every slot is then nulled and the store's size is set to zero.
 */
package app.loader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import collection.SparseStore;

import loading.DataLoader;
import loading.LoadCompleteListener;

import results.ActivityCallback;

public final class LoaderManagerViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.NewInstanceFactory();
    public final SparseStore loaders = new SparseStore();
    public boolean creatingLoader = false;

    // Tears down every held loader, then empties the store.
    @Override
    public final void onCleared() {
        // Size is read once, so only slots 0 to count-1 are visited.
        int count = this.loaders.size;
        for (int i = 0; i < count; i++) {
            LoaderInfo loaderInfo = (LoaderInfo) this.loaders.values[i];
            DataLoader loader = loaderInfo.loader;
            loader.cancelLoad();
            loader.abandoned = true;
            // Kept locally because removeObserver() below clears the observer field.
            TypedHolder observer = loaderInfo.observer;
            if (observer != null) {
                loaderInfo.removeObserver(observer);
                // flag is set to true by TypedHolder.onChanged, so this branch runs only for
                // observers that have already received a value.
                if (observer.flag) {
                    ((ActivityCallback) observer.payload).getClass();
                }
            }
            // The listener must be this same LoaderInfo. A null or different listener throws, and
            // that leaves the remaining loaders untouched and the store not emptied.
            LoadCompleteListener listener = loader.listener;
            if (listener == null) {
                throw new IllegalStateException("No listener register");
            } else if (listener == loaderInfo) {
                loader.listener = null;
                loader.reset = true;
                loader.started = false;
                loader.abandoned = false;
                loader.contentChanged = false;
            } else {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
        }
        int remaining = this.loaders.size;
        Object[] values = this.loaders.values;
        // Nulling each slot releases the LoaderInfo references, because resetting size alone would
        // leave them in the array.
        for (int j = 0; j < remaining; j++) {
            values[j] = null;
        }
        this.loaders.size = 0;
    }
}
