/*
 * Drives the logged-in personal centre end to end under Robolectric: each test registers a fresh
 * account, stores its login, builds the centre and then taps views, following every started intent
 * into the next screen with the inherited open and nextStarted. Checks look both at what the
 * screens show and at what BLAccount accepts afterwards, such as which address and password still
 * log in. personalCentre must run first in every test, because it sets mEmail, which later codes,
 * logins and assertions reuse. Most steps finish asynchronously, so results are polled with
 * waitFor rather than read at once.
 */
package cn.com.broadlink.unify.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BlCaptchaDialog;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;
import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;
import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;
import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;
import cn.com.broadlink.unify.app.account.viewmodel.CaptchaViewModel;
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/** The personal centre's jobs, logged in: what it shows, °C/°F, nickname, password, e-mail, log out, account deletion, privacy consent. */
public class AccountProfileJobsTest extends AppTestBase {

    /**
     * Address of this test's account, made unique per call through System.nanoTime so
     * registrations in one run never collide; only personalCentre sets it.
     */
    private String mEmail;

    /** An account registered through the SDK stand-in as the sign-up screen does, its login saved as the login presenter saves it; then the personal centre, once it shows the account. */
    private ActivityController<AccountInfoActivity> personalCentre() throws Exception {
        chooseRegionWithLanguagePack();
        mEmail = "me" + System.nanoTime() + "@example.com";
        // A registration code is requested for the address first, so sentVerifyCode at the code
        // step has one to hand back.
        BLAccount.sendRegVCode(mEmail);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(mEmail);
        param.setPassword("secret12");
        param.setNickname("Mia");
        param.setCode(BLAccount.sentVerifyCode(mEmail));
        // The registration result is saved as a login result, so the centre opens already logged
        // in and no login screen is passed through.
        new BLAccountService().saveLoginResult(mEmail, BLAccount.regist(param, null));
        ActivityController<AccountInfoActivity> centre = Robolectric.buildActivity(AccountInfoActivity.class).setup();
        // The centre fills its rows after setup returns; waiting until the e-mail row shows mEmail
        // means every later value read sees this account.
        waitFor(() -> mEmail.equals(value(centre.get(), R.id.sv_email)));
        return centre;
    }

    /**
     * Reads the right-hand value of a BLSingleItemView row; an id naming any other view type fails
     * with ClassCastException.
     */
    private static String value(AccountInfoActivity info, int row) {
        return ((BLSingleItemView) info.findViewById(row)).getValue();
    }

    /** Taps the confirming button of the alert on top. */
    private static void confirm() {
        // Acts on the most recently created dialog, so it must be called right after the tap that
        // raises the alert; with no dialog shown, getLatestDialog gives null and this throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
    }

