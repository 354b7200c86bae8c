package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name: the data-binding library's own mapper and the
 * app's bindings that are in this build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new app.databinding.ScreenDataBinderMapper());
    }
}
