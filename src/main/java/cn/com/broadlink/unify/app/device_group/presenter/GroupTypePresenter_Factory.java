/*
 * Supplies GroupTypePresenter through the Provider interface: get and newGroupTypePresenter each
 * build a fresh presenter, while create returns one shared factory.
 */
package cn.com.broadlink.unify.app.device_group.presenter;

import javax.inject.Provider;

public final class GroupTypePresenter_Factory implements Provider<GroupTypePresenter> {

    private static final GroupTypePresenter_Factory INSTANCE = new GroupTypePresenter_Factory();

    @Override
    public GroupTypePresenter get() {
        return new GroupTypePresenter();
    }

    public static GroupTypePresenter_Factory create() {
        return INSTANCE;
    }

    public static GroupTypePresenter newGroupTypePresenter() {
        return new GroupTypePresenter();
    }

}
