/*
 * A javax.inject Provider that creates a new CountryZipCodePresenter on every get(), using the
 * account service taken from the wrapped provider at that moment.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import javax.inject.Provider;

public final class CountryZipCodePresenter_Factory implements Provider<CountryZipCodePresenter>  {

    public final Provider<BLAccountService> iAccountServiceProvider;

    public CountryZipCodePresenter_Factory(Provider<BLAccountService> iAccountServiceProvider) {
        this.iAccountServiceProvider = iAccountServiceProvider;
    }

    /**
     * Static entry point that wraps the given service provider in a new factory.
     */
    public static CountryZipCodePresenter_Factory create(Provider<BLAccountService> iAccountServiceProvider) {
        return new CountryZipCodePresenter_Factory(iAccountServiceProvider);
    }

    /**
     * Builds a presenter directly from a service instance without using any provider.
     */
    public static CountryZipCodePresenter newCountryZipCodePresenter(BLAccountService iAccountService) {
        return new CountryZipCodePresenter(iAccountService);
    }

    @Override
    public CountryZipCodePresenter get() {
        // Nothing is cached. Each call asks the provider for the service again and returns a new
        // presenter.
        CountryZipCodePresenter result = new CountryZipCodePresenter(iAccountServiceProvider.get());
        return result;
    }

}
