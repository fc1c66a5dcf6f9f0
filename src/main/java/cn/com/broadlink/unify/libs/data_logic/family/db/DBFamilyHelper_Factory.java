/*
 * Supplies DBFamilyHelper instances for injection. Each get() call pulls the helper class from the
 * wrapped provider and constructs a new DBFamilyHelper, with no caching, so every caller receives
 * its own instance. The static create and newDBFamilyHelper offer the same two steps without an
 * instance.
 */
package cn.com.broadlink.unify.libs.data_logic.family.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;

import javax.inject.Provider;

public final class DBFamilyHelper_Factory implements Provider<DBFamilyHelper> {
    private final Provider<Class<? extends AppDBHelper>> helperClassProvider;

    public DBFamilyHelper_Factory(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
        this.helperClassProvider = helperClassProvider;
    }

    @Override
    public DBFamilyHelper get() {
        return newDBFamilyHelper(helperClassProvider.get());
    }

    public static DBFamilyHelper_Factory create(Provider<Class<? extends AppDBHelper>> helperClassProvider) {
        return new DBFamilyHelper_Factory(helperClassProvider);
    }

    public static DBFamilyHelper newDBFamilyHelper(Class<? extends AppDBHelper> helperClass) {
        return new DBFamilyHelper(helperClass);
    }
}
