// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
// compiler makes for an app: the merged mapper DataBindingUtil starts from, holding the app
// module's mapper (which lists core, detail, marsweb and the library mapper as its dependencies).
package androidx.databinding;

/** The mapper of the whole app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
    }
}
