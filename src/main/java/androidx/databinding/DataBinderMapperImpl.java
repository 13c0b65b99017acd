package androidx.databinding;

/**
 * What the data-binding compiler would generate: DataBindingUtil creates this merged mapper, which
 * registers the app's own mapper (that one brings in the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this registration, no layout of this app resolves to a binding class through
        // DataBindingUtil.
        addMapper(new com.melmera.drycleaning.DataBinderMapperImpl());
    }
}
