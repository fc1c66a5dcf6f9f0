/*
 * Second step of creating a family, where the user picks a country and optionally a province and
 * city. Selection is handled by the inherited SelectCountryAndCityActivity, which reports the
 * choice to onAddressSelected. That method stores the choice and asks FamilyCreatePresenter to
 * create the family with the name received under "INTENT_NAME". On success, crateFamilySuccess
 * passes the new family and the chosen address to FamilyWelcomeActivity. The presenter is attached
 * in onCreate and detached in onDestroy. When no name was supplied, the back button is hidden and
 * backing out with an empty fragment back stack exits the app.
 */
package cn.com.broadlink.unify.app.family.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.presenter.FamilyCreatePresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyCreateMvpView;
import cn.com.broadlink.unify.app.main.common.AppExitHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;


public class FamilyCreateSelectAddressActivity extends SelectCountryAndCityActivity implements IFamilyCreateMvpView {

    /**
     * Created in initView and handed to the presenter through progressDialog(). Every call returns
     * this same instance.
     */
    private BLProgressDialog mProgressDialog;
    private String           mFamilyName;

    /**
     * The last selection is kept so crateFamilySuccess can forward it. The province and city may
     * be null.
     */
    private CountryInfo  mSelectCountryInfo;
    private ProvincesInfo mSelectProvincesInfo;
    private CityInfo      mSelectCityInfo;

    protected FamilyCreatePresenter mFamilyCreatePresenter;

    private void initView() {
        // TextUtils.isEmpty treats a missing extra (null) and an empty name alike.
        if (TextUtils.isEmpty(mFamilyName)) {
            mBackBtn.setVisibility(View.GONE);
        }

        mProgressDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
        setTitleBackgroundColor(getResources().getColor(R.color.common_white));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that mFamilyCreatePresenter is already set when
        // attachView is called below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_set_home_location));
        mFamilyName = getIntent().getStringExtra("INTENT_NAME");
        mFamilyCreatePresenter.attachView(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyCreatePresenter.detachView();
    }

    @Override
    public void back() {
        // This guard ignores back presses that arrive while the activity is already finishing or
        // destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Without a family name there is nothing to go back to, so leaving exits the app
        if (TextUtils.isEmpty(mFamilyName) && (getSupportFragmentManager().getBackStackEntryCount() <= 0)) {
            AppExitHelper.exit();
            return;
        }

        // With no name and fragments still stacked, the back button stays hidden and back() falls
        // through to super.back().
        if (TextUtils.isEmpty(mFamilyName) && (getSupportFragmentManager().getBackStackEntryCount() > 0)) {
            mBackBtn.setVisibility(View.GONE);
        }
        super.back();
    }

    @Override
    public void onAddressSelected(CountryInfo countryInfo, ProvincesInfo provincesInfo, CityInfo cityInfo) {
        mSelectCountryInfo = countryInfo;
        mSelectProvincesInfo = provincesInfo;
        mSelectCityInfo = cityInfo;
        // countryInfo is dereferenced without a null check, so callers must always supply a
        // country. Province and city are checked before logging.
        BLLogUtils.i(countryInfo.getCountry() + ":" + countryInfo.getCode());
        if (provincesInfo != null) {
            BLLogUtils.i(provincesInfo.getProvince() + ":" + provincesInfo.getCode());
        }
        if (cityInfo != null) {
            BLLogUtils.i(cityInfo.getCity() + ":" + cityInfo.getCode());
        }

        // "Other areas" entries are sent as no province / city
        mFamilyCreatePresenter.createFamily(
            mFamilyName,
            countryInfo.getCode(),
            (provincesInfo == null || provincesInfo.getCode().equals("Other areas")) ? null : provincesInfo.getCode(),
            (cityInfo == null || cityInfo.getCode().equals("Other areas")) ? null : cityInfo.getCode());
    }

    @Override
    public void crateFamilySuccess(BLFamilyInfo familyInfo) {
        // The extras are the objects stored by onAddressSelected; the province and city extras may
        // hold null.
        Intent intent = new Intent();
        intent.putExtra("INTENT_FAMILY", familyInfo);
        intent.putExtra("INTENT_COUNTRY", mSelectCountryInfo);
        intent.putExtra("INTENT_PROVINCES", mSelectProvincesInfo);
        intent.putExtra("INTENT_CITY", mSelectCityInfo);
        intent.setClass(this, FamilyWelcomeActivity.class);
        startActivity(intent);

        // This calls super.back() rather than this.back(), which skips the override's branch that
        // exits the app when the name is empty.
        super.back();
    }

    @Override
    public BLProgressDialog progressDialog() {
        return mProgressDialog;
    }
}
