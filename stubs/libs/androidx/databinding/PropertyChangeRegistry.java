// Stand-in for androidx.databinding.PropertyChangeRegistry, written from its callers in this tree
// (BaseObservable here, ObservableViewModel: add, remove, notifyCallbacks(sender, id, null)).
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/** The callbacks of one Observable; a callback may add or remove callbacks while being told. */
public class PropertyChangeRegistry {
    private final List<Observable.OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

    public synchronized void add(Observable.OnPropertyChangedCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public synchronized void remove(Observable.OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    public synchronized void clear() {
        mCallbacks.clear();
    }

    public void notifyCallbacks(Observable sender, int propertyId, Void arg) {
        List<Observable.OnPropertyChangedCallback> copy;
        synchronized (this) {
            copy = new ArrayList<>(mCallbacks);
        }
        for (Observable.OnPropertyChangedCallback callback : copy) {
            callback.onPropertyChanged(sender, propertyId);
        }
    }
}
