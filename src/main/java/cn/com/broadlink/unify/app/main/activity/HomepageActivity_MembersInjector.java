/*
 * Fills the five injected fields of HomepageActivity from Dagger providers. The constructor, or
 * create, stores one provider per field. injectMembers draws a value from each provider and hands
 * it to a static setter that assigns the field directly. Each setter can also be called on its own
 * to set a single field.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.account.presenter.PrivateSpacePresenter;
import cn.com.broadlink.unify.app.main.presenter.DeviceProbeTipWindowPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.PrivacySettingPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the five dependencies straight into the activity's protected fields. This class shares
 * the activity's package, so those fields must stay at least package-visible.
 */
public final class HomepageActivity_MembersInjector implements MembersInjector<HomepageActivity> {
  /**
   * Each get() on a provider may return a new or a shared instance, depending on how the binding
   * is scoped.
   */
  private final Provider<HomePagePresenter> mHomePagePresenterProvider;

  private final Provider<PrivateSpacePresenter> mPrivateSpacePresenterProvider;

  private final Provider<PrivacySettingPresenter> mPrivateSettingPresenterProvider;

  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  private final Provider<DeviceProbeTipWindowPresenter> mDeviceProbeTipWindowPresenterProvider;

  public HomepageActivity_MembersInjector(
      Provider<HomePagePresenter> mHomePagePresenterProvider,
      Provider<PrivateSpacePresenter> mPrivateSpacePresenterProvider,
      Provider<PrivacySettingPresenter> mPrivateSettingPresenterProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<DeviceProbeTipWindowPresenter> mDeviceProbeTipWindowPresenterProvider) {
    this.mHomePagePresenterProvider = mHomePagePresenterProvider;
    this.mPrivateSpacePresenterProvider = mPrivateSpacePresenterProvider;
    this.mPrivateSettingPresenterProvider = mPrivateSettingPresenterProvider;
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
    this.mDeviceProbeTipWindowPresenterProvider = mDeviceProbeTipWindowPresenterProvider;
  }

  /**
   * Same as the constructor, taking the providers in the same order as the fields.
   */
  public static MembersInjector<HomepageActivity> create(
      Provider<HomePagePresenter> mHomePagePresenterProvider,
      Provider<PrivateSpacePresenter> mPrivateSpacePresenterProvider,
      Provider<PrivacySettingPresenter> mPrivateSettingPresenterProvider,
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider,
      Provider<DeviceProbeTipWindowPresenter> mDeviceProbeTipWindowPresenterProvider) {
    return new HomepageActivity_MembersInjector(mHomePagePresenterProvider, mPrivateSpacePresenterProvider, mPrivateSettingPresenterProvider, mEndpointDataManagerProvider, mDeviceProbeTipWindowPresenterProvider);
  }

  /**
   * Calls get() on every provider each time this runs, in a fixed order: the homepage presenter,
   * then private space, then privacy setting, then the endpoint data manager, then the probe tip.
   */
  @Override
  public void injectMembers(HomepageActivity instance) {
    // Values are drawn when injection runs, not when the injector is built, so a provider is first
    // called when injectMembers runs.
    HomepageActivity_MembersInjector.injectMHomePagePresenter(instance, mHomePagePresenterProvider.get());
    HomepageActivity_MembersInjector.injectMPrivateSpacePresenter(instance, mPrivateSpacePresenterProvider.get());
    HomepageActivity_MembersInjector.injectMPrivateSettingPresenter(instance, mPrivateSettingPresenterProvider.get());
    HomepageActivity_MembersInjector.injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
    HomepageActivity_MembersInjector.injectMDeviceProbeTipWindowPresenter(instance, mDeviceProbeTipWindowPresenterProvider.get());
  }

  /**
   * Each static setter assigns its field without a null check, so passing null leaves that field
   * null.
   */
  public static void injectMHomePagePresenter(HomepageActivity instance,
      HomePagePresenter mHomePagePresenter) {
    instance.mHomePagePresenter = mHomePagePresenter;
  }

  public static void injectMPrivateSpacePresenter(HomepageActivity instance,
      PrivateSpacePresenter mPrivateSpacePresenter) {
    instance.mPrivateSpacePresenter = mPrivateSpacePresenter;
  }

  public static void injectMPrivateSettingPresenter(HomepageActivity instance,
      PrivacySettingPresenter mPrivateSettingPresenter) {
    instance.mPrivateSettingPresenter = mPrivateSettingPresenter;
  }

  public static void injectMEndpointDataManager(HomepageActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }

  public static void injectMDeviceProbeTipWindowPresenter(HomepageActivity instance,
      DeviceProbeTipWindowPresenter mDeviceProbeTipWindowPresenter) {
    instance.mDeviceProbeTipWindowPresenter = mDeviceProbeTipWindowPresenter;
  }
}
