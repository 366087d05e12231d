// Stand-in for androidx.databinding.DataBindingComponent, written from its callers in this tree:
// it is passed through the bindings and mappers and never asked for anything.
package androidx.databinding;

/** The component handed to the bindings; this app's adapters are all static, so it is empty. */
public interface DataBindingComponent {
}
