package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it joins the app's binding mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.com.broadlink.unify.app.DataBinderMapperImpl());
    addMapper(new cn.com.broadlink.uiwidget.DataBinderMapperImpl());
    addMapper(new cn.com.broadlink.unify.libs.multi_language.DataBinderMapperImpl());
  }
}
