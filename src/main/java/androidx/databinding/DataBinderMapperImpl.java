package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name: the app's mapper, which brings in the
 * data-binding library's own mapper and the app's other mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new app.databinding.AppDataBinderMapper());
        // --- bind: the bindings other areas still register in ScreenDataBinderMapper, until they
        // are moved into AppDataBinderMapper's mappers and it goes
        addMapper(new app.databinding.ScreenDataBinderMapper());
    }
}
