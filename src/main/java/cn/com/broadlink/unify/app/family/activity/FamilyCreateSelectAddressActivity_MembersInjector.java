/*
 * Dagger members injector for FamilyCreateSelectAddressActivity. It writes a presenter taken from
 * a Provider into the activity's mFamilyCreatePresenter field, which onCreate relies on after
 * calling AndroidInjection.inject.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyCreatePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyCreateSelectAddressActivity_MembersInjector implements MembersInjector<FamilyCreateSelectAddressActivity> {
    private final Provider<FamilyCreatePresenter> mFamilyCreatePresenterProvider;

    public FamilyCreateSelectAddressActivity_MembersInjector(Provider<FamilyCreatePresenter> familyCreatePresenterProvider) {
        mFamilyCreatePresenterProvider = familyCreatePresenterProvider;
    }

    @Override
    public void injectMembers(FamilyCreateSelectAddressActivity instance) {
        // A fresh get() is made on each injection. Whether it returns a shared presenter depends
        // on the provider's scope.
        injectMFamilyCreatePresenter(instance, mFamilyCreatePresenterProvider.get());
    }

    /**
     * This static factory only wraps the provider; nothing is injected until injectMembers runs.
     */
    public static MembersInjector<FamilyCreateSelectAddressActivity> create(
        Provider<FamilyCreatePresenter> familyCreatePresenterProvider) {
        return new FamilyCreateSelectAddressActivity_MembersInjector(familyCreatePresenterProvider);
    }

    public static void injectMFamilyCreatePresenter(FamilyCreateSelectAddressActivity instance,
        FamilyCreatePresenter mFamilyCreatePresenter) {
        // The field is assigned directly, which is why the activity declares it non-private:
        // Dagger field injection cannot reach private fields.
        instance.mFamilyCreatePresenter = mFamilyCreatePresenter;
    }
}
