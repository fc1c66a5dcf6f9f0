package cn.com.broadlink.tool.libs.common.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

/**
 * Hands out the one open database helper of the app.
 */
public final class BLDBOpenHelperManger {
    private static final BLDBOpenHelperManger INSTANCE = new BLDBOpenHelperManger();
    private AppDBHelper mHelper;

    private BLDBOpenHelperManger() {
    }

    public static BLDBOpenHelperManger getInstance() {
        return INSTANCE;
    }

    /** The open helper; the first call opens it as the given class. */
    public synchronized AppDBHelper getHelper(Context context, Class<? extends AppDBHelper> helperClass) {
        if (mHelper == null) {
            mHelper = OpenHelperManager.getHelper(context.getApplicationContext(), helperClass);
        }
        return mHelper;
    }
}
