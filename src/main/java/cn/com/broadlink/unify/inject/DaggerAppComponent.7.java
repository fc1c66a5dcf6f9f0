package cn.com.broadlink.unify.inject;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberManagementActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity_MembersInjector;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyJoinInfoActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyListActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyMemberManagementActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyMemberSetActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyNameModifyActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilyQrCodeShareActivity;
import cn.com.broadlink.unify.app.family.inject.ComponentFamilyActivities_FamilySetActivity;
import cn.com.broadlink.unify.app.family.presenter.FamilyCreatePresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyJoinInfoPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberSetPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilyQrSharePresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilySetPresenter;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;

import java.util.Objects;

import checks.CrcUtils;

public final class DaggerAppComponent implements AppComponent {

  /**
   * This is an inner class, not a static one, because injection reaches the enclosing component
   * through DaggerAppComponent.this to get the endpoint data manager.
   */
  public final class FamilySetActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent {
    /**
     * The activity passed in is not stored. The subcomponent holds no state, and the activity
     * matters only as the argument later given to inject.
     */
    private FamilySetActivitySubcomponentImpl(FamilySetActivity familySetActivityParam) {}

    /**
     * Fields are set in this order. If a presenter constructor throws partway, the activity keeps
     * the fields already set and the later ones stay unset. The two presenters get separate
     * BLFamilyDataManager instances, and the room and scene managers are new objects made for this
     * one injection.
     */
    private FamilySetActivity injectFamilySetActivity(FamilySetActivity instance) {
      FamilySetActivity_MembersInjector.injectMEndpointDataManager(instance,
          DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      FamilySetActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      FamilySetActivity_MembersInjector.injectMSceneDataManager(instance, new BLSceneDataManager());
      FamilySetActivity_MembersInjector.injectMFamilySetPresenter(instance, getFamilySetPresenter());
      FamilySetActivity_MembersInjector.injectMFamilyMemberManagementPresenter(instance, getFamilyMemberManagementPresenter());
      return instance;
    }

    @Override
    public void inject(FamilySetActivity instance) {
      // The instance returned by the helper is discarded. Injection works purely by setting fields
      // on the activity passed in.
      injectFamilySetActivity(instance);
    }

    /**
     * The int is ignored. This public overload only forwards to the private constructor, and the
     * builder calls it with 0.
     */
    public FamilySetActivitySubcomponentImpl(FamilySetActivity instance, int unused) {
      this(instance);
    }

    /**
     * A new presenter and new managers are built on every call.
     * FamilyMemberManagementActivitySubcomponentImpl builds the same presenter the same way, so a
     * change to its constructor arguments must be made in both places.
     */
    private FamilyMemberManagementPresenter getFamilyMemberManagementPresenter() {
      return new FamilyMemberManagementPresenter(new BLFamilyDataManager(), new BLAccountService());
    }

    private FamilySetPresenter getFamilySetPresenter() {
      return new FamilySetPresenter(new BLFamilyDataManager());
    }
  }

  /**
   * This holds the activity until build. seedInstance has to be called before build, and each
   * build produces a new subcomponent.
   */
  public final class FamilySetActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent.Builder {
    private FamilySetActivity seedInstance;

