/*
 * Runs the sign-in screen: account and password fields, a consent checkbox, and links to sign up,
 * reset the password and read the privacy terms. onCreate must inject before it attaches the
 * activity to AccountLoginPresenter. The listeners forward a login only once both fields are
 * filled, the box is ticked and the account looks like a phone number or an email. The
 * IAccountLoginView callbacks open the home route, the empty-family screen or the terms-withdraw
 * screen, whose result comes back in onActivityResult. While the stored consent flag is unset, a
 * privacy dialog opens at start, and refusing it finishes the application.
 */
package cn.com.broadlink.unify.app.account.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.AccountLoginPresenter;
import cn.com.broadlink.unify.app.account.ui.widget.BLPrivacyDialog;
import cn.com.broadlink.unify.app.account.view.IAccountLoginView;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.main.common.AppExitHelper;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/account/login")
public class AccountLoginActivity extends BaseActivity implements IAccountLoginView {

    /**
     * Request code for the terms-withdraw screen; onActivityResult matches it to choose between
     * entering the home route and logging out.
     */
    private static final int REQ_PIVACY_TERAM_WITHDRAW = 5;
    @BLViewInject(id = R.id.v_account_id, hintKey = R.string.common_account_input_id)
    private BLInputTextView mVAccountId;

    @BLViewInject(id = R.id.v_account_pwd, hintKey = R.string.common_account_input_pw)
    private BLInputTextView mVAccountPwd;

