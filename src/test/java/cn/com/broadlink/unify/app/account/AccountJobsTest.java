package cn.com.broadlink.unify.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;

/** The account jobs from the program's start: log in with a registered account, and a wrong password. */
public class AccountJobsTest extends AppTestBase {

    /** Region and language pack in place through the launcher, then the login screen as the launcher opens it. */
    private AccountLoginActivity openLogin() throws Exception {
        chooseRegionWithLanguagePack();
        nextStarted(open(nextStarted(Robolectric.buildActivity(LoadingActivity.class).setup().get()))); // pack download
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), "show_privacy", false); // consent given before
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
        assertEquals(0, BLAccount.regist(param, null).getStatus());
    }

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
        typeAndCommit(login, "ann@example.com", "secret123");
        Intent next = nextStarted(login);
        assertEquals(FamilyEmptyHintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ann@example.com", BLAccountCacheHelper.userInfo().getAccount());
        assertNotNull(BLAccountCacheHelper.userInfo().getUserId());
    }

    @Test
    public void aWrongPasswordIsToldAndStartsNothing() throws Exception {
        signUp("bob@example.com", "secret123");
        AccountLoginActivity login = openLogin();
        typeAndCommit(login, "bob@example.com", "wrong999");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
