// Stand-in for androidx.databinding.Bindable, written from its callers in this tree
// (@Bindable fields of the generated bindings, @Bindable / @get:Bindable getters of the data classes).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a property whose BR id its owner fires. Not read at run time. */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
    String[] value() default {};
}
