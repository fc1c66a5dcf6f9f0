package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;

import dagger.android.a_2;

public abstract class ComponentProductActivities_FindDeviceChooseRoomActivity {
  private ComponentProductActivities_FindDeviceChooseRoomActivity() {}

  public abstract a_2.b_2<?> bindAndroidInjectorFactory(FindDeviceChooseRoomActivitySubcomponent.Builder builder);

  public interface FindDeviceChooseRoomActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    /**
     * The type argument must stay FindDeviceChooseRoomActivity, because inject accepts any Object
     * and checks nothing.
     */
    abstract class Builder extends a_2.a_3<FindDeviceChooseRoomActivity> {}
  }
}
