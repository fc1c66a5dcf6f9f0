/*
 * Sets NotificationCenterActivity's presenter field from a Dagger Provider, asking the provider
 * for a value on each injectMembers call. The static injectPresenter writes the field directly,
 * which works because the field is protected and this class is in the activity's package.
 */
package cn.com.broadlink.unify.app.push.view.activity;

import cn.com.broadlink.unify.app.push.presenter.NotificationCenterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationCenterActivity_MembersInjector implements MembersInjector<NotificationCenterActivity> {
  private final Provider<NotificationCenterPresenter> presenterProvider;

  public NotificationCenterActivity_MembersInjector(Provider<NotificationCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationCenterActivity> create(
      Provider<NotificationCenterPresenter> presenterProvider) {
    return new NotificationCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationCenterActivity instance) {
    // Whether get returns a new or a shared presenter depends on how the binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationCenterActivity instance,
      NotificationCenterPresenter presenter) {
    instance.presenter = presenter;
  }
}
