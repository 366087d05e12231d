// Stand-in for androidx.databinding.DataBinderMapper, written from its subclasses in this tree
// (the DataBinderMapperImpl of com.mivarex.market, .market.core, .market.detail, com.mivarex.marsweb).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns an inflated layout into its binding; one mapper per module, joined by MergedDataBinderMapper. */
public abstract class DataBinderMapper {
    /** The binding for a layout this mapper knows, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/activity_about_0", or 0. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