    @Test
    public void theCentreShowsTheAccountAndSwitchesTheUnit() throws Exception {
        AccountInfoActivity info = personalCentre().get();
        // The nickname given at registration comes back in the centre's nickname row.
        assertEquals("Mia", value(info, R.id.sv_hint_nick_name));
        String unit = AppUserTempUnit.getCurrentTempUnit();
        info.findViewById(R.id.sv_temp_unit).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.content_list)).performItemClick(null, "C".equals(unit) ? 1 : 0, 0);
        String chosen = "C".equals(unit) ? "F" : "C";
        // The unit is stored asynchronously, so the new value is polled for rather than read
        // straight away.
        waitFor(() -> chosen.equals(AppUserTempUnit.getCurrentTempUnit()));
    }

    @Test
    public void theNicknameIsEdited() throws Exception {
        ActivityController<AccountInfoActivity> centre = personalCentre();
        centre.get().findViewById(R.id.sv_hint_nick_name).performClick();
        AccountNicknameEditActivity edit = open(nextStarted(centre.get()));
        ((BLInputTextView) edit.findViewById(R.id.itv_nickname)).setText("Ziggy");
        // The save action is taken as the last child of the title bar's right container, since it
        // has no id of its own here.
        ViewGroup bar = edit.findViewById(R.id.right_container_layout);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // The edit screen finishes only once the new nickname has been saved.
        waitFor(edit::isFinishing);
        // Pausing and resuming makes the centre run its resume path again, which is where the row
        // picks up the changed nickname.
        centre.pause().resume();
        assertEquals("Ziggy", value(centre.get(), R.id.sv_hint_nick_name));
    }

    @Test
    public void theEmailIsChangedWithThePasswordAndACode() throws Exception {
        ActivityController<AccountInfoActivity> centre = personalCentre();
        centre.get().findViewById(R.id.sv_email).performClick();
        AccountInputPwdVerifyActivity check = open(nextStarted(centre.get()));
        ((BLInputTextView) check.findViewById(R.id.v_account_pwd)).setText("wrong999");
        check.findViewById(R.id.bt_commit).performClick();
        // A wrong password keeps the user on the check screen and shows the error hint instead of
        // opening the next one.
        waitFor(() -> check.findViewById(R.id.tv_error_hint).getVisibility() == View.VISIBLE);
        Thread.sleep(700); // the button takes one tap per 600 ms
        ((BLInputTextView) check.findViewById(R.id.v_account_pwd)).setText("secret12");
        check.findViewById(R.id.bt_commit).performClick();
        // Only after the right password does the check screen start the e-mail entry screen.
        AccountBoundEmailActivity email = open(nextStarted(check));
        // Prefixing "new" to mEmail keeps the new address as unique as the old one.
        String address = "new" + mEmail;
        ((BLInputTextView) email.findViewById(R.id.v_account_id)).setText(address);
        email.findViewById(R.id.bt_commit).performClick();
        AccountBoundVerifyCodeActivity code = open(nextStarted(email));
        ((BLInputCountdownView) code.findViewById(R.id.v_verify_code)).getEditText().setText(BLAccount.sentVerifyCode(address));
        code.findViewById(R.id.bt_commit).performClick();
        // The code screen starts the centre again; newIntent hands that intent to the existing
        // centre instead of building a new one, so the row is read from the same activity.
        centre.newIntent(nextStarted(code));
        assertEquals(address, value(centre.get(), R.id.sv_email));
        // A successful login under the new address with the old password shows the account's own
        // e-mail changed, not only the row text.
        assertTrue(BLAccount.login(address, "secret12").succeed());
    }

    @Test
    public void aBoundPhoneLogsInBesideTheEmail() throws Exception {
        ActivityController<AccountInfoActivity> centre = personalCentre();
        centre.get().findViewById(R.id.sv_phone).performClick();
        AccountInputPwdVerifyActivity check = open(nextStarted(centre.get()));
        ((BLInputTextView) check.findViewById(R.id.v_account_pwd)).setText("secret12");
        check.findViewById(R.id.bt_commit).performClick();
        AccountBoundPhoneActivity bind = open(nextStarted(check));
        // The country prefix fills in asynchronously from the chosen region; the number is typed
        // only once "+1" is shown.
        waitFor(() -> "+1".equals(((TextView) bind.findViewById(R.id.tv_tel_pre)).getText().toString()));
        ((BLInputTextView) bind.findViewById(R.id.v_tel_number)).setText("2025550124");
        bind.findViewById(R.id.bt_commit).performClick();
        // Asking a ViewModelProvider on the same activity returns the screen's own
        // CaptchaViewModel, so getCaptchaId reads the id the screen requested.
        CaptchaViewModel captcha = new ViewModelProvider(bind).get(CaptchaViewModel.class);
        // All three checks are needed: the top dialog must be the captcha dialog, it must be
        // showing, and its id must be known before the answer can be looked up.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BlCaptchaDialog && ShadowDialog.getLatestDialog().isShowing() && captcha.getCaptchaId() != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText(sCloud.store().captchaCode(captcha.getCaptchaId()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        AccountBoundVerifyCodeActivity code = open(nextStarted(bind));
        ((BLInputCountdownView) code.findViewById(R.id.v_verify_code)).getEditText().setText(BLAccount.sentVerifyCode("2025550124"));
        code.findViewById(R.id.bt_commit).performClick();
        centre.newIntent(nextStarted(code));
        // The centre's phone row now shows the bound number.
        assertEquals("2025550124", value(centre.get(), R.id.sv_phone));
        assertTrue(BLAccount.login("2025550124", "secret12").succeed());
        // Both the bound phone and the original e-mail log in with the same password.
        assertTrue(BLAccount.login(mEmail, "secret12").succeed());
    }

    @Test
    public void aPickedPictureIsTheAvatarAtTheCloudsAddress() throws Exception {
        AccountInfoActivity info = personalCentre().get();
        // Image read permission is granted up front, so picking from the gallery needs no
        // permission dialog.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent gallery = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.example.gallery";
        picker.activityInfo.name = "Picker";
        // Gives the package manager an activity for the open-document intent, so a resolve check
        // for that intent finds one; the package and class names are placeholders.
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(gallery, picker);
        info.findViewById(R.id.ll_photo).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.content_list)).performItemClick(null, 1, 0);
        // The first started intent is the gallery request; it is answered with RESULT_OK and a
        // content URI as if a picture had been chosen.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picked/1")));
        // Handling the gallery result starts a crop intent whose EXTRA_OUTPUT names the file the
        // cropped picture should land in.
        Intent crop = shadowOf(info).getNextStartedActivity();
        byte[] picture = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGP4z8DwHwAFAAH/iZk9HQAAAABJRU5ErkJggg==");
        // The picture bytes are written to that output file, as a cropping app would, before the
        // crop result is delivered.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), picture);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // The avatar has reached the cloud once the cached icon path is on the cloud's host;
        // String.valueOf turns a still-null path into "null", so the poll keeps waiting instead of
        // throwing.
        waitFor(() -> String.valueOf(BLAccountCacheHelper.userInfo().getUserIconPath()).startsWith("https://" + sCloud.host() + "/"));
        ImageView avatar = info.findViewById(R.id.iv_user_icon);
        // A RoundedBitmapDrawable in the avatar view means the uploaded picture has been loaded
        // and shown.
        waitFor(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void thePasswordCheckHidesThePasswordAndNamesTheAccount() throws Exception {
        ActivityController<AccountInfoActivity> centre = personalCentre();
        centre.get().findViewById(R.id.sv_email).performClick();
        AccountInputPwdVerifyActivity check = open(nextStarted(centre.get()));
        // The prompt text ends with the address of the account whose password is asked for.
        assertTrue(((TextView) check.findViewById(R.id.tv_top)).getText().toString().endsWith(mEmail));
        EditText password = ((BLInputTextView) check.findViewById(R.id.v_account_pwd)).getEditText();
        // The password field masks what is typed.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /**
     * Opens the change-password screen, types the given old password and the fixed new one
     * "newpass456", then taps commit; the screen is returned at once, so each caller waits for its
     * own outcome.
     */
    private AccountModifyPwdActivity changePassword(String oldPassword) throws Exception {
        AccountInfoActivity info = personalCentre().get();
        info.findViewById(R.id.sv_change_password).performClick();
        AccountModifyPwdActivity screen = open(nextStarted(info));
        ((BLInputTextView) screen.findViewById(R.id.v_account_pwd_old)).setText(oldPassword);
        ((BLInputTextView) screen.findViewById(R.id.v_account_pwd_new)).setText("newpass456");
        screen.findViewById(R.id.bt_commit).performClick();
        return screen;
    }

    @Test
    public void thePasswordIsChanged() throws Exception {
        // The method reference runs changePassword once, and waitFor then polls isFinishing on the
        // screen it returned.
        waitFor(changePassword("secret12")::isFinishing);
        // The new password works for login after the change.
        assertTrue(BLAccount.login(mEmail, "newpass456").succeed());
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        AccountModifyPwdActivity screen = changePassword("wrong999");
        // The old password is refused on the screen through the password error hint.
        waitFor(() -> screen.findViewById(R.id.tv_password_error_hint).getVisibility() == View.VISIBLE);
        // The screen stays open after a refusal.
        assertFalse(screen.isFinishing());
        // The old password still logs in, so nothing changed on the account.
        assertTrue(BLAccount.login(mEmail, "secret12").succeed());
    }

    @Test
    public void loggingOutGoesBackToLoginWithTheSessionCleared() throws Exception {
        AccountInfoActivity info = personalCentre().get();
        info.findViewById(R.id.sv_sign_out).performClick();
        // The sign-out alert must be confirmed before anything happens.
        confirm();
        // Logging out starts the login screen.
        assertEquals(AccountLoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        // The cached session is empty afterwards, so no logged-in state survives.
        assertTrue(TextUtils.isEmpty(BLAccountCacheHelper.userInfo().getSession()));
    }

    /** The delete row, its warning and the deletion risks screen, the code asked for by e-mail. */
    private DestroyAccountVerifyCodeActivity deletionCode(String code) throws Exception {
        // Runs the deletion flow up to the code step: the delete row, its alert, the risk screen
        // and its e-mail option.
        AccountInfoActivity info = personalCentre().get();
        info.findViewById(R.id.sv_delete_account).performClick();
        // The delete row first raises a warning alert; confirming it opens the deletion tips
        // screen.
        confirm();
        DestroyAccountTipActivity tip = open(nextStarted(info));
        tip.findViewById(R.id.btn_email_auth).performClick();
        DestroyAccountVerifyCodeActivity screen = open(nextStarted(tip));
        ((BLInputCountdownView) screen.findViewById(R.id.v_verify_code)).getEditText().setText(code == null ? BLAccount.sentVerifyCode(mEmail) : code);
        // With code null, the field holds the code actually sent to mEmail; otherwise it holds the
        // given code. Next is tapped and the screen is returned without waiting.
        screen.findViewById(R.id.bt_next).performClick();
        return screen;
    }

    @Test
    public void theAccountIsDeletedInThreeStepsThenLoginOpens() throws Exception {
        // With the right code, the code screen starts the final deletion screen.
        DestroyAccountActivity destroy = open(nextStarted(deletionCode(null)));
        destroy.findViewById(R.id.btn_start_destory).performClick();
        // The success panel appears once the cloud has removed the account.
        waitFor(() -> destroy.findViewById(R.id.ll_destroy_suc).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the three-second countdown
        // After the countdown, the deletion screen has started login.
        Intent login = nextStarted(destroy);
        assertEquals(AccountLoginActivity.class.getName(), login.getComponent().getClassName());
        // The server no longer knows the address: login reports ERR_NO_ACCOUNT instead of a
        // password error.
        assertEquals(BLAccount.ERR_NO_ACCOUNT, BLAccount.login(mEmail, "secret12").getStatus());
    }

    @Test
    public void aWrongDeletionCodeIsRefused() throws Exception {
        // A code that was never sent is entered.
        DestroyAccountVerifyCodeActivity screen = deletionCode("1234567");
        // The refusal is shown through the code screen's error text.
        waitFor(() -> screen.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        // The account still exists and logs in.
        assertTrue(BLAccount.login(mEmail, "secret12").succeed());
        // No next screen was started after a wrong code.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withdrawnConsentLogsOutAndIsAskedForAtTheNextLogin() throws Exception {
        // Called only for its side effects: a logged-in account and an open centre.
        personalCentre();
        // The user id is captured now, because logging out clears the cache it comes from.
        String userId = BLAccountCacheHelper.userInfo().getUserId();
        BLFamilyInfo family = new BLFamilyInfo();
        family.setName("Home");
        // A family is created for the account, and blockingFirst waits until the cloud has
        // answered, before the withdrawal screen opens.
        new BLFamilyDataManager().createFamily(family).blockingFirst();
        PrivacyTermWithdrawActivity terms = Robolectric.buildActivity(PrivacyTermWithdrawActivity.class).setup().get();
        terms.findViewById(R.id.bt_commit).performClick();
        // The withdrawal alert must be confirmed before anything happens.
        confirm();
        Intent next = nextStarted(terms);
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());
        // Withdrawing logs out, with the session cleared as with sign-out.
        assertTrue(TextUtils.isEmpty(BLAccountCacheHelper.userInfo().getSession()));
        // The withdrawal is recorded under the captured user id, so it outlasts the logout.
        assertTrue(APPSettingConfig.info().isPrivacyTermWithdraw(userId));
        BLPreferencesUtils.putBoolean(terms, "show_privacy", false); // the first-run consent was given before
        AccountLoginActivity login = open(next);
        ((BLInputTextView) login.findViewById(R.id.v_account_id)).setText(mEmail);
        ((BLInputTextView) login.findViewById(R.id.v_account_pwd)).setText("secret12");
        // The agreement box must be ticked, or the login screen will not submit.
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.bt_commit).performClick();
        // Instead of the home screen, login for a withdrawn user opens the privacy terms again.
        Intent again = nextStarted(login);
        assertEquals(PrivacyTermWithdrawActivity.class.getName(), again.getComponent().getClassName());
        // The default of true makes this pass only when the extra is present and false, so a
        // missing extra also fails the test.
        assertFalse(again.getBooleanExtra("INTENT_PIVACY_TERAM_WITHDRAW", true));
    }
}
