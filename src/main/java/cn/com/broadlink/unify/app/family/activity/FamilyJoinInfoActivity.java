/*
 * Invitation screen for joining a family, reached through the ARouter path
 * "/family/familyJoinInfo" with the extras "qrCode" and "familyInfo". onCreate reads the extras,
 * attaches the presenter, requests the creator's profile and the family's latest details, then
 * renders the screen. Presenter callbacks refine the view: the creator's nickname fills the
 * header, downloaded family fields are copied into mFamilyInfo, and matched country, province and
 * city names form the address line. Join sends the QR code to the presenter; on success the family
 * is saved locally and the app navigates home to that family. Declining navigates home and closes
 * this screen.
 */
package cn.com.broadlink.unify.app.family.activity;

import dagger.android.AndroidInjection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;
import cn.com.broadlink.unify.app.family.presenter.FamilyJoinInfoPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyJoinInfoMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;


@Route(path = "/family/familyJoinInfo")
public class FamilyJoinInfoActivity extends TitleActivity implements IFamilyJoinInfoMvpView {
    @BLViewInject(id = R.id.tv_whos_family)
    private TextView  mTvWhosFamily;

    @BLViewInject(id = R.id.iv_family_icon)
    private ImageView mIvFamilyIcon;

    @BLViewInject(id = R.id.tv_family_name)
    private TextView  mTvFamilyName;

    @BLViewInject(id = R.id.tv_family_address)
    private TextView  mTvFamilyAddress;

    @BLViewInject(id = R.id.tv_join_family_hint, textKey = R.string.common_share_whether_join_family)
    private TextView  mTvJoinFamilyHint;

    @BLViewInject(id = R.id.bt_join, textKey = R.string.common_share_join_now)
    private Button    mBtJoin;

    @BLViewInject(id = R.id.bt_unjoin, textKey = R.string.common_share_not_join)
    private Button    mBtUnjoin;

    /**
     * Set by FamilyJoinInfoActivity_MembersInjector during AndroidInjection.inject.
     */
    protected FamilyJoinInfoPresenter mFamilyJoinInfoPresenter;

    /**
     * Read from the "qrCode" extra and used only as the argument to joinFamily.
     */
    private String         mFamilyQrCode;
    /**
     * Read from the "familyInfo" extra and dereferenced in onCreate, so callers must always supply
     * it. onDownFamilyDataSuccess updates it in place.
     */
    private BLFamilyInfo mFamilyInfo;

    /**
     * Runs from onCreate, onGetUserInfoSuccess and onDownFamilyDataSuccess. Each run re-renders
     * the name and icon and issues another address query, so the address can be requested up to
     * three times.
     */
    private void initView() {
        mTvFamilyName.setText(mFamilyInfo.getName());
        // The default large family icon is shown until the image loads, or stays if loading fails.
        BLImageLoader.load(this, mFamilyInfo.getFamilyId(), mFamilyInfo.getIcon()).placeholder(getResources().getDrawable(R.mipmap.icon_family_default_large)).into(mIvFamilyIcon);
        mFamilyJoinInfoPresenter.queryFamilyAddress(mFamilyInfo);

    }

    private void setListener() {
        mBtJoin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Joining is keyed by the scanned QR code, not by the family id.
                mFamilyJoinInfoPresenter.joinFamily(mFamilyQrCode);
            }
        });

        mBtUnjoin.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {

                // Declining opens home without a family id and then closes this screen through
                // back().
                ARouter.getInstance().build("/common/home").navigation();
                back();

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the presenter is first used at attachView below.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_join_info);
        titleBarGone();
        mFamilyQrCode = getIntent().getStringExtra("qrCode");
        mFamilyInfo = getIntent().getParcelableExtra("familyInfo");

        setListener();
        mFamilyJoinInfoPresenter.attachView(this);
        // The creator's user id is used to load the profile shown in the "whose family" line.
        mFamilyJoinInfoPresenter.loadUserDetailInfo(mFamilyInfo.getCreateuser());
        mFamilyJoinInfoPresenter.loadFamiyDetailInfo(mFamilyInfo.getFamilyId());

        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyJoinInfoPresenter.detachView();
    }

    @Override
    public void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo userInfo) {
        String nickname = userInfo.getNickname();
        // Names of 10 or more characters are cut to 10 plus "...". For example, a 12-character
        // "abcdefghijkl" becomes "abcdefghij...".
        if (nickname.length() >= 10) {
            nickname = nickname.substring(0, 10) + "...";
        }
        mTvWhosFamily.setText(BLMultiResourceFactory.text(R.string.common_share_whose_family, nickname));
        initView();

    }

    @Override
    public void onDownFamilyDataSuccess(BLFamilyInfo homeInfo) {
        // A null result leaves mFamilyInfo unchanged, but the view is still re-rendered.
        if (homeInfo != null) {
            mFamilyInfo.setName(homeInfo.getName());
            mFamilyInfo.setProvinceCode(homeInfo.getProvinceCode());
            mFamilyInfo.setCountryCode(homeInfo.getCountryCode());
            mFamilyInfo.setCityCode(homeInfo.getCityCode());
            mFamilyInfo.setFamilylimit(homeInfo.getFamilylimit());
            mFamilyInfo.setExtend(homeInfo.getExtend());
        }
        initView();
    }

    @Override
    public void onDeleteShareFamilySetting() {
        // Home is opened on this family's id, then this screen closes.
        ARouter.getInstance().build("/common/home").withString("INTENT_ID", mFamilyInfo.getFamilyId()).navigation();
        back();
    }

    @Override
    public void joinFamilySuccess() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scan_family_join_success));

        // This saves mFamilyInfo, including any fields that onDownFamilyDataSuccess refreshed,
        // before navigating home to the same family.
        mFamilyJoinInfoPresenter.saveFamilyInfoToDB(mFamilyInfo);

        ARouter.getInstance().build("/common/home").withString("INTENT_ID", mFamilyInfo.getFamilyId()).navigation();
        back();
    }

    @Override
    public void onCountryFindSuccess(MatchCountryProvinceInfo matchCountry) {
        // Without a country, the address line is left unchanged. Parts are joined by single
        // spaces, so country "A" with no province and city "C" gives "A C".
        if (matchCountry != null && matchCountry.getCountryInfo() != null) {
            StringBuilder stringBuilder = new StringBuilder(matchCountry.getCountryInfo().getCountry());
            if (matchCountry.getProvincesInfo() != null) {
                stringBuilder.append(" ");
                stringBuilder.append(matchCountry.getProvincesInfo().getProvince());
            }
            if (matchCountry.getCityInfo() != null) {
                stringBuilder.append(" ");
                stringBuilder.append(matchCountry.getCityInfo().getCity());
            }
            mTvFamilyAddress.setText(stringBuilder.toString());
        }
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Each call builds a new dialog instead of reusing one.
        return BLProgressDialog.createDialog(this);
    }
}