    private FamilySetActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilySetActivity seedInstance) {
      // Null is rejected here with a NullPointerException, so the requirement check in build only
      // trips when seedInstance was never called. Calling this again replaces the activity stored
      // earlier.
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilySetActivity.FamilySetActivitySubcomponent build() {
      // fails when no seed instance has been set
      CrcUtils.checkBuilderRequirement(FamilySetActivity.class, seedInstance);
      return new FamilySetActivitySubcomponentImpl(seedInstance, 0);
    }

    /**
     * The int is ignored. This public overload only forwards to the private constructor.
     */
    public FamilySetActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  public final class FamilyQrCodeShareActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent {
    private FamilyQrCodeShareActivitySubcomponentImpl(FamilyQrCodeShareActivity familyQrCodeShareActivityParam) {}

    private FamilyQrCodeShareActivity injectFamilyQrCodeShareActivity(FamilyQrCodeShareActivity instance) {
      // The presenter is created fresh for each injection, with its own BLFamilyDataManager.
      FamilyQrCodeShareActivity_MembersInjector.injectMFamilyQrSharePresenter(instance, getFamilyQrSharePresenter());
      return instance;
    }

    @Override
    public void inject(FamilyQrCodeShareActivity instance) {
      injectFamilyQrCodeShareActivity(instance);
    }

    public FamilyQrCodeShareActivitySubcomponentImpl(FamilyQrCodeShareActivity instance, int unused) {
      this(instance);
    }

    private FamilyQrSharePresenter getFamilyQrSharePresenter() {
      return new FamilyQrSharePresenter(new BLFamilyDataManager());
    }
  }

  public final class FamilyQrCodeShareActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent.Builder {
    private FamilyQrCodeShareActivity seedInstance;

    private FamilyQrCodeShareActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyQrCodeShareActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyQrCodeShareActivity.FamilyQrCodeShareActivitySubcomponent build() {
      // This is the same requirement as in the other builders: build fails unless seedInstance was
      // given an activity.
      CrcUtils.checkBuilderRequirement(FamilyQrCodeShareActivity.class, seedInstance);
      return new FamilyQrCodeShareActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyQrCodeShareActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  public final class FamilyNameModifyActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent {
    private FamilyNameModifyActivitySubcomponentImpl(FamilyNameModifyActivity familyNameModifyActivityParam) {}

    private FamilyNameModifyActivity injectFamilyNameModifyActivity(FamilyNameModifyActivity instance) {
      FamilyNameModifyActivity_MembersInjector.injectMFamilyInfoModifyPresenter(instance, getFamilyInfoModifyPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyNameModifyActivity instance) {
      injectFamilyNameModifyActivity(instance);
    }

    public FamilyNameModifyActivitySubcomponentImpl(FamilyNameModifyActivity instance, int unused) {
      this(instance);
    }

    /**
     * FamilyAddressModifyActivitySubcomponentImpl builds FamilyInfoModifyPresenter with the same
     * two managers, so a change to its constructor has to be mirrored there.
     */
    private FamilyInfoModifyPresenter getFamilyInfoModifyPresenter() {
      return new FamilyInfoModifyPresenter(new BLFamilyDataManager(), new BLWeatherManager());
    }
  }

  public final class FamilyNameModifyActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent.Builder {
    private FamilyNameModifyActivity seedInstance;

    private FamilyNameModifyActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyNameModifyActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyNameModifyActivity.FamilyNameModifyActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(FamilyNameModifyActivity.class, seedInstance);
      return new FamilyNameModifyActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyNameModifyActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  public final class FamilyMemberSetActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent {
    private FamilyMemberSetActivitySubcomponentImpl(FamilyMemberSetActivity familyMemberSetActivityParam) {}

    private FamilyMemberSetActivity injectFamilyMemberSetActivity(FamilyMemberSetActivity instance) {
      // The presenter is created fresh for each injection, with its own BLFamilyDataManager.
      FamilyMemberSetActivity_MembersInjector.injectMFamilyMemberSetPresenter(instance, getFamilyMemberSetPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyMemberSetActivity instance) {
      injectFamilyMemberSetActivity(instance);
    }

    public FamilyMemberSetActivitySubcomponentImpl(FamilyMemberSetActivity instance, int unused) {
      this(instance);
    }

    private FamilyMemberSetPresenter getFamilyMemberSetPresenter() {
      return new FamilyMemberSetPresenter(new BLFamilyDataManager());
    }
  }

  public final class FamilyMemberSetActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent.Builder {
    private FamilyMemberSetActivity seedInstance;

    private FamilyMemberSetActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyMemberSetActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyMemberSetActivity.FamilyMemberSetActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(FamilyMemberSetActivity.class, seedInstance);
      return new FamilyMemberSetActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyMemberSetActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  public final class FamilyMemberManagementActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent {
    private FamilyMemberManagementActivitySubcomponentImpl(FamilyMemberManagementActivity familyMemberManagementActivityParam) {}

    private FamilyMemberManagementActivity injectFamilyMemberManagementActivity(FamilyMemberManagementActivity instance) {
      FamilyMemberManagementActivity_MembersInjector.injectMFamilyMemberManagementPresenter(instance, getFamilyMemberManagementPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyMemberManagementActivity instance) {
      injectFamilyMemberManagementActivity(instance);
    }

    public FamilyMemberManagementActivitySubcomponentImpl(FamilyMemberManagementActivity instance, int unused) {
      this(instance);
    }

    /**
     * This must stay in step with the identical construction in FamilySetActivitySubcomponentImpl.
     */
    private FamilyMemberManagementPresenter getFamilyMemberManagementPresenter() {
      return new FamilyMemberManagementPresenter(new BLFamilyDataManager(), new BLAccountService());
    }
  }

  public final class FamilyMemberManagementActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent.Builder {
    private FamilyMemberManagementActivity seedInstance;

    private FamilyMemberManagementActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyMemberManagementActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyMemberManagementActivity.FamilyMemberManagementActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(FamilyMemberManagementActivity.class, seedInstance);
      return new FamilyMemberManagementActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyMemberManagementActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  /**
   * This is inner for the same reason: both the helper and the activity take the endpoint data
   * manager from the enclosing component.
   */
  public final class FamilyListActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent {
    private FamilyListActivitySubcomponentImpl(FamilyListActivity familyListActivityParam) {}

    /**
     * The helper gets its own BLRoomDataManager, distinct from the one injected into
     * mRoomDataManager, so the activity and its helper never hold the same room manager object.
     */
    private AFamilyDataLoadHelper getAFamilyDataLoadHelper() {
      return new AFamilyDataLoadHelper(DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this),
          new BLRoomDataManager());
    }

    /**
     * The family, room and load-helper dependencies are all created anew on every inject call. A
     * second injection of the same activity replaces them with fresh objects rather than reusing
     * the first set.
     */
    private FamilyListActivity injectFamilyListActivity(FamilyListActivity instance) {
      FamilyListActivity_MembersInjector.injectMFamilyDataManager(instance, new BLFamilyDataManager());
      FamilyListActivity_MembersInjector.injectMEndpointDataManager(instance,
          DaggerAppComponent.provideBLEndpointDataManager(DaggerAppComponent.this));
      FamilyListActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      // The helper is built after the activity's own managers but does not receive them. It is
      // injected last.
      FamilyListActivity_MembersInjector.injectMAFamilyDataLoadHelper(instance, getAFamilyDataLoadHelper());
      return instance;
    }

    @Override
    public void inject(FamilyListActivity instance) {
      injectFamilyListActivity(instance);
    }

    public FamilyListActivitySubcomponentImpl(FamilyListActivity instance, int unused) {
      this(instance);
    }
  }

  public final class FamilyListActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent.Builder {
    private FamilyListActivity seedInstance;

    private FamilyListActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyListActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyListActivity.FamilyListActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(FamilyListActivity.class, seedInstance);
      return new FamilyListActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyListActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  public final class FamilyJoinInfoActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent {
    private FamilyJoinInfoActivitySubcomponentImpl(FamilyJoinInfoActivity familyJoinInfoActivityParam) {}

    private FamilyJoinInfoActivity injectFamilyJoinInfoActivity(FamilyJoinInfoActivity instance) {
      // The presenter is created fresh for each injection, so two join-info screens never share
      // one.
      FamilyJoinInfoActivity_MembersInjector.injectMFamilyJoinInfoPresenter(instance, getFamilyJoinInfoPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyJoinInfoActivity instance) {
      injectFamilyJoinInfoActivity(instance);
    }

    public FamilyJoinInfoActivitySubcomponentImpl(FamilyJoinInfoActivity instance, int unused) {
      this(instance);
    }

    private FamilyJoinInfoPresenter getFamilyJoinInfoPresenter() {
      // The account service comes first and the family data manager second. This is the reverse of
      // FamilyMemberManagementPresenter, so the order must follow this presenter's own
      // constructor.
      return new FamilyJoinInfoPresenter(new BLAccountService(), new BLFamilyDataManager());
    }
  }

  public final class FamilyJoinInfoActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent.Builder {
    private FamilyJoinInfoActivity seedInstance;

    private FamilyJoinInfoActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyJoinInfoActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyJoinInfoActivity.FamilyJoinInfoActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(FamilyJoinInfoActivity.class, seedInstance);
      return new FamilyJoinInfoActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyJoinInfoActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  public final class FamilyCreateSelectAddressActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent {
    private FamilyCreateSelectAddressActivitySubcomponentImpl(FamilyCreateSelectAddressActivity familyCreateSelectAddressActivityParam) {}

    private FamilyCreateSelectAddressActivity injectFamilyCreateSelectAddressActivity(FamilyCreateSelectAddressActivity instance) {
      // The presenter is created fresh for each injection, along with its own family and weather
      // managers.
      FamilyCreateSelectAddressActivity_MembersInjector.injectMFamilyCreatePresenter(instance, getFamilyCreatePresenter());
      return instance;
    }

    @Override
    public void inject(FamilyCreateSelectAddressActivity instance) {
      injectFamilyCreateSelectAddressActivity(instance);
    }

    public FamilyCreateSelectAddressActivitySubcomponentImpl(FamilyCreateSelectAddressActivity instance, int unused) {
      this(instance);
    }

    private FamilyCreatePresenter getFamilyCreatePresenter() {
      // The presenter takes the same pair of managers as FamilyInfoModifyPresenter, in the same
      // order: family data first, weather second.
      return new FamilyCreatePresenter(new BLFamilyDataManager(), new BLWeatherManager());
    }
  }

  public final class FamilyCreateSelectAddressActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent.Builder {
    private FamilyCreateSelectAddressActivity seedInstance;

    private FamilyCreateSelectAddressActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyCreateSelectAddressActivity seedInstance) {
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }

    @Override
    public ComponentFamilyActivities_FamilyCreateSelectAddressActivity.FamilyCreateSelectAddressActivitySubcomponent build() {
      CrcUtils.checkBuilderRequirement(FamilyCreateSelectAddressActivity.class, seedInstance);
      return new FamilyCreateSelectAddressActivitySubcomponentImpl(seedInstance, 0);
    }

    public FamilyCreateSelectAddressActivitySubcomponentBuilder(int unused) {
      this();
    }
  }

  public final class FamilyAddressModifyActivitySubcomponentImpl
      implements ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent {
    private FamilyAddressModifyActivitySubcomponentImpl(FamilyAddressModifyActivity familyAddressModifyActivityParam) {}

    private FamilyAddressModifyActivity injectFamilyAddressModifyActivity(FamilyAddressModifyActivity instance) {
      FamilyAddressModifyActivity_MembersInjector.injectMFamilyInfoModifyPresenter(instance, getFamilyInfoModifyPresenter());
      return instance;
    }

    @Override
    public void inject(FamilyAddressModifyActivity instance) {
      injectFamilyAddressModifyActivity(instance);
    }

    public FamilyAddressModifyActivitySubcomponentImpl(FamilyAddressModifyActivity instance, int unused) {
      this(instance);
    }

    /**
     * This mirrors the construction in FamilyNameModifyActivitySubcomponentImpl, and each
     * injection gets its own presenter.
     */
    private FamilyInfoModifyPresenter getFamilyInfoModifyPresenter() {
      return new FamilyInfoModifyPresenter(new BLFamilyDataManager(), new BLWeatherManager());
    }
  }

  public final class FamilyAddressModifyActivitySubcomponentBuilder
      extends ComponentFamilyActivities_FamilyAddressModifyActivity.FamilyAddressModifyActivitySubcomponent.Builder {
    private FamilyAddressModifyActivity seedInstance;

    private FamilyAddressModifyActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(FamilyAddressModifyActivity seedInstance) {
      // As in the other builders, null fails here at once, so a stored seed is never null.
      Objects.requireNonNull(seedInstance);
      this.seedInstance = seedInstance;
    }
  }
}
