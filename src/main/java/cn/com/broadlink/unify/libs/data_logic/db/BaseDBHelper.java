/*
 * Holds an AppDBHelper subclass and, on each getHelper call, asks the shared BLDBOpenHelperManger
 * for the helper of that class bound to the application context.
 */
package cn.com.broadlink.unify.libs.data_logic.db;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.db.BLDBOpenHelperManger;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

public class BaseDBHelper {

    private final Class<? extends AppDBHelper> mHelperClass;

    public BaseDBHelper(Class<? extends AppDBHelper> helperClass) {
        mHelperClass = helperClass;
    }

    public AppDBHelper getHelper() {
        return BLDBOpenHelperManger.getInstance()
                .getHelper(BLAppUtils.getApp(), mHelperClass);
    }
}
