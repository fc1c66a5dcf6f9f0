/*
 * Screen where the user enters an email address, titled for binding an email or for changing it
 * depending on the INTENT_ACTION extra. onCreate injects the presenter, wires listeners, then
 * initView attaches this activity to the presenter, which onDestroy detaches. A click validates
 * the address format locally and only then passes it to the presenter's bound-account check.
 * Results arrive through the IAccountVerifyCodeView callbacks: accountExist and onVCodeSendFailed
 * show an error under the field, while onVCodeSendSucc opens AccountBoundVerifyCodeActivity with
 * the address and calls back().
 */
package cn.com.broadlink.unify.app.account.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter;
import cn.com.broadlink.unify.app.account.view.IAccountVerifyCodeView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class AccountBoundEmailActivity extends TitleActivity implements IAccountVerifyCodeView {

    /**
     * Left non-private so the generated members injector in this package can assign it during
     * AndroidInjection.inject.
     */
    protected AccountSendVerifyCodePresenter mAccountSendVerifyCodePresenter;

    @BLViewInject(id = R.id.tv_bound_eamil_hint)
    private TextView mTvTip;
    @BLViewInject(id = R.id.tv_input_error_hint)
    private TextView mErrorHint;
    @BLViewInject(id = R.id.v_account_id, hintKey = R.string.common_account_signup_input_email)
    private BLInputTextView mVAccountId;
    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_general_button_next)
    private Button mBtCommit;

    /**
     * Only the exact value TYPE_BIND_EMAIL selects the binding texts; any other value, or a
     * missing extra, selects the change-email texts.
     */
    private String mActionType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which calls attachView on the injected presenter and would
        // otherwise hit a null field.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_account_bound_email);
        setBackBlackVisible();
        setListeners();
        initView();
    }

    private void initView() {
        mVAccountId.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mActionType = getIntent().getStringExtra("INTENT_ACTION");

        // The constant is the receiver of equals, so a null extra yields false instead of throwing
        // and falls into the change-email branch.
        boolean isBindEmail = "TYPE_BIND_EMAIL".equals(mActionType);
        if (isBindEmail) {
            //绑定邮箱
            setTitle(BLMultiResourceFactory.text(R.string.common_account_quicklogin_binding_email));
            mTvTip.setText(BLMultiResourceFactory.text(R.string.common_account_quicklogin_binding_email_text));
        }else{
            //更换邮箱
            setTitle(BLMultiResourceFactory.text(R.string.common_account_change_email));
            mTvTip.setText(BLMultiResourceFactory.text(R.string.common_account_use_new_email_tips));
        }
        mAccountSendVerifyCodePresenter.attachView(this);
    }

    private void setListeners() {

        mVAccountId.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasContent) {
                // Any edit clears a previously shown error, and the button stays enabled only
                // while the field has content, so an empty field can never be submitted.
                mErrorHint.setVisibility(View.GONE);
                mBtCommit.setEnabled(hasContent);
            }
        });
        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                String account = mVAccountId.getText();
                // Malformed input shows the format error and returns, so only addresses passing
                // isEmail ever reach the presenter.
                if (!BLRegexUtils.isEmail(account)) {
                    mErrorHint.setVisibility(View.VISIBLE);
                    mErrorHint.setText(BLMultiResourceFactory.text(R.string.common_account_email_format_error));
                    return;
                }
                mAccountSendVerifyCodePresenter.checkBoundPhoneOrEmailAccountExit(account, false);
            }
        });

    }

    @Override
    public void accountExist() {
        // The error stays visible until the next edit, whose content listener hides it again.
        mErrorHint.setVisibility(View.VISIBLE);
        mErrorHint.setText(BLMultiResourceFactory.text(R.string.common_error_account_mail_been_bound));
    }

    @Override
    public void onVCodeSendSucc(BLBaseResult baseResult) {
        Intent intent = new Intent(mApplication, AccountBoundVerifyCodeActivity.class);
        // The typed address goes out as INTENT_NAME, and this screen's own INTENT_VALUE extra is
        // forwarded unchanged, or as null if it was absent.
        intent.putExtra("INTENT_NAME", mVAccountId.getText());
        intent.putExtra("INTENT_VALUE", getIntent().getStringExtra("INTENT_VALUE"));
        startActivity(intent);
        back();
    }

    @Override
    public void showCaptchaErrorToast(Integer resourceId) {

    }

    @Override
    public void refreshMobileCaptchaCode() {

    }

    @Override
    public void hideCaptchaDialog() {

    }

    @Override
    public void onVCodeSendFailed(BLBaseResult baseResult) {
        mErrorHint.setVisibility(View.VISIBLE);
        // Error code -1003 shows the same already-bound message as accountExist; every other code
        // is turned into text by BLHttpErrCodeMsgUtils.
        if (baseResult.getError() == -1003) {
            mErrorHint.setText(BLMultiResourceFactory.text(R.string.common_error_account_mail_been_bound));
        } else {
            mErrorHint.setText(BLHttpErrCodeMsgUtils.errorMsg(baseResult));
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so the keyboard is requested again each time the window
        // regains focus, not just on first display.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mVAccountId.getEditText());
        }
    }

    @Override
    public BLProgressDialog progressDialog() {
        // A new dialog object is built on each call rather than reused.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_account_signup_sending));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps onDestroy from throwing if injection never assigned the presenter.
        if (mAccountSendVerifyCodePresenter != null) {
            mAccountSendVerifyCodePresenter.detachView();
        }
    }

}
