// Stand-in for androidx.databinding.Observable, written from its callers in this tree
// (ObservableViewModel, BaseObservable data classes, ViewDataBinding.updateRegistration).
package androidx.databinding;

/** Something whose property changes can be watched. */
public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /** Told the sender and the BR id of the property that changed (0 = all of them). */
    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
