package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name; it hands on to the app's own mapper (which
 * adds the library's adapters mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obtadex.datumgroup.gis_ro_new.DataBinderMapperImpl());
    }
}
