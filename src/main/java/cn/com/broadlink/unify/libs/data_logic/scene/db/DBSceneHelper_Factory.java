/*
 * Dependency-injection provider that builds a new DBSceneHelper on each get(), taking the helper
 * class from the injected Provider at that moment. create wraps a provider, and newDBSceneHelper
 * builds a helper directly from a class.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;

import javax.inject.Provider;

public final class DBSceneHelper_Factory implements Provider<DBSceneHelper> {
  private final Provider<Class<? extends AppDBHelper>> helperClassProvider;

  public DBSceneHelper_Factory(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
    this.helperClassProvider = helperClassProvider;
  }

  @Override
  public DBSceneHelper get() {
    // Nothing is cached, so every get() returns a distinct DBSceneHelper.
    return newDBSceneHelper(helperClassProvider.get());
  }

  public static DBSceneHelper_Factory create(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
    return new DBSceneHelper_Factory(helperClassProvider);
  }

  public static DBSceneHelper newDBSceneHelper(Class<? extends AppDBHelper> helperClass) {
    return new DBSceneHelper(helperClass);
  }
}
