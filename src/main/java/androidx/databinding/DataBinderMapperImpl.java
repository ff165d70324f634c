/*
 * Registers the app package's mapper at construction so merged lookups can reach its layouts.
 */
package androidx.databinding;

/** The app-level mapper DataBindingUtil loads by this exact name; it adds the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixrito.DataBinderMapperImpl());
  }
}
