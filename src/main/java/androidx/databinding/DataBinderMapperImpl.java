package androidx.databinding;

/**
 * The mapper that the data-binding compiler generates for the app and that DataBindingUtil loads by
 * this name: it hands every layout to the app's own mapper and to the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welremex.calbelio.DataBinderMapperImpl());
    }
}
