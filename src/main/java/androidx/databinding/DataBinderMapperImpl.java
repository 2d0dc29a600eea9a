package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil instantiates; in place of the data-binding compiler's output it
 * adds the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixdelin.spc_world.DataBinderMapperImpl());
    }
}
