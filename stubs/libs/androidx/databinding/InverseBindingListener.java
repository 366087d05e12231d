// Stand-in for androidx.databinding.InverseBindingListener, written from its one caller
// (ActivityMineCouponBindingImpl passes null to TextViewBindingAdapter.setTextWatcher).
package androidx.databinding;

/** Told when a view's value changed so that the bound variable can be written back. */
public interface InverseBindingListener {
    void onChange();
}
