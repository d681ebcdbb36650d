package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; the data binding compiler normally generates it. It merges the
 * app's mapper, which in turn lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selvavia.shell.DataBinderMapperImpl());
  }
}
