/*
 * Types codes into CommonQrInputActivity screens and checks what follows. type builds the screen,
 * sets the text in its input and presses the last title-bar button. A family code the cloud does
 * not know must start nothing and leave the input open. An activation code the cloud refuses must
 * show the invalid-code hint, leave the app not activated and start no screen. logIn registers and
 * saves a new account, which the family lookup needs.
 */
package cn.com.broadlink.unify.app.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateFileManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/** Typed codes: ones that lead nowhere are refused, and app activation stays with the cloud. */
public class QrCodeJobsTest extends AppTestBase {

    private static void logIn() {
        chooseRegionWithLanguagePack();
        // nanoTime gives each call a new address, so registration never meets an existing account.
        String email = "qr" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Qr");
        param.setCountrycode("1");
        param.setCode(BLAccount.sentVerifyCode(email));
        new BLAccountService().saveLoginResult(email, BLAccount.regist(param, null));
    }

    private static <T extends CommonQrInputActivity> T type(Class<T> screen, String code) {
        T input = Robolectric.buildActivity(screen).setup().get();
        ((BLInputTextView) input.findViewById(R.id.itv_content)).getEditText().setText(code);
        ViewGroup bar = input.findViewById(R.id.right_container_layout);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        return input;
    }

    @Test
    public void anUnknownFamilyCodeLeadsNowhere() throws Exception {
        logIn();
        CommonQrInputActivity input = type(CommonQrInputActivity.class, "family://0badc0de");
        // With no event to wait for, the test sleeps 1.5 s for the lookup to answer and then
        // passes waitFor a condition that is already true, before checking that nothing opened.
        Thread.sleep(1500);
        waitFor(() -> true);
        assertNull(shadowOf(input).getNextStartedActivity());
        assertFalse(input.isFinishing());
    }

    @Test
    public void anActivationCodeTheCloudDoesNotKnowIsRefused() throws Exception {
        // Only a region is chosen and no account is made, because the activation code is checked
        // against the cloud without a login.
        chooseRegionWithLanguagePack();
        AppActivateQRCodeInputActivity input = type(AppActivateQRCodeInputActivity.class, "ABCD1234");
        TextView hint = input.findViewById(R.id.tv_error_hint);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals(BLMultiResourceFactory.text(R.string.common_qr_invalid_code), hint.getText().toString());
        // The refusal leaves AppActivateFileManager not activated, and no screen is started.
        assertFalse(AppActivateFileManager.getInstance().isAppActivate());
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}
