/*
 * Base Application for app modules: it sets the app locale, builds the Dagger component that
 * injects the activity and fragment injectors, and starts the endpoint, room, scene, account and
 * IR code APIs. Subclasses supply the server addresses and license values that init passes to
 * BLEndpointAPI, and may override sdkConfigParam. restartBLSdk and finish both tear down the
 * endpoint, room and scene APIs through destroy; restartBLSdk then runs init again.
 */
package cn.com.broadlink.unify.libs.ui;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;

import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.tool.libs.common.ui.BLBaseApplication;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountAPI;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointAPI;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomAPI;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneAPI;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeAPI;
import cn.com.broadlink.unify.libs.multi_language.AppI18NSetting;
import cn.com.broadlink.unify.libs.ui.injection.BaseAppComponent;
import cn.com.broadlink.unify.libs.ui.injection.DaggerBaseAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public abstract class BaseModuleApplication extends BLBaseApplication implements HasActivityInjector, HasSupportFragmentInjector {
    @Inject
    public DispatchingAndroidInjector<Activity>     mActivityAndroidInjector;
    @Inject
    public DispatchingAndroidInjector<Fragment>     mFragmentSupportInjector;
    public BaseAppComponent                         mDaggerBaseAppComponent;

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the base class's creation work already sees the chosen
        // locale.
        AppI18NSetting.init(this);
        super.onCreate();
        mDaggerBaseAppComponent = DaggerBaseAppComponent.create();
        // Fills mActivityAndroidInjector and mFragmentSupportInjector; until this runs, both
        // injector accessors return null.
        mDaggerBaseAppComponent.inject(this);
        init();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return mActivityAndroidInjector;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install comes after super.attachBaseContext because it needs the base context
        // attached to load the secondary dex files.
        MultiDex.install(this);
    }

    public void finish() {
        destroy();
        super.exitApp();
    }

    public abstract String deviceHttpServer();

    public abstract String deviceTcpServer();

    public abstract String license();

    public abstract String licenseID();

    /**
     * Returning null passes no extra SDK configuration to BLEndpointAPI.init; subclasses override
     * this to supply one.
     */
    public BLConfigParam sdkConfigParam(){
        return null;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mFragmentSupportInjector;
    }

    private void init() {

        BLEndpointAPI.init(this.license(), this.licenseID(), "", this.deviceTcpServer(), this.deviceHttpServer(),sdkConfigParam());
        // 房间
        BLRoomAPI.init();
        // 场景
        BLSceneAPI.init();

        BLAccountAPI.init();

        BLIRCodeAPI.init();
    }

    private void destroy() {
        // 设备
        BLEndpointAPI.destroy();
        // 房间
        BLRoomAPI.destroy();
        // 场景
        BLSceneAPI.destroy();
    }

    public void restartBLSdk() {
        destroy();
        init();
    }
}
