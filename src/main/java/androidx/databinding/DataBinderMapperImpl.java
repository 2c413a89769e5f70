package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, as the data binding compiler writes it into an app: it
 * hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.meldatro.DataBinderMapperImpl());
    }
}
