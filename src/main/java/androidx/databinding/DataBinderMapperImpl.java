package androidx.databinding;

/**
 * Written by hand in the form the data-binding compiler generates it: DataBindingUtil creates this
 * class, and it hands each layout on to the app's mapper (which chains the library's own).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Every layout lookup this mapper gets goes on to the app's mapper added here.
    addMapper(new com.talravan.DataBinderMapperImpl());
  }
}
