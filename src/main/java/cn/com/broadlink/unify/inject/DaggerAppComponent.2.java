package cn.com.broadlink.unify.inject;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.inject.ComponentDeviceActivities_SubDeviceListActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomManagementActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomNameModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_RoomOrderActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.inject.ComponentProductActivities_SubDeviceHintActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneActionTimeActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneAirDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneDaySelectActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneDetailActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Activities_SceneRepeatTypeActivity;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Fragment_SceneMainFragment;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Fragment_SceneMeUpdateFragment;
import cn.com.broadlink.unify.app.scene2.inject.ComponentScene2Fragment_SceneRecommendUpdateFragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import java.util.Map;

/**
 * Application-wide component. It keeps one provider of a subcomponent builder for each activity
 * and fragment screen declared in the fields below.
 */
public final class DaggerAppComponent implements AppComponent {

    private Provider<ComponentDeviceActivities_ShareDeviceAttrActivity.ShareDeviceAttrActivitySubcomponent.Builder> shareDeviceAttrActivitySubcomponentBuilderProvider;

    private Provider<ComponentProductActivities_SubDeviceHintActivity.SubDeviceHintActivitySubcomponent.Builder> subDeviceHintActivitySubcomponentBuilderProvider;

    private Provider<ComponentDeviceActivities_SubDeviceListActivity.SubDeviceListActivitySubcomponent.Builder> subDeviceListActivitySubcomponentBuilderProvider;

    private Provider<ComponentProductActivities_SmartConfigDeviceListActivity.SmartConfigDeviceListActivitySubcomponent.Builder> smartConfigDeviceListActivitySubcomponentBuilderProvider;

    private Provider<ComponentFamilyActivities_RoomOrderActivity.RoomOrderActivitySubcomponent.Builder> roomOrderActivitySubcomponentBuilderProvider;

    private Provider<ComponentFamilyActivities_RoomNameModifyActivity.RoomNameModifyActivitySubcomponent.Builder> roomNameModifyActivitySubcomponentBuilderProvider;

    private Provider<ComponentFamilyActivities_RoomManagementActivity.RoomManagementActivitySubcomponent.Builder> roomManagementActivitySubcomponentBuilderProvider;

    private Provider<ComponentScene2Fragment_SceneMainFragment.SceneMainFragmentSubcomponent.Builder> sceneMainFragmentSubcomponentBuilderProvider;

    private Provider<ComponentScene2Fragment_SceneRecommendUpdateFragment.SceneRecommendUpdateFragmentSubcomponent.Builder> sceneRecommendUpdateFragmentSubcomponentBuilderProvider;

    private Provider<ComponentScene2Fragment_SceneMeUpdateFragment.SceneMeUpdateFragmentSubcomponent.Builder> sceneMeUpdateFragmentSubcomponentBuilderProvider;

    private Provider<ComponentScene2Activities_SceneDetailActivity.SceneHeatDetailActivitySubcomponent.Builder> sceneHeatDetailActivitySubcomponentBuilderProvider;

    private Provider<ComponentScene2Activities_SceneDeviceSelectActivity.SceneDeviceHeatSelectActivitySubcomponent.Builder> sceneDeviceHeatSelectActivitySubcomponentBuilderProvider;

    private Provider<ComponentScene2Activities_SceneAirDetailActivity.SceneAirDetailActivitySubcomponent.Builder> sceneAirDetailActivitySubcomponentBuilderProvider;

    private Provider<ComponentScene2Activities_SceneAirDeviceSelectActivity.SceneAirDeviceSelectActivitySubcomponent.Builder> sceneAirDeviceSelectActivitySubcomponentBuilderProvider;

    private Provider<ComponentScene2Activities_SceneActionTimeActivity.SceneActionTimeActivitySubcomponent.Builder> sceneActionTimeActivitySubcomponentBuilderProvider;

    private Provider<ComponentScene2Activities_SceneRepeatTypeActivity.SceneRepeatTypeActivitySubcomponent.Builder> sceneRepeatTypeActivitySubcomponentBuilderProvider;

    private Provider<ComponentScene2Activities_SceneDaySelectActivity.SceneDaySelectActivitySubcomponent.Builder> sceneDaySelectActivitySubcomponentBuilderProvider;

    /**
     * The constructor is private, so instances can only be created from inside this class.
     * initialize() runs here, so its setup is finished before any injector method can be called on
     * the new instance.
     */
    private DaggerAppComponent() {
        initialize();
    }

    /**
     * This builds a new injector on every call rather than caching one, so two calls never return
     * the same object. The map is a raw type so that one map can feed both the Activity and the
     * Fragment injector without a cast. Because of that, its key and value types are not checked
     * at compile time.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        Map mapOfClassOfAndProviderOfFactoryOf = getMapOfClassOfAndProviderOfFactoryOf();
        return new DispatchingAndroidInjector<>(mapOfClassOfAndProviderOfFactoryOf);
    }

    /**
     * This uses the same map as the Activity injector, so both injectors hold the same entries.
     * Fragment here is the androidx type, not android.app.Fragment, so only screens built on
     * androidx fragments can be injected through this method.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        Map mapOfClassOfAndProviderOfFactoryOf = getMapOfClassOfAndProviderOfFactoryOf();
        return new DispatchingAndroidInjector<>(mapOfClassOfAndProviderOfFactoryOf);
    }
}
