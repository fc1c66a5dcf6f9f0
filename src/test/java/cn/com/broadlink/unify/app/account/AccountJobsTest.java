/*
 * Drives the real account screens end to end against the CloudServer of AppTestBase. Each test
 * first seeds accounts through BLAccount calls and opens the login screen the way the launcher
 * does. It then types into the widgets, clicks, and follows started intents with nextStarted and
 * open. Results are checked both on what the user sees (toasts, error labels, dialogs) and on what
 * the cloud and the account cache hold afterwards, for example whether a login succeeds with the
 * new password.
 */
package cn.com.broadlink.unify.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BlCaptchaDialog;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;
import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermActivity;
import cn.com.broadlink.unify.app.account.activity.SearchCountryServerActivity;
import cn.com.broadlink.unify.app.account.activity.SelectCountryServerActivity;
import cn.com.broadlink.unify.app.account.fragment.AccountPhoneSignUpFragment;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;
import cn.com.broadlink.unify.app.account.viewmodel.CaptchaViewModel;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/** The account jobs from the program's start: log in, sign up by e-mail or phone, reset a password, choose the region, and the mistakes each refuses. */
public class AccountJobsTest extends AppTestBase {

    /** Region and language pack in place through the launcher, then the login screen as the launcher opens it. */
    private AccountLoginActivity openLogin() throws Exception {
        // Done before any screen is built, so the launcher starts with the region and the pack
        // already in place.
        chooseRegionWithLanguagePack();
        // Read from the inside out: build LoadingActivity, wait for the screen it starts, open
        // that screen, then wait for it to start the next. The screens themselves are discarded;
        // only the waiting matters.
        nextStarted(open(nextStarted(Robolectric.buildActivity(LoadingActivity.class).setup().get()))); // pack download
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), "show_privacy", false); // consent given before
        // A new login activity rather than one the launcher started, so its list of started
        // activities is empty and nextStarted sees only what this test triggers.
        return Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
    }

    /** Registers the account as the sign-up screen does: code sent, code read from the mail, then regist. */
    private static void signUp(String email, String password) {
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setNickname("ann");
        param.setPassword(password);
        param.setCode(BLAccount.sentVerifyCode(email));
        // regist returns its result directly, and the status is asserted, so a failed registration
        // stops the test before any screen opens.
        assertEquals(0, BLAccount.regist(param, null).getStatus());
    }

    /**
     * Ticks the agreement box before pressing commit, because the login refuses without consent,
     * as theKeyboardsDoneWithoutConsentDoesNotLogIn shows.
     */
    private static void typeAndCommit(AccountLoginActivity login, String account, String password) {
        ((BLInputTextView) login.findViewById(R.id.v_account_id)).setText(account);
        ((BLInputTextView) login.findViewById(R.id.v_account_pwd)).setText(password);
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.bt_commit).performClick();
    }

    @Test
    public void aNewAccountLogsInAndGoesToFamilyCreation() throws Exception {
        signUp("ann@example.com", "secret123");
        AccountLoginActivity login = openLogin();
        // The password field must mask its text from the start, before anything has been typed.
        assertTrue(((BLInputTextView) login.findViewById(R.id.v_account_pwd)).getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        typeAndCommit(login, "ann@example.com", "secret123");
        Intent next = nextStarted(login);
        // A newly registered account has no family, so the login leads to the empty-family hint
        // screen rather than further on.
        assertEquals(FamilyEmptyHintActivity.class.getName(), next.getComponent().getClassName());
        // Once the login has finished, the account cache holds the logged-in user together with
        // the user id the cloud gave it.
        assertEquals("ann@example.com", BLAccountCacheHelper.userInfo().getAccount());
        assertNotNull(BLAccountCacheHelper.userInfo().getUserId());
    }

    @Test
    public void aWrongPasswordIsToldAndStartsNothing() throws Exception {
        signUp("bob@example.com", "secret123");
        AccountLoginActivity login = openLogin();
        typeAndCommit(login, "bob@example.com", "wrong999");
        // Waits because the answer to the login arrives from another thread, and the toast shows
        // only after it.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // A null here means the login started no screen, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theKeyboardsDoneWithoutConsentDoesNotLogIn() throws Exception {
        signUp("gus@example.com", "secret123");
        AccountLoginActivity login = openLogin();
        ((BLInputTextView) login.findViewById(R.id.v_account_id)).setText("gus@example.com");
        ((BLInputTextView) login.findViewById(R.id.v_account_pwd)).setText("secret123");
        ((BLInputTextView) login.findViewById(R.id.v_account_pwd)).getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The refusal happens at once, so no waitFor is needed; the toast text is compared with
        // the string resource as the app's language factory gives it.
        assertEquals(BLMultiResourceFactory.text(R.string.common_please_read_and_agree_privacy_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** From the login screen's sign-up link through the privacy terms to the sign-up screen, the e-mail address (if any) typed and sent. */
    private AccountSignUpInputAccountActivity signUpScreen(String email) throws Exception {
        AccountLoginActivity login = openLogin();
        login.findViewById(R.id.tv_sign_up).performClick();
        // The sign-up link leads to the privacy terms screen first, which open builds from the
        // started intent.
        PrivacyTermActivity terms = open(nextStarted(login));
        assertFalse(terms.findViewById(R.id.bt_commit).isEnabled()); // until the terms are agreed
        terms.findViewById(R.id.cb_agree).performClick();
        assertTrue(terms.findViewById(R.id.bt_commit).isEnabled());
        terms.findViewById(R.id.bt_commit).performClick();
        // Committing the agreed terms starts the sign-up screen.
        AccountSignUpInputAccountActivity screen = open(nextStarted(terms));
        // The e-mail field is looked up only after it exists, so nothing touches it early.
        waitFor(() -> screen.findViewById(R.id.v_email) != null);
        // With null, the caller gets the screen untouched, as the phone sign-up test needs.
        if (email == null) {
            return screen;
        }
        ((BLInputTextView) screen.findViewById(R.id.v_email)).setText(email);
        screen.findViewById(R.id.bt_commit).performClick();
        return screen;
    }

    @Test
    public void anEmailSignUpSendsACodeAndGoesToFamilyCreation() throws Exception {
        // The commit inside signUpScreen started the code screen; nextStarted picks up its intent.
        AccountPasswordInputActivity code = open(nextStarted(signUpScreen("cat@example.com")));
        assertTrue(((BLInputTextView) code.findViewById(R.id.v_account_pwd)).getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        BLInputCountdownView vcode = code.findViewById(R.id.v_verify_code);
        // Types the code the cloud recorded for this address into the countdown view's field.
        vcode.getEditText().setText(BLAccount.sentVerifyCode("cat@example.com"));
        ((BLInputTextView) code.findViewById(R.id.v_account_pwd)).setText("secret123");
        code.findViewById(R.id.bt_commit).performClick();
        Intent next = nextStarted(code);
        // An e-mail sign-up ends at choosing an address for a new family.
        assertEquals(FamilyCreateSelectAddressActivity.class.getName(), next.getComponent().getClassName());
        // A fresh login through BLAccount shows that the password typed on the code screen was
        // stored.
        assertEquals(0, BLAccount.login("cat@example.com", "secret123").getStatus());
    }

    @Test
    public void aWrongSignUpCodeIsRefusedAndLogsNobodyIn() throws Exception {
        AccountPasswordInputActivity code = open(nextStarted(signUpScreen("gus@example.com")));
        ((BLInputCountdownView) code.findViewById(R.id.v_verify_code)).getEditText().setText("000000x");
        ((BLInputTextView) code.findViewById(R.id.v_account_pwd)).setText("secret123");
        code.findViewById(R.id.bt_commit).performClick();
        // The screen shows its code error label once the cloud's refusal arrives.
        waitFor(() -> code.findViewById(R.id.tv_error_verification_code).getVisibility() == View.VISIBLE);
        // The cache does not hold this account, so no login took place.
        assertNotEquals("gus@example.com", BLAccountCacheHelper.userInfo().getAccount());
    }

    @Test
    public void aTakenAccountIsNotSentACode() throws Exception {
        // The address is registered first, so the sign-up screen's check finds it already taken.
        signUp("dan@example.com", "secret123");
        AccountSignUpInputAccountActivity screen = signUpScreen("dan@example.com");
        // Waits past any progress dialog for the next dialog the screen shows instead of moving
        // on.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof BLProgressDialog));
        // No code screen was started for the taken address.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The login screen's "forgot" link with the account typed there; the code sent is entered with a new password. */
    private AccountPasswordInputActivity resetPassword(String email, String code) throws Exception {
        AccountLoginActivity login = openLogin();
        ((BLInputTextView) login.findViewById(R.id.v_account_id)).setText(email);
        login.findViewById(R.id.tv_forget).performClick();
        AccountResetPasswordActivity reset = open(nextStarted(login));
        // Commit is pressed without typing anything, so the reset relies on the account carried
        // over from the login screen.
        reset.findViewById(R.id.bt_commit).performClick();
        AccountPasswordInputActivity screen = open(nextStarted(reset));
        ((BLInputCountdownView) screen.findViewById(R.id.v_verify_code)).getEditText().setText(code == null ? BLAccount.sentVerifyCode(email) : code);
        ((BLInputTextView) screen.findViewById(R.id.v_account_pwd)).setText("newpass456");
        screen.findViewById(R.id.bt_commit).performClick();
        return screen;
    }

    @Test
    public void aForgottenPasswordIsResetAndLogsIn() throws Exception {
        signUp("eve@example.com", "secret123");
        AccountPasswordInputActivity screen = resetPassword("eve@example.com", null);
        // Waiting for the next screen makes sure the reset and the login that follows it have
        // finished.
        nextStarted(screen);
        assertEquals("eve@example.com", BLAccountCacheHelper.userInfo().getAccount());
        // Only the new password is checked, through a fresh login.
        assertEquals(0, BLAccount.login("eve@example.com", "newpass456").getStatus());
    }

    @Test
    public void aWrongResetCodeIsRefused() throws Exception {
        signUp("fay@example.com", "secret123");
        AccountPasswordInputActivity screen = resetPassword("fay@example.com", "000000x");
        waitFor(() -> screen.findViewById(R.id.tv_error_verification_code).getVisibility() == View.VISIBLE);
        // The old password still works, so the wrong code changed nothing.
        assertTrue(BLAccount.login("fay@example.com", "secret123").succeed());
    }

    /** The captcha dialog once it shows a new image, its answer typed and confirmed. */
    private static void answerCaptcha(AccountSignUpInputAccountActivity screen, String answer) throws InterruptedException {
        // ViewModelProvider on the screen returns the instance already in the activity's store, so
        // this reads the same captcha state the dialog uses.
        CaptchaViewModel captcha = new ViewModelProvider(screen).get(CaptchaViewModel.class);
        // The lastUsed check makes a second call wait until the answered image has been replaced,
        // not just until the dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BlCaptchaDialog && ShadowDialog.getLatestDialog().isShowing()
                && captcha.getCaptchaId() != null && captcha.getLastUsedCaptchaId() == null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(answer == null ? sCloud.store().captchaCode(captcha.getCaptchaId()) : answer);
        dialog.findViewById(R.id.tv_positive).performClick();
    }

    @Test
    public void aPhoneSignUpRefusesAWrongCaptchaAndSendsTheCodeWithTheRightOne() throws Exception {
        AccountSignUpInputAccountActivity screen = signUpScreen(null);
        ((ViewPager) screen.findViewById(R.id.vp_cotent)).setCurrentItem(1);
        // The fragment resumes after the page change, so this waits before reading its view.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AccountPhoneSignUpFragment && f.isResumed()));
        View page = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AccountPhoneSignUpFragment).findFirst().get().getView();
        ((BLInputTextView) page.findViewById(R.id.v_tel_number)).setText("2025550123");
        // Commit on the phone page asks for a captcha before any code is sent.
        page.findViewById(R.id.bt_commit).performClick();
        answerCaptcha(screen, "wrong");
        Thread.sleep(700); // the button takes one tap per 600 ms
        answerCaptcha(screen, null); // the dialog stays open and shows a new image to answer
        // Only the right captcha answer leads on to the code screen.
        Intent next = nextStarted(screen);
        assertEquals(AccountPasswordInputActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity()); // the wrong answer sent no code
        // The cloud holds a code for the typed number, so the code was sent.
        assertNotNull(BLAccount.sentVerifyCode("2025550123"));
    }

    @Test
    public void aRegionFoundBySearchIsStored() throws Exception {
        SelectCountryServerActivity select = Robolectric.buildActivity(SelectCountryServerActivity.class).setup().get();
        // Waits for the country map to be filled before searching it.
        waitFor(() -> !select.getMCountryMap().isEmpty());
        select.findViewById(R.id.et_search_content).performClick();
        // The search screen is started for a result, so its intent is taken from the list of
        // activities started for a result, not through nextStarted.
        Intent forSearch = shadowOf(select).getNextStartedActivityForResult().intent;
        SearchCountryServerActivity search = open(forSearch);
        ((BLInputTextView) search.findViewById(R.id.et_search_content)).setText("germ");
        RecyclerView found = search.findViewById(R.id.rcv_search_product);
        assertEquals(1, found.getAdapter().getItemCount());
        waitFor(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // Robolectric does not pass results between activities by itself, so the search screen's
        // result intent is handed to the select screen here.
        shadowOf(select).receiveResult(forSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        ViewGroup bar = select.findViewById(R.id.right_container_layout);
        // The confirm action is taken to be the bar's last child, so adding a view after it would
        // change what this clicks.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // The one row found by the search stores DEU as the country code.
        assertEquals("DEU", APPSettingConfig.info().getCountryCode());
        // After storing the region, the screen starts another one.
        assertNotNull(nextStarted(select));
    }
}
