package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name: the app's mapper, which brings in the
 * data-binding library's own mapper and the app's other mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new app.databinding.AppDataBinderMapper());
    }
}
