// Stand-in for androidx.databinding.adapters.ViewBindingAdapter, written from its callers in the
// generated bindings (setBackground).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The view adapter the bindings call. */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
