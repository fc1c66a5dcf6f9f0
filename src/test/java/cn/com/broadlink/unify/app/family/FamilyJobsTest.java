/*
 * Exercises family settings and membership against the test cloud held in sCloud. Each test
 * registers and logs in accounts through the account SDK, creates a family through
 * BLFamilyDataManager and opens a screen on it with Robolectric. It then reads the cloud store to
 * see the change. register, logIn, createFamily and confirmDialog are package-visible and reused
 * by FamilyAddressJobsTest. register and logIn share the password secret12, and logIn replaces the
 * saved login, so the screens act as the last account logged in.
 */
package cn.com.broadlink.unify.app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.activity.FamilyJoinInfoActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyMemberSetActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyNameModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyQrCodeShareActivity;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.app.main.activity.scans.encoding.BLQrCodeUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataQrCode;

/** Family settings and members, from the real Application on the stand-ins. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // ARouter keeps the first test's Application: its navigating test comes first
public class FamilyJobsTest extends AppTestBase {

    /** Registers an account through the SDK stand-in, as the sign-up screen does; gives its email. */
    static String register(String nickname) {
        chooseRegionWithLanguagePack();
        // System.nanoTime makes each address new, so an owner and a friend registered in one test
        // get different accounts.
        String email = nickname + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname(nickname);
        param.setCountrycode("1");
        // The code read back for this email is the one sendRegVCode sent, so the registration
        // passes its code check.
        param.setCode(BLAccount.sentVerifyCode(email));
        // The registration result is not kept; logIn gets the user id from a separate login.
        BLAccount.regist(param, null);
        return email;
    }

    /** Logs in as the login presenter does; gives the user id. */
    static String logIn(String email) {
        BLLoginResult login = BLAccount.login(email, "secret12");
        // Saving the result makes this email the app's current user; a later logIn replaces it.
        new BLAccountService().saveLoginResult(email, login);
        return login.getUserid();
    }

    static BLFamilyInfo createFamily(String name) {
        BLFamilyInfo info = new BLFamilyInfo();
        info.setName(name);
        // blockingFirst waits for the create request's first result, which dataInfo turns into the
        // family with its cloud-given id.
        return new BLFamilyDataManager().createFamily(info).blockingFirst().dataInfo(BLFamilyInfo.class);
    }

    private static FamilySetActivity settings(BLFamilyInfo family) {
        // The family goes in as the INTENT_FAMILY extra, and setup brings the screen to resumed
        // before it is returned.
        return Robolectric.buildActivity(FamilySetActivity.class, new Intent().putExtra("INTENT_FAMILY", family)).setup().get();
    }

    private static void tapSave(android.app.Activity screen) {
        // Save is taken as the last child of the title bar's right container, so it has to stay
        // the rightmost button there.
        ViewGroup bar = screen.findViewById(R.id.right_container_layout);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    static void confirmDialog() {
        // Needs a dialog to have been shown already; it taps the latest one's yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
    }

    @Test
    public void theFamilyIsRenamedFromItsSettings() throws Exception {
        String userId = logIn(register("owner"));
        FamilySetActivity settings = settings(createFamily("Flat"));
        settings.findViewById(R.id.siv_family_name).performClick();
        // open starts the intent the settings screen just fired, the name editor.
        FamilyNameModifyActivity edit = open(nextStarted(settings));
        ((BLInputTextView) edit.findViewById(R.id.itv_content)).getEditText().setText("Loft");
        tapSave(edit);
        // The editor finishes once the rename is saved, so the cloud is read only after that.
        waitFor(edit::isFinishing);
        assertEquals("Loft", sCloud.store().familiesOf(userId).get(0).getString("name"));
    }

    @Test
    public void aFamilyNameWithSpecialCharactersIsRefused() throws Exception {
        String userId = logIn(register("owner"));
        FamilyNameModifyActivity edit = Robolectric.buildActivity(FamilyNameModifyActivity.class,
                new Intent().putExtra("INTENT_FAMILY", createFamily("Flat"))).setup().get();
        ((BLInputTextView) edit.findViewById(R.id.itv_content)).getEditText().setText("Lo#ft");
        tapSave(edit);
        // The check runs straight after the tap, so the error hint has to be set within the click
        // itself.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_error_hint).getVisibility());
        // The pause gives any background save time to finish the screen or reach the cloud; the
        // two checks below then show that neither happened.
        Thread.sleep(500);
        assertFalse(edit.isFinishing());
        assertEquals("Flat", sCloud.store().familiesOf(userId).get(0).getString("name"));
    }

    @Test
    public void aCodeInvitesASecondAccountToJoin() throws Exception {
        // The friend is registered but not logged in, so the owner is the current user while the
        // family and its code are made.
        String friend = register("friend");
        logIn(register("owner"));
        BLFamilyInfo family = createFamily("Flat");
        FamilyQrCodeShareActivity invite = Robolectric.buildActivity(FamilyQrCodeShareActivity.class,
                new Intent().putExtra("INTENT_FAMILY", family)).setup().get();
        ImageView qr = invite.findViewById(R.id.iv_qrcode);
        // The code image is made in the background; it is ready once the ImageView holds a
        // BitmapDrawable.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        // Decoding the shown image gives the invite text that is typed in later.
        String code = BLQrCodeUtils.scanningImage(((BitmapDrawable) qr.getDrawable()).getBitmap()).getText();
        // The permission is granted before sharing so the share click runs without a permission
        // prompt.
        shadowOf(invite.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        invite.findViewById(R.id.btn_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(invite).getAction());
        java.io.File shared = new java.io.File(invite.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "family_qr_code.jpg");
        // The saved family_qr_code.jpg in the pictures folder has to decode to the same code as
        // the shown image.
        assertEquals(code, BLQrCodeUtils.scanningImage(android.graphics.BitmapFactory.decodeFile(shared.getPath())).getText());

        // From here on the friend is the logged-in user.
        String friendId = logIn(friend);
        CommonQrInputActivity input = Robolectric.buildActivity(CommonQrInputActivity.class).setup().get();
        ((BLInputTextView) input.findViewById(R.id.itv_content)).getEditText().setText(code);
        // Save on the input screen submits the typed code; the join screen it leads to is taken
        // from the application's started-activity queue once it appears.
        tapSave(input);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        FamilyJoinInfoActivity join = open(next[0]);
        join.findViewById(R.id.bt_join).performClick();
        // Joining is done when the friend's family list in the cloud has one entry, which must be
        // the owner's family.
        waitFor(() -> sCloud.store().familiesOf(friendId).size() == 1);
        assertEquals(family.getFamilyId(), sCloud.store().familiesOf(friendId).get(0).getString("familyId"));
    }

    /** The owner's family with a second member who joined by its code; the owner logged in; gives the member's info. */
    private BLGetUserInfoResult.UserInfo familyWithMember(BLFamilyInfo[] family) {
        // Order matters: both accounts exist first, then the owner makes the family and gets its
        // code. The friend then logs in and joins with that code. The owner logs back in so the
        // member screen acts as admin. family is an out-parameter filled in element 0.
        String friend = register("friend");
        String owner = register("owner");
        logIn(owner);
        family[0] = createFamily("Flat");
        String code = new BLFamilyDataManager().getFamilyQrCode(family[0].getFamilyId()).blockingFirst().dataInfo(DataQrCode.class).getQrcode();
        String friendId = logIn(friend);
        new BLFamilyDataManager().joinFamilyByQrCode(code).blockingFirst();
        logIn(owner);
        // getUserInfo for the friend's id gives the member info that the member screen takes as
        // INTENT_ID.
        return BLAccount.getUserInfo(Collections.singletonList(friendId)).getInfo().get(0);
    }

    private static FamilyMemberSetActivity memberScreen(BLFamilyInfo family, BLGetUserInfoResult.UserInfo member) {
        return Robolectric.buildActivity(FamilyMemberSetActivity.class,
                new Intent().putExtra("INTENT_FAMILY", family).putExtra("INTENT_ID", member)).setup().get();
    }

    @Test
    public void theAdminRemovesAMember() throws Exception {
        BLFamilyInfo[] family = new BLFamilyInfo[1];
        BLGetUserInfoResult.UserInfo member = familyWithMember(family);
        FamilyMemberSetActivity screen = memberScreen(family[0], member);
        screen.findViewById(R.id.btn_delete).performClick();
        confirmDialog();
        waitFor(screen::isFinishing);
        // A removed member is left with no family in the cloud.
        assertTrue(sCloud.store().familiesOf(member.getUserid()).isEmpty());
    }

    @Test
    public void theAdminHandsTheFamilyToAMember() throws Exception {
        BLFamilyInfo[] family = new BLFamilyInfo[1];
        BLGetUserInfoResult.UserInfo member = familyWithMember(family);
        FamilyMemberSetActivity screen = memberScreen(family[0], member);
        screen.findViewById(R.id.btn_set_admin).performClick();
        confirmDialog();
        waitFor(screen::isFinishing);
        // The master field, read from the member's own family list, names the member after the
        // handover.
        assertEquals(member.getUserid(), sCloud.store().familiesOf(member.getUserid()).get(0).getString("master"));
    }
}
