/*
 * Receives the loaded list of countries with their zip codes for display.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

public interface ICountryZipCodeView extends IBaseMvpView {
    void onCountryZipCodList(List<CountryZipCodeInfo> countryZipCodes);
}
