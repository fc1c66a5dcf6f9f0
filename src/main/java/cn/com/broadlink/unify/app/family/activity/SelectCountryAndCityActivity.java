/*
 * Hosts a step-by-step address picker (country, then province, then city) by swapping fragments in
 * the R.id.body container. initView adds the first page as a root fragment with no back-stack
 * entry. That page is the country list, or the province list when the starting intent already
 * carries a country. toSelectProvincePageFragment and toSelectCityPageFragment replace the current
 * page and push a back-stack entry, so back() steps back one page at a time. A finished address,
 * whether it comes from a fragment call or from the search screen via onActivityResult, ends in
 * onAddressSelected, which returns it as this activity's result and closes.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.fragment.CitySelectFragment;
import cn.com.broadlink.unify.app.family.fragment.CountrySelectFragment;
import cn.com.broadlink.unify.app.family.fragment.ProvinceSelectFragment;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

public class SelectCountryAndCityActivity extends TitleActivity{

    /**
     * Request code for the country search screen; onActivityResult handles a reply only when it
     * carries this code.
     */
    protected static final int REQ_SELECT_COUNTRY = 100;

    /**
     * Title-bar back button returned by setBackBlackVisible; each push of a province or city page
     * makes it visible.
     */
    protected Button      mBackBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackBtn = setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_set_home_location));
        initView();
    }

    private void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the page that was showing into body, and
        // adding a fresh root here would stack a second page on top of it.
        if (fragmentManager.findFragmentById(R.id.body) != null) {
            return;
        }
        // A country supplied by the caller skips the country step and opens the province list for
        // that country directly.
        CountryInfo countryInfo = getIntent().getParcelableExtra("INTENT_COUNTRY");
        if(countryInfo == null) {
            Fragment fragment = new CountrySelectFragment();
            // Add operation into the body container
            fragmentManager.beginTransaction().add(R.id.body, fragment).commit();
        } else {
            Bundle args = new Bundle();
            args.putParcelable("INTENT_ADDRESS",countryInfo);
            Fragment fragment = new ProvinceSelectFragment();
            fragment.setArguments(args);
            // The root page is added without addToBackStack, so back() finds an empty stack on it
            // and leaves the activity through super.back().
            fragmentManager.beginTransaction().add(R.id.body, fragment).commit();
        }
    }

    @Override
    public void back() {
        FragmentManager fm = getSupportFragmentManager();
        // Popping the back stack after the state is saved would throw IllegalStateException, so
        // the press is logged and dropped instead.
        if (!fm.isStateSaved()) {
            // Pop the fragment back stack, or leave the page when it is empty
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                super.back();
            }
        } else {
            BLLogUtils.w("SelectCountryAndCityActivity", "State already saved, ignoring back operation");
        }
    }

    public void toSelectProvincePageFragment(CountryInfo countryInfo) {
        Bundle args = new Bundle();
        args.putParcelable("INTENT_ADDRESS",countryInfo);
        Fragment fragment = new ProvinceSelectFragment();
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The back-stack entry lets back() return to the country page rather than closing the
        // activity.
        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.body, fragment).commit();
        mBackBtn.setVisibility(View.VISIBLE);
    }

    public void toSelectCityPageFragment(CountryInfo countryInfo, ProvincesInfo provincesInfo) {
        Bundle args = new Bundle();
        // The city page reads the country under "INTENT_COUNTRY", while the province page reads it
        // under "INTENT_ADDRESS"; the keys differ between the two pages.
        args.putParcelable("INTENT_COUNTRY",countryInfo);
        args.putParcelable("INTENT_PROVINCES",provincesInfo);
        Fragment fragment = new CitySelectFragment();
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.body, fragment).commit();
        mBackBtn.setVisibility(View.VISIBLE);
    }

    public void onSearchCountryActivity() {
        Intent intent = new Intent(this, SearchCountryActivity.class);
        startActivityForResult(intent, REQ_SELECT_COUNTRY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or another request code leaves the picker open on its current page.
        if(requestCode == REQ_SELECT_COUNTRY && resultCode == Activity.RESULT_OK) {
            CountryInfo countryInfo = data.getParcelableExtra("INTENT_COUNTRY");
            ProvincesInfo provincesInfo = data.getParcelableExtra("INTENT_PROVINCES");
            CityInfo cityInfo = data.getParcelableExtra("INTENT_CITY");
            onAddressSelected(countryInfo,provincesInfo,cityInfo);
        }
    }

    /**
     * Any extra the search result lacked comes out of getParcelableExtra as null, and that null is
     * passed on unchanged in the result intent.
     */
    public void onAddressSelected(CountryInfo countryInfo, ProvincesInfo provincesInfo, CityInfo cityInfo) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_COUNTRY", countryInfo);
        intent.putExtra("INTENT_PROVINCES", provincesInfo);
        intent.putExtra("INTENT_CITY", cityInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
