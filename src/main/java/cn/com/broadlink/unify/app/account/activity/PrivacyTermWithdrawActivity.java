/*
 * Shows the privacy-policy page with one bottom button whose action depends on the
 * "INTENT_PIVACY_TERAM_WITHDRAW" extra, which is true when absent. In withdraw mode the button
 * asks for confirmation. It then logs out through the injected AccountLogoutPresenter, stores the
 * withdrawal flag for that user id and restarts at the login screen in a new task. In the other
 * mode the button returns RESULT_OK to the caller and closes the page. onCreate injects first,
 * then wires the listener, reads the mode and finally builds the view.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;
import dagger.android.AndroidInjection;

public class PrivacyTermWithdrawActivity extends BaseCordovaActivity implements IProgressDialogMvpView {
    @BLViewInject(id = R.id.tv_content)
    private TextView                       mTvContent;
    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_general_withdraw_authorization)
    private Button                         mBtCommit;

    @Inject
    protected AccountLogoutPresenter       mAccountInfoPresenter;

    /**
     * Default true; the real value comes from the intent extra in onCreate before initView reads
     * it for the button label.
     */
    private boolean              mPrivacyTermWithdraw = true;

    private void initView() {

        // Clears the title bar's left-side views and puts back a back control labelled with the
        // cancel text.
        removeLeftAllViews();
        setBackVisible(BLMultiResourceFactory.text(R.string.common_general_button_cancel));
        loadUrl(OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.PRIVACY_POLICY_ACCOUNT"));
        // The presenter is injected by AndroidInjection.inject in onCreate, so initView must run after
        // that call.
        mAccountInfoPresenter.attachView(this);
        // Example: with the extra false, the label becomes the "read and agree" text instead of
        // the withdraw text.
        mBtCommit.setText(BLMultiResourceFactory.text(mPrivacyTermWithdraw ?
                R.string.common_general_withdraw_authorization : R.string.common_account_button_read_and_agree));
    }

    private void setListener() {
        // 60dp of bottom padding keeps the web content clear of the commit button.
        mContentWebLayout.setPadding(0, 0, 0, BLConvertUtils.dp2px(60f));
        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The mode is read when the button is clicked, not when the listener is set, so
                // reading the extra after setListener in onCreate still takes effect.
                if (mPrivacyTermWithdraw) {
                    withdrawHint();
                } else {
                    setResult(RESULT_OK);
                    back();
                }
            }
        });
    }

    private void withdrawHint() {
        BLAlertDialog.Builder(this)
                .setTitle(BLMultiResourceFactory.text(R.string.common_general_withdraw_privacy_term))
                .setMessage(BLMultiResourceFactory.text(R.string.common_general_withdraw_privacy_term_tip))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button b) {

                        // The user id is read before the logout call starts, so the withdrawal
                        // flag is stored under the account being logged out.
                        final String userid = BLAccountCacheHelper.userInfo().getUserId();
                        mAccountInfoPresenter.loginOut(PrivacyTermWithdrawActivity.this, new AccountLogoutPresenter.LogoutListener() {
                            @Override
                            public void finish() {
                                // If the activity is already finishing when logout completes,
                                // nothing is recorded and no navigation happens.
                                if (!PrivacyTermWithdrawActivity.this.isFinishing()) {
                                    APPSettingConfig.info().setPrivacyTermWithdraw(userid,true);
                                    Intent intent = new Intent(mApplication, AccountLoginActivity.class);
                                    // NEW_TASK with CLEAR_TASK removes the whole existing back
                                    // stack, so the login screen becomes the only activity; the
                                    // intent is built from mApplication.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    back();
                                }
                            }
                        });

                    }
                }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_account_privacy_withdraw);
        setTitle(R.string.common_account_privacy_ptivacyterms);
        setListener();
        // Read after setListener but before initView, which uses it to choose the button label.
        mPrivacyTermWithdraw = getIntent().getBooleanExtra("INTENT_PIVACY_TERAM_WITHDRAW", true);
        initView();

    }

    @Override
    public BLProgressDialog progressDialog() {
        // Creates a new progress dialog on every call rather than reusing one.
        return BLProgressDialog.createDialog(this);
    }
}