    @BLViewInject(id = R.id.tv_forget, textKey = R.string.common_account_signin_forget_password)
    private TextView mTvForget;

    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_account_signin_button_signin)
    private Button mBtCommit;

    @BLViewInject(id = R.id.tv_sign_up)
    private TextView mTvSignUp;

    @BLViewInject(id = R.id.tv_account_no_account, textKey = R.string.common_login_read_and_agree_privacy)
    private TextView mTvNoAccount;

    @BLViewInject(id = R.id.tv_privacy, textKey = R.string.common_privacy_alert_privacy_tip)
    private TextView      tv_privacy;

    @BLViewInject(id = R.id.cb_agree)
    private CheckBox mCBAgree;

    /**
     * Set by AccountLoginActivity_MembersInjector during AndroidInjection.inject in onCreate, so
     * it is null until then; onDestroy null-checks it.
     */
    protected AccountLoginPresenter mAccountLoginPresenter;

    protected BLEndpointDataManager mEndpointDataManager;

    /**
     * Holds only the dialog from the latest progressDialog call, so onDestroy can dismiss it and
     * drop the reference.
     */
    private BLProgressDialog mProgressDialog;

    @Override
    public int provideLayout() {
        return R.layout.activity_login;
    }

    /**
     * A null or empty INTENT_ACCOUNT extra leaves the field unchanged, so the cached account set
     * in initViews stays.
     */
    private void initAccountView(Intent intent) {
        String accountId = intent.getStringExtra("INTENT_ACCOUNT");
        if (!TextUtils.isEmpty(accountId)) {
            mVAccountId.setText(accountId);
        }
    }

    private void initViews() {
        tv_privacy.setText(new BLSpanUtils()
                .append(BLMultiResourceFactory.text(R.string.common_privacy_alert_privacy_tip))
                .create());
        mTvSignUp.setText(BLMultiResourceFactory.text(R.string.common_account_sign_up));
        // Prefills from the cached user's account; initAccountView runs after this in onCreate, so
        // a non-empty intent extra overrides it.
        mVAccountId.setText(BLAccountCacheHelper.userInfo().getAccount());
    }

    // Remembers the consent so the privacy dialog is not shown again
    private void agreePrivacy(Button button) {
        BLPreferencesUtils.putBoolean(AccountLoginActivity.this, "show_privacy", false);
        mCBAgree.setChecked(true);
    }

    /**
     * Only the account is checked here: it must match the simple mobile pattern or the email
     * pattern, otherwise a format toast appears and no request is made. For example "abc" fails
     * both and stops here. The password is passed on unchecked.
     */
    private void loginAccount(){
        String account  = mVAccountId.getText();
        if (!BLRegexUtils.isMobileSimple(account) && !BLRegexUtils.isEmail(account)) {
            BLToastUtils.show(BLMultiResourceFactory
                    .text(R.string.common_account_phone_or_email_format_error));
            return;
        }
        mAccountLoginPresenter.login(account, mVAccountPwd.getText());
    }
    private void setListeners() {
        mVAccountId.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {

            @Override
            public void onChanged(boolean hasContent) {
                // The button is enabled only when this field has content and the password is
                // non-empty. The password listener below mirrors this rule.
                mBtCommit.setEnabled(hasContent && !TextUtils.isEmpty(mVAccountPwd.getText()));
            }
        });

        mVAccountPwd.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {

            @Override
            public void onChanged(boolean hasContent) {
                mBtCommit.setEnabled(hasContent && !TextUtils.isEmpty(mVAccountId.getText()));
            }
        });
        mVAccountPwd.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done or the release of the Enter key triggers sign-in; the Enter key press
                // (ACTION_DOWN) falls through and returns false.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_DONE) || ((null != event)
                        && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_UP == event.getAction()))) {

                    // Empty fields skip the login silently, yet the event is still reported as
                    // handled below.
                    if (!TextUtils.isEmpty(mVAccountId.getText().toString())
                            && !TextUtils.isEmpty(mVAccountPwd.getText().toString())) {
                        if (mCBAgree.isChecked()) {
                            loginAccount();
                        } else {
                            Toast.makeText(AccountLoginActivity.this, BLMultiResourceFactory.text(R.string.common_please_read_and_agree_privacy_first), Toast.LENGTH_LONG).show();
                        }
                    }
                    // Returning true consumes the keyboard action in every matched case, whether
                    // or not a login started.
                    return true;
                }
                return false;
            }
        });
        mBtCommit.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                // The button is enabled only when both fields have content, so the click checks
                // consent alone before loginAccount checks the format.
                if(mCBAgree.isChecked()) {
                    loginAccount();
                } else {
                    Toast.makeText(AccountLoginActivity.this, BLMultiResourceFactory.text(R.string.common_please_read_and_agree_privacy_first), Toast.LENGTH_LONG).show();
                }
            }
        });

        mTvSignUp.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                // Sign-up opens the terms screen with no INTENT_DATA extra, unlike the privacy
                // link, which passes false.
                Intent intent = new Intent(AccountLoginActivity.this, PrivacyTermActivity.class);
                startActivity(intent);
            }
        });

        mTvForget.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View view) {
                toAccountResetActivity();
            }
        });

        tv_privacy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                Intent intent = new Intent(AccountLoginActivity.this, PrivacyTermActivity.class);
                intent.putExtra("INTENT_DATA", false);
                startActivity(intent);
            }
        });
    }

    private void toAccountResetActivity() {
        // Passes the typed account on to the reset screen; both the forget link and the
        // too-many-attempts dialog use this.
        Intent intent = new Intent(mApplication, AccountResetPasswordActivity.class);
        intent.putExtra("INTENT_ACCOUNT", mVAccountId.getText());
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Lifting a finger or cancelling a gesture anywhere on screen hides the soft keyboard, and
        // the event is still dispatched normally afterwards, so taps on buttons keep working.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            closeInputMethod();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void loginErrorTooManyTimes() {
        // "Try again" only closes the dialog because its listener is null; "reset" opens the reset
        // screen with the current account.
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_account_getpassword_multiple_input_pw_error))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_account_getpassword_try_again), null)
                .setConfimButton(BLMultiResourceFactory.text(
                        R.string.common_account_getpassword_reset_password), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toAccountResetActivity();
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed result from the withdraw screen clears the withdrawn-terms flag for the
        // cached user id and enters the home route. Any other outcome, including a cancelled
        // withdraw screen or any other request code, logs the cached user out.
        if (REQ_PIVACY_TERAM_WITHDRAW == requestCode && resultCode == RESULT_OK) {
            APPSettingConfig.info().setPrivacyTermWithdraw(BLAccountCacheHelper.userInfo().getUserId(), false);
            toMainActivity();
        } else {
            BLAccountCacheHelper.userInfo().loginOut();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView below, since the presenter field is empty until
        // then.
        AndroidInjection.inject(this);
        initViews();
        setListeners();
        mAccountLoginPresenter.attachView(this);
        initAccountView(getIntent());
        //代码动态拼接隐私条款
        if (BLPreferencesUtils.getBoolean(this,"show_privacy",true)){
            String msg = BLMultiResourceFactory.text(R.string.common_privacy_alert_content);
            String highlightTxt = BLMultiResourceFactory.text(R.string.common_privacy_alert_privacy_tip);
            if (null!=msg && null!=highlightTxt){
                // lastIndexOf picks the last occurrence of the tip inside the message. For a
                // 40-character message with a 6-character tip found at 30, characters 30 to 36
                // become clickable. A missing tip gives -1 and the message stays plain.
                int startIndex = msg.lastIndexOf(highlightTxt);
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(msg);
                ForegroundColorSpan colorSpanNormal = new ForegroundColorSpan(getResources().getColor(R.color.text_normal));
                // The base colour and a 16 dp size (true selects device-independent units) cover
                // the whole message; the clickable span is set later and paints its own colour
                // over the tip.
                spanBuilder.setSpan(colorSpanNormal, 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                spanBuilder.setSpan(new AbsoluteSizeSpan(16,true),0,msg.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                if (startIndex >-1){
                    ColorClickSpan highlightTxtSpan =   new ColorClickSpan(getResources().getColor(R.color.theme_normal)) {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(AccountLoginActivity.this, PrivacyTermActivity.class);
                            intent.putExtra("INTENT_DATA", false);
                            startActivity(intent);
                        }
                    };
                    spanBuilder.setSpan(highlightTxtSpan, startIndex, startIndex + highlightTxt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                }
                BLPrivacyDialog.Builder(this)
                        .setTitle(R.string.common_privacy_alert_title)
                        .setMessage(spanBuilder)
                        .setCacelButton(R.string.common_privacy_alert_disagree, AccountLoginActivity::exitApp)
                        .setConfimButton(R.string.common_privacy_alert_agree, this::agreePrivacy)
                        .show();
            }
        }
    }

    /**
     * updateDrawState sets only the fixed colour and turns the underline off, and it does not call
     * the parent, so the default link styling is skipped.
     */
    public static abstract class ColorClickSpan extends ClickableSpan {

        private final int color;

        public ColorClickSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (null!=ds){
                ds.setColor(this.color);
                ds.setUnderlineText(false);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the presenter's view and the last progress dialog; both null checks let this
        // run even if a field was never set.
        if (mAccountLoginPresenter != null) {
            mAccountLoginPresenter.detachView();
        }

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initAccountView(intent);
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Builds a fresh dialog on each call and replaces the stored reference.
        mProgressDialog = BLProgressDialog.createDialog(
                this, BLMultiResourceFactory.text(R.string.common_general_logging_in));
        return mProgressDialog;
    }

    @Override
    public void toCreateFamilyActivity() {
        // Opens the empty-family screen, then calls back() to leave the sign-in screen.
        startActivity(new Intent(mApplication, FamilyEmptyHintActivity.class));
        back();
    }

    @Override
    public void toMainActivity() {

        // Routes to /common/home with the homepage tab tag, then calls back() to leave this
        // screen.
        ARouter.getInstance()
                .build("/common/home")
                .withString("INTENT_TAG", "TAB_HOMEPAGE")
                .navigation();
        back();
    }

    @Override
    public void toPrivacyTermActivity() {
        // Started for a result; the answer reaches onActivityResult under
        // REQ_PIVACY_TERAM_WITHDRAW.
        Intent intent = new Intent(mApplication, PrivacyTermWithdrawActivity.class);
        intent.putExtra("INTENT_PIVACY_TERAM_WITHDRAW", false);
        startActivityForResult(intent, REQ_PIVACY_TERAM_WITHDRAW);
    }

    private static void exitApp(Button button){
        ((UnifyApplication) BLAppUtils.getApp()).finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen is not simply popped; AppExitHelper handles the exit.
        AppExitHelper.exit();   //复写退出事件
    }
}
