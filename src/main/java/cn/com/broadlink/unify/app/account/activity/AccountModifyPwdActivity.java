/*
 * Runs the change-password screen: the old and new password fields are masked, and the finish
 * button is enabled only when both have content. The button hands both values to
 * AccountModifyPwdPresenter.checkUserPassword. The IAccountModifyPwdView callbacks validate the
 * new password format, fill one of two error lines or, on success, show a toast and leave. Under
 * the fields a rule hint, an old-password error line and a general error line share the space, and
 * any edit clears both errors.
 */
package cn.com.broadlink.unify.app.account.activity;

import dagger.android.AndroidInjection;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountModifyPwdPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountTools;
import cn.com.broadlink.unify.app.account.view.IAccountModifyPwdView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class AccountModifyPwdActivity extends TitleActivity implements IAccountModifyPwdView {

    @BLViewInject(id = R.id.v_account_pwd_old, hintKey = R.string.common_account_info_updata_input_original_password)
    private BLInputTextView mVAccountPwdOld;

    @BLViewInject(id = R.id.v_account_pwd_new, hintKey = R.string.common_account_info_updata_input_new_password)
    private BLInputTextView mVAccountPwdNew;

    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_general_button_finish)
    private Button          mBtCommit;
    @BLViewInject(id = R.id.tv_password_error_hint)
    private TextView        mTVPassordError;
    @BLViewInject(id = R.id.tv_other_error_hint)
    private TextView        mTVOtherError;
    @BLViewInject(id = R.id.tv_new_password_hint, textKey = R.string.common_account_pw_rule_letter_number)
    private TextView        mTVNewPasswordHint;

    /**
     * Set during AndroidInjection.inject in onCreate and null before that, hence the check in
     * onDestroy.
     */
    protected AccountModifyPwdPresenter mAccountModifyPwdPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_modify_pwd);
        AndroidInjection.inject(this);
        initViews();
        setListeners();
        // attachView must follow inject, since the presenter field is empty until then.
        mAccountModifyPwdPresenter.attachView(this);
    }

    /**
     * When AccountTools.isPassword rejects the value, the rule hint is hidden, the same rule text
     * appears as a general error, and false is returned; a valid value changes nothing on screen.
     */
    private boolean checkPwdFormat(String password){
        if (!AccountTools.isPassword(password)){
            mTVOtherError.setVisibility(View.VISIBLE);
            mTVOtherError.setText(BLMultiResourceFactory.text(R.string.common_account_pw_rule_letter_number));
            mTVNewPasswordHint.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    private void initViews() {
        setBackBlackVisible();
        setTitle(R.string.common_account_info_updata_modify_password);
        mVAccountPwdOld.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mVAccountPwdNew.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void setListeners() {
        mVAccountPwdNew.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {

            @Override
            public void onChanged(boolean hasContent) {
                // Editing the new password clears both errors and shows the rule hint again,
                // undoing what checkPwdFormat and the failure callbacks hid.
                mTVOtherError.setVisibility(View.GONE);
                mTVPassordError.setVisibility(View.GONE);
                mTVNewPasswordHint.setVisibility(View.VISIBLE);
                mBtCommit.setEnabled(hasContent && !TextUtils.isEmpty(mVAccountPwdOld.getText()));
            }
        });

        mVAccountPwdOld.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {

            @Override
            public void onChanged(boolean hasContent) {
                // Unlike the new-password listener, this one leaves the hint's visibility
                // unchanged.
                mTVOtherError.setVisibility(View.GONE);
                mTVPassordError.setVisibility(View.GONE);
                mBtCommit.setEnabled(hasContent && !TextUtils.isEmpty(mVAccountPwdNew.getText()));
            }
        });

        mBtCommit.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                // No local check here; the new password's format is checked only through
                // checkNewPasswordFormat.
                mAccountModifyPwdPresenter.checkUserPassword(mVAccountPwdOld.getText(), mVAccountPwdNew.getText());
            }
        });
    }

    @Override
    public void oldPasswordError(BLBaseResult result) {

        mTVPassordError.setVisibility(View.VISIBLE);
        mTVPassordError.setText(BLHttpErrCodeMsgUtils.errorMsg(result));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mAccountModifyPwdPresenter != null) {
            mAccountModifyPwdPresenter.detachView();
        }
    }

    @Override
    public void onModifyPasswordFailed(BLBaseResult result) {
        // A null result counts as a failure, and a succeeded result shows nothing. Status -1006
        // puts the message on the password error line; every other failure, null included, hides
        // the rule hint and shows the message on the general error line.
        if (result==null ||!result.succeed()){
            String errMsg=BLHttpErrCodeMsgUtils.errorMsg(result);
            if (result!=null && -1006==result.getStatus()){
                mTVPassordError.setVisibility(View.VISIBLE);
                mTVPassordError.setText(errMsg);
            }else {
                mTVNewPasswordHint.setVisibility(View.GONE);
                mTVOtherError.setVisibility(View.VISIBLE);
                mTVOtherError.setText(errMsg);
            }
        }
    }

    @Override
    public void onModifyPasswordSuccess() {

        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_account_notice_modified_success));
        back();
    }

    @Override
    public BLProgressDialog progressDialog() {

        // A new dialog is built on each call and not kept, so this activity never dismisses it
        // itself.
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public boolean checkNewPasswordFormat() {
        // Only the new password is format-checked; the old one is passed on as typed.
        return checkPwdFormat(mVAccountPwdNew.getText());
    }
}
