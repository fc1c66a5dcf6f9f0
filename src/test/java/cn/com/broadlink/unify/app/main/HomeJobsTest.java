/*
 * Covers family creation and custom rooms, with each test logged in as a fresh account and
 * checking the cloud store held in sCloud. aFamilyIsCreatedByName walks the empty-family hint, the
 * name editor and the address screen in turn, passing each screen's started intent to open.
 * aRoomNameInUseIsRefused saves one room name through addRoom. It then tries the same name again
 * in different case.
 */
package cn.com.broadlink.unify.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.activity.AddCustomRoomActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateNameEditActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/** The family jobs, from the real Application on the stand-ins, logged in. */
public class HomeJobsTest extends AppTestBase {

    /** Registers an account through the SDK stand-in, as the sign-up screen does, and saves the login as the login presenter does. */
    private String logIn() {
        chooseRegionWithLanguagePack();
        // nanoTime makes each test's email new, so every test starts with an account that has no
        // family.
        String email = "home" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Home");
        param.setCountrycode("1");
        param.setCode(BLAccount.sentVerifyCode(email));
        // The login result that registration returns is saved directly; no separate login is made.
        BLLoginResult login = BLAccount.regist(param, null);
        new BLAccountService().saveLoginResult(email, login);
        return login.getUserid();
    }

    @Test
    public void aFamilyIsCreatedByName() throws Exception {
        String userId = logIn();
        FamilyEmptyHintActivity hint = Robolectric.buildActivity(FamilyEmptyHintActivity.class).setup().get();
        hint.findViewById(R.id.btn_create_family).performClick();
        FamilyCreateNameEditActivity nameEdit = open(nextStarted(hint));
        ((BLInputTextView) nameEdit.findViewById(R.id.itv_family_name)).getEditText().setText("Cabin");
        nameEdit.findViewById(R.id.btn_next).performClick();
        FamilyCreateSelectAddressActivity address = open(nextStarted(nameEdit));
        CountryInfo country = new CountryInfo();
        country.setCountry("United States");
        country.setCode("1");
        // The address is chosen by calling the screen's callback with a country only, state and
        // city null, instead of tapping through its lists.
        address.onAddressSelected(country, null, null);
        // Takes the intent the address screen starts after the choice; the cloud checks come after
        // it.
        nextStarted(address);
        assertEquals(1, sCloud.store().familiesOf(userId).size());
        assertEquals("Cabin", sCloud.store().familiesOf(userId).get(0).getString("name"));
    }

    /** Types a room name on the custom-room screen of the family and taps save in its title bar. */
    private AddCustomRoomActivity addRoom(String familyId, String name) {
        // The family id goes in as INTENT_VALUE, a plain id rather than the INTENT_FAMILY object
        // other screens take.
        AddCustomRoomActivity screen = Robolectric.buildActivity(AddCustomRoomActivity.class,
                new Intent().putExtra("INTENT_VALUE", familyId)).setup().get();
        ((BLInputTextView) screen.findViewById(R.id.input_roomname)).getEditText().setText(name);
        ViewGroup bar = screen.findViewById(R.id.right_container_layout);
        // The rightmost title-bar button is save.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        return screen;
    }

    @Test
    public void aRoomNameInUseIsRefused() throws Exception {
        logIn();
        BLFamilyInfo info = new BLFamilyInfo();
        info.setName("Flat");
        String familyId = new BLFamilyDataManager().createFamily(info).blockingFirst().dataInfo(BLFamilyInfo.class).getFamilyId();
        AddCustomRoomActivity first = addRoom(familyId, "Study");
        // The first save has to finish and close its screen before the second name is tried.
        waitFor(first::isFinishing);
        // study differs from Study only in case, and the test expects it to be refused.
        AddCustomRoomActivity second = addRoom(familyId, "study");
        // The error is checked right after the tap with no wait, so the refusal has to show within
        // the click, with the screen left open.
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_error_roomname).getVisibility());
        assertFalse(second.isFinishing());
    }
}
