/*
 * onCreate runs its setup in a fixed order. The instance and the database provider come before the
 * base class starts. Then follow local files, logging and function configs, the HTTP factory built
 * from the server info, and the online pages from that factory's base URL. The router, languages
 * and night mode come next, with Dagger injection last. The SDK settings methods all read the
 * server info afresh through AppServiceManager, so they follow whatever it returns at the time.
 */
package cn.com.broadlink.unify;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.HashSet;

import cn.com.broadlink.tool.libs.common.db.BLDBCreateHelper;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.rxjava.IRxHttpInterceptorListener;
import cn.com.broadlink.unify.app.main.activity.NightModeActivity;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.inject.BaseModuleApplication;
import cn.com.broadlink.unify.inject.DaggerAppComponent;
import cn.com.broadlink.unify.libs.data_logic.db.AppDBExtendProvider;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;
import cn.com.broadlink.unify.libs.logger.BLLogger;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;
import cn.com.broadlink.unify.libs.multi_language.AppResCacheHelper;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;
import cn.com.broadlink.unify.util.CommonUtils;

/**
 * The app's Application: the server settings of res/xml/app_servers.xml for the device SDK, the
 * start-up of the app's own modules, and the Dagger component whose injectors every screen uses.
 * It also keeps the view models that screens share across each other.
 */
public class UnifyApplication extends BaseModuleApplication implements ViewModelStoreOwner {

    private static UnifyApplication sInstance;

    private final ViewModelStore mViewModelStore = new ViewModelStore();

    public static UnifyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Set first so that code run during the base class's start can already reach getInstance.
        sInstance = this;
        // The app's tables, before anything opens the database.
        BLDBCreateHelper.setDBExtendProvider(new AppDBExtendProvider());
        super.onCreate();
        LocalFileManager.init();
        BLLogger.init();
        AppFunctionConfigs.init();
        // The HTTP layer calls back here: an invalid session opens the login screen, and texts by
        // key come from the language cache.
        AppServiceFactory.init(serverInfo().getLid(), new IRxHttpInterceptorListener() {
            @Override
            public void onAccountSessionInvalid() {
                CommonUtils.jumpLoginActivity();
            }

            @Override
            public String multiLanguageText(String key) {
                return AppResCacheHelper.text(key);
            }
        });
        // Needs AppServiceFactory, initialised above, for its base URL.
        OnlineH5UrlManager.init(AppServiceFactory.getBaseUrl());
        initRouter();
        AppI18NResourceServicer.getInstance().init(null);
        NightModeActivity.applyNightMode(this);
        DaggerAppComponent.create().inject(this);
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files. It first reads the names
     * it found at the last start of this version, so the app's own tables are named there.
     */
    private void initRouter() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String routes = "com.alibaba.android.arouter.routes.ARouter$$";
            // The cached names are stored with the current version name and code, so ARouter takes
            // them as found for this version. They are committed before ARouter.init reads the
            // same preferences.
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                            routes + "Root$$appAROUTER_GENERATE_DOCenable",
                            routes + "Providers$$appAROUTER_GENERATE_DOCenable",
                            routes + "Root$$arouterapi",
                            routes + "Providers$$arouterapi")))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package ends start-up instead of initialising the
            // router.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }

    /** The online pages follow the host that the region screen or the login has just stored. */
    @Override
    public void restartBLSdk() {
        super.restartBLSdk();
        // Runs after the base restart and sets up the online pages again with the factory's
        // current base URL.
        OnlineH5UrlManager.init(AppServiceFactory.getBaseUrl());
    }

    private APPServerInfo serverInfo() {
        return AppServiceManager.getInstance().serverInfo(this);
    }

    @Override
    public String license() {
        return serverInfo().getLicense();
    }

    @Override
    public String licenseID() {
        return serverInfo().getLid();
    }

    @Override
    public String deviceTcpServer() {
        return serverInfo().getDeviceTcpServer();
    }

    @Override
    public String deviceHttpServer() {
        return serverInfo().getDeviceHttpServer();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // One store for the whole process, since the application lives as long as the process;
        // nothing here clears it.
        return mViewModelStore;
    }
}
