package androidx.databinding;

/** DataBindingUtil instantiates this class by name; normally generated for the app module. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() { addMapper(new com.bellelin.jigsawgame.DataBinderMapperImpl()); }
}
