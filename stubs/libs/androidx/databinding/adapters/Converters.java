// Stand-in for androidx.databinding.adapters.Converters, written from its callers in the generated
// bindings (a colour bound where a background drawable is set).
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** The conversion the bindings call. */
public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
