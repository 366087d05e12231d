// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
// compiler makes for an app: the merged mapper DataBindingUtil starts from. It holds the mapper of
// each module of this tree (com.mivarex.market lists core, detail, marsweb and the library mapper
// as its dependencies); they are named, so that a module's layouts bind as soon as its mapper builds.
package androidx.databinding;

/** The mapper of the whole app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.mivarex.market.DataBinderMapperImpl");
        addMapper("com.mivarex.market.core.DataBinderMapperImpl");
        addMapper("com.mivarex.market.detail.DataBinderMapperImpl");
        addMapper("com.mivarex.marsweb.DataBinderMapperImpl");
    }
}
