/*
 * Welcome screen shown after joining a family: it displays the family name and the chosen address.
 * onCreate reads the family and the selected country, province and city from intent extras, then
 * fills the two text views. Both the start button and any back action route to "/common/home"
 * through ARouter with the family id before the screen closes.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 欢迎加入家庭
 */
public class FamilyWelcomeActivity extends BaseActivity {

    @BLViewInject(id = R.id.tv_welcome, textKey = R.string.common_homeset_welcome_home)
    private TextView mTvWelcome;
    @BLViewInject(id = R.id.tv_family_name)
    private TextView mTvFamilyName;
    @BLViewInject(id = R.id.tv_family_address)
    private TextView mTvFamilyAddress;
    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_homeset_button_start_to_use)
    private Button   mBtCommit;

    private BLFamilyInfo     mFamilyInfo;
    private CountryInfo      mSelectCountryInfo;
    private ProvincesInfo    mSelectProvincesInfo;
    private CityInfo         mSelectCityInfo;

    /**
     * Starts from the country and appends the province after a space. For example, "China" and
     * "Guangdong" give "China Guangdong".
     */
    private void initView() {
        mTvFamilyName.setText(mFamilyInfo.getName());
        mTvFamilyAddress.setText(mSelectCountryInfo.getCountry());
        if (mSelectProvincesInfo != null) {
            mTvFamilyAddress.append(" " + mSelectProvincesInfo.getProvince());
        }
        if (mSelectCityInfo != null) {
            mTvFamilyAddress.setText(mSelectProvincesInfo.getProvince());
            mTvFamilyAddress.append(" " + mSelectCityInfo.getCity());
        }
    }

    @Override
    public void back() {
        ARouter.getInstance().build("/common/home").withString("INTENT_ID", mFamilyInfo.getFamilyId()).navigation();
        super.back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        // The country extra must be present because initView reads it unconditionally. The
        // province and city extras may be absent and are checked for null.
        mSelectCountryInfo = getIntent().getParcelableExtra("INTENT_COUNTRY");
        mSelectProvincesInfo = getIntent().getParcelableExtra("INTENT_PROVINCES");
        mSelectCityInfo = getIntent().getParcelableExtra("INTENT_CITY");
        setLisntener();
        initView();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_family_welcome;
    }

    private void setLisntener() {
        // The button reuses back(), so it follows the same home navigation as a back press.
        mBtCommit.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                back();
            }
        });
    }
}
