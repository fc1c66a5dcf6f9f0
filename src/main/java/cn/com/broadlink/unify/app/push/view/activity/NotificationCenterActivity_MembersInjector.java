package cn.com.broadlink.unify.app.push.view.activity;

import cn.com.broadlink.unify.app.push.presenter.NotificationCenterPresenter;

import e5.a_2;

/**
 * Writes the presenter field directly. That is why the field is protected and this class sits in
 * the same package.
 */
public final class NotificationCenterActivity_MembersInjector implements a_2<NotificationCenterActivity> {
  private final i5.a_2<NotificationCenterPresenter> presenterProvider;

  public NotificationCenterActivity_MembersInjector(i5.a_2<NotificationCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<NotificationCenterActivity> create(
      i5.a_2<NotificationCenterPresenter> presenterProvider) {
    return new NotificationCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationCenterActivity instance) {
    // This has to run before onCreate, because onCreate calls presenter.attachView.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationCenterActivity instance,
      NotificationCenterPresenter presenter) {
    instance.presenter = presenter;
  }
}
