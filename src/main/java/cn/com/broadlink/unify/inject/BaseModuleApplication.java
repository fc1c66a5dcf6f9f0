/*
 * Base Application that sets up language, dependency injection and the device SDK. onCreate
 * applies the system language, calls super, builds the Dagger component, injects this object, and
 * then runs init. Subclasses supply the license, license ID and server addresses that init passes
 * to BLEndpointAPI. finish tears down the SDK and exits the app. restartBLSdk runs destroySdk and
 * then init again.
 */
package cn.com.broadlink.unify.inject;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.tool.libs.common.ui.BLBaseApplication;
import cn.com.broadlink.unify.inject.injection.BaseAppComponent;
import cn.com.broadlink.unify.inject.injection.DaggerBaseAppComponent;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountAPI;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointAPI;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomAPI;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneAPI;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;
import cn.com.broadlink.unify.libs.multi_language.util.MultiLanguageWrapper;

import androidx.multidex.MultiDex;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class BaseModuleApplication extends BLBaseApplication implements HasActivityInjector, HasSupportFragmentInjector {
    protected DispatchingAndroidInjector<Activity> mActivityAndroidInjector;
    private BaseAppComponent mDaggerBaseAppComponent;
    protected DispatchingAndroidInjector<Fragment> mFragmentSupportInjector;

    /**
     * Destroys only the endpoint, room and scene APIs. The account API that init starts is not
     * destroyed here.
     */
    private void destroySdk() {
        BLEndpointAPI.destroy();
        BLRoomAPI.destroy();
        BLSceneAPI.destroy();
    }

    /**
     * The endpoint API is initialized first, with the subclass-supplied license and server values
     * and the config from sdkConfigParam. The room, scene and account APIs follow.
     */
    private void init() {
        BLEndpointAPI.init(license(), licenseID(), "", deviceTcpServer(), deviceHttpServer(), sdkConfigParam());
        BLRoomAPI.init();
        BLSceneAPI.init();
        BLAccountAPI.init();
    }

    public abstract String deviceHttpServer();

    public abstract String deviceTcpServer();

    public void finish() {
        destroySdk();
        super.exitApp();
    }

    public abstract String license();

    public abstract String licenseID();

    @Override
    public void onCreate() {
        // The system language is applied and the application is wrapped before super.onCreate, so
        // language resources are set before the base class setup runs.
        AppI18NResourceServicer.getInstance().setSystemLanguage(this, BLPhoneUtils.getSystemLanguage());
        MultiLanguageWrapper.wrap(this);
        Log.d("BaseModuleApplication", "BaseModuleApplication");
        super.onCreate();
        // inject fills the two DispatchingAndroidInjector fields. The injector getters return null
        // until this line has run.
        this.mDaggerBaseAppComponent = DaggerBaseAppComponent.create();
        this.mDaggerBaseAppComponent.inject(this);
        init();
    }

    /**
     * Runs destroySdk and then init on the same instance, so the abstract license and server
     * methods are called again and can return new values.
     */
    public void restartBLSdk() {
        destroySdk();
        init();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return this.mActivityAndroidInjector;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed right after the base context is attached and before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * The default is null, which is passed straight into BLEndpointAPI.init. Subclasses override
     * this to supply SDK parameters.
     */
    public BLConfigParam sdkConfigParam() {
        return null;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.mFragmentSupportInjector;
    }
}
