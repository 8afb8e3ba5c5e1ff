package android.databinding;

/**
 * The app-wide mapper DataBindingUtil uses: the app's own mapper together with the mappers it
 * lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app's own mapper, which maps the app's layout ids to their bindings.
    addMapper(new com.brasano.ewarranty.DataBinderMapperImpl());
  }
}
