/*
 * Lists five fragment types as return types of parameterless abstract methods, the fragment
 * counterpart of ComponentMainActivities; each method name, capitalised, matches a sibling
 * ComponentMainFragment_ class holding that fragment's AndroidInjector subcomponent, for example
 * homePageDevUpdateFragment and ComponentMainFragment_HomePageDevUpdateFragment for
 * HomepageDevUpdateFragment.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevUpdateFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment;

public abstract class ComponentMainFragment {

    public abstract HomeGroupEditFragment homeGroupEditFragment();

    public abstract HomeGroupDevEditFragment homeGroupDevEditFragment();

    public abstract HomeShareDevEditFragment homeShareDevEditFragment();

    public abstract HomepageDevUpdateFragment homePageDevUpdateFragment();

    public abstract HomepageShareDevFragment homepageShareDevFragment();
}
