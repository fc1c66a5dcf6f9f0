/*
 * Sets NotificationDeviceDetailActivity's presenter field from a Dagger Provider, asking the
 * provider for a value on each injectMembers call. The static injectPresenter assigns the field
 * directly, which relies on the field being protected and on this class sharing the activity's
 * package.
 */
package cn.com.broadlink.unify.app.push.view.activity;

import cn.com.broadlink.unify.app.push.presenter.NotificationDeviceDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationDeviceDetailActivity_MembersInjector implements MembersInjector<NotificationDeviceDetailActivity> {
  private final Provider<NotificationDeviceDetailPresenter> presenterProvider;

  public NotificationDeviceDetailActivity_MembersInjector(
      Provider<NotificationDeviceDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationDeviceDetailActivity> create(
      Provider<NotificationDeviceDetailPresenter> presenterProvider) {
    return new NotificationDeviceDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationDeviceDetailActivity instance) {
    // Whether this yields a new or a shared presenter depends on the binding's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationDeviceDetailActivity instance,
      NotificationDeviceDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
