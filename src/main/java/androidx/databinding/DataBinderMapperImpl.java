package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates (the data-binding compiler writes it for each app): it
 * hands each layout to the app's own mapper, co.tallato.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.tallato.DataBinderMapperImpl());
  }
}
