/*
 * Shows the About screen, which has a version label, an app icon and four entries: app info,
 * contact, download data and privacy terms. onCreate sets the layout before initView and
 * setListener run, because both touch view fields bound to ids from that layout. initView reads
 * AppFunctionConfigs flags to decide which entries are visible and which rows get the "bottom"
 * position. setListener attaches single-click handlers that each start one activity with an
 * explicit Intent and no extras.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateFileManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/common/about")
public class AboutActivity extends TitleActivity {

    @BLViewInject(id = R.id.iv_app_icon)
    private ImageView mIVAppIcon;

    @BLViewInject(id = R.id.siv_app_info, textKey = R.string.common_me_about_appinfo)
    private BLSingleItemView mSivAppInfo;

    @BLViewInject(id = R.id.siv_connect_us, textKey = R.string.common_me_about_contact)
    private BLSingleItemView mSivConnectUs;

    @BLViewInject(id = R.id.tv_version)
    private TextView mTvVersion;

    @BLViewInject(id = R.id.siv_download_data, textKey = R.string.common_account_download_data)
    private BLSingleItemView mSivDownloadData;

    @BLViewInject(id = R.id.siv_privacy_terms, textKey = R.string.common_account_privacy_ptivacyterms)
    private BLSingleItemView mSivPrivacyTems;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(BLMultiResourceFactory.text(R.string.common_me_about));
        setBackBlackVisible();
        initView();
        setListener();
    }

    private void initView() {
        mTvVersion.setText("v3.4.6.456ab51");

        // The contact entry is visible only while the FAE flag is on.
        mSivConnectUs.setVisibility(AppFunctionConfigs.supportFae);
        // 修正调整UI的排列
        if (!AppFunctionConfigs.supportFae && !AppFunctionConfigs.account.isDataDownload() && !AppFunctionConfigs.account.isDataDownload()) {
            mSivAppInfo.setPosition("bottom");
        }
        // The privacy terms row takes the bottom position whenever the download entry is hidden.
        if (!AppFunctionConfigs.account.isDataDownload()) {
            mSivPrivacyTems.setPosition("bottom");
        }
        if (!AppFunctionConfigs.account.isDataDownload() && !AppFunctionConfigs.account.isDataDownload()) {
            mSivConnectUs.setPosition("bottom");
        }

        // The download and privacy-terms entries each follow their own account flag, so either one
        // can be hidden on its own.
        mSivDownloadData.setVisibility(AppFunctionConfigs.account.isDataDownload());
        mSivPrivacyTems.setVisibility(AppFunctionConfigs.account.isPrivacyTermWithdraw());

        // The layout's default icon is replaced by the bundled logo only when scan-to-activate is
        // on and the activation file returns a non-empty about-icon value.
        if (AppFunctionConfigs.scanToActivate && !TextUtils.isEmpty(AppActivateFileManager.getInstance().aboutAppIcon())) {
            mIVAppIcon.setImageResource(R.mipmap.pic_logo_app);
        }
    }

    private void setListener() {
        // OnSingleClickListener routes taps to doOnClick.
        mSivAppInfo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this, AboutAppInfoActivity.class);
                startActivity(intent);
            }
        });
        mSivConnectUs.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this, AppFAEActivity.class);
                startActivity(intent);
            }
        });


        mSivPrivacyTems.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this, PrivacyTermWithdrawActivity.class);
                startActivity(intent);
            }
        });

        mSivDownloadData.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this, DataDownloadActivity.class);
                startActivity(intent);
            }
        });
    }
}
