package cn.com.broadlink.unify.app.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateNameEditActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyEmptyHintActivity;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

/** The family jobs, from the real Application on the stand-ins, logged in. */
public class HomeJobsTest extends AppTestBase {

    /** Registers an account through the SDK stand-in, as the sign-up screen does, and saves the login as the login presenter does. */
    private String logIn() {
        chooseRegionWithLanguagePack();
        String email = "home" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Home");
        param.setCountrycode("1");
        param.setCode(BLAccount.sentVerifyCode(email));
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
        ((cn.com.broadlink.uiwidget.BLInputTextView) nameEdit.findViewById(R.id.itv_family_name)).getEditText().setText("Cabin");
        nameEdit.findViewById(R.id.btn_next).performClick();
        FamilyCreateSelectAddressActivity address = open(nextStarted(nameEdit));
        CountryInfo country = new CountryInfo();
        country.setCountry("United States");
        country.setCode("1");
        address.onAddressSelected(country, null, null);
        nextStarted(address);
        assertEquals(1, sCloud.store().familiesOf(userId).size());
        assertEquals("Cabin", sCloud.store().familiesOf(userId).get(0).getString("name"));
    }
}
