// Stand-in for androidx.databinding.BindingAdapter, written from its callers in this tree
// (ViewBindingAdapter, core ViewBindAdapter, ImageViewAdapter, detail CommonBtnBindAdapter).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Names the layout attributes a static method binds; the generated bindings call it directly. */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
