package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;

import dagger.android.a_2;

public abstract class ComponentProductActivities_AddCustomRoomActivity {
  /**
   * The private constructor stops any instance or outside subclass, so this class only carries its
   * nested declarations.
   */
  private ComponentProductActivities_AddCustomRoomActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(AddCustomRoomActivitySubcomponent.Builder builder);

  public interface AddCustomRoomActivitySubcomponent extends a_2 {
    /**
     * inject takes Object, so the compiler accepts any instance here. Only the Builder type
     * argument names ApConfigInputConnectSSIDActivity.
     */
    @Override
    void inject(Object instance);

    /**
     * Only this type argument ties the subcomponent to AddCustomRoomActivity, since inject accepts
     * any Object.
     */
    abstract class Builder extends a_2.a_3<AddCustomRoomActivity> {}
  }
}
