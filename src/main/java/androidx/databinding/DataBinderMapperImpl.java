package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the mapper DataBindingUtil starts from,
 * joining the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tellelia.trailertiger.DataBinderMapperImpl());
    }
}
