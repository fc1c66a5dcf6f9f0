/*
 * javax.inject Provider that builds BaseDBHelper objects from a helper class taken from another
 * provider.
 */
package cn.com.broadlink.unify.libs.data_logic.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;

import javax.inject.Provider;

public final class BaseDBHelper_Factory implements Provider<BaseDBHelper> {
  private final Provider<Class<? extends AppDBHelper>> helperClassProvider;

  public BaseDBHelper_Factory(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
    this.helperClassProvider = helperClassProvider;
  }

  @Override
  public BaseDBHelper get() {
    // Reads the class anew and constructs a fresh BaseDBHelper on every call, so no instance is
    // reused.
    return newBaseDBHelper(helperClassProvider.get());
  }

  public static BaseDBHelper_Factory create(
      Provider<Class<? extends AppDBHelper>> helperClassProvider) {
    return new BaseDBHelper_Factory(helperClassProvider);
  }

  /**
   * Static construction path shared by get and by callers that already hold the class.
   */
  public static BaseDBHelper newBaseDBHelper(Class<? extends AppDBHelper> helperClass) {
    return new BaseDBHelper(helperClass);
  }
}
