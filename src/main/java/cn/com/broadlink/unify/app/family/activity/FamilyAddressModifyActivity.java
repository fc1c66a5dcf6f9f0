/*
 * Lets the user change a family's location. The parent class's country, province and city picker
 * calls onAddressSelected, which sends the chosen codes and the family taken from the intent to
 * FamilyInfoModifyPresenter. The presenter reaches the single saving dialog created in onCreate
 * through progressDialog. On success, onModifySuccess returns RESULT_OK and closes the screen.
 */
package cn.com.broadlink.unify.app.family.activity;

import dagger.android.AndroidInjection;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyInfoModifyMvpView;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

public class FamilyAddressModifyActivity extends SelectCountryAndCityActivity implements IFamilyInfoModifyMvpView {
    private   BLProgressDialog      mProgressDialog;
    private   BLFamilyInfo          mFamilyInfo;

    protected FamilyInfoModifyPresenter mFamilyInfoModifyPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the presenter field is set before creation goes on;
        // attachView below relies on it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_set_home_location));
        Intent intent = getIntent();
        // The caller passes the family under "INTENT_FAMILY", and this same object is handed to
        // editAddress.
        mFamilyInfo = intent.getParcelableExtra("INTENT_FAMILY");
        mFamilyInfoModifyPresenter.attachView(this);
        mProgressDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyInfoModifyPresenter.detachView();
    }

    @Override
    public void onAddressSelected(CountryInfo countryInfo, ProvincesInfo provincesInfo, CityInfo cityInfo) {
        // countryInfo is dereferenced without a check, so the picker has to supply a country;
        // province and city may be null.
        BLLogUtils.i(countryInfo.getCountry() + ":" + countryInfo.getCode());
        if (provincesInfo != null) {
            BLLogUtils.i(provincesInfo.getProvince() + ":" + provincesInfo.getCode());
        }

        if (cityInfo != null) {
            BLLogUtils.i(cityInfo.getCity() + ":" + cityInfo.getCode());
        }

        // A missing province or city is passed as a null code rather than skipped.
        mFamilyInfoModifyPresenter.editAddress(countryInfo.getCode(),
                provincesInfo != null ? provincesInfo.getCode() : null,
                cityInfo != null ? cityInfo.getCode() : null,
                mFamilyInfo);

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public BLProgressDialog progressDialog() {
        // Returns the same dialog on every call, the one created once in onCreate.
        return mProgressDialog;
    }

    @Override
    public void onModifySuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
