package cn.com.broadlink.unify.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/** The home shell as the launcher reaches it for an account that has families. */
public class HomeShellTest extends AppTestBase {

    /** Registers and logs in as the account screens do, creates the families, and starts the app from its launcher. */
    private HomepageActivity startHome(String... familyNames) throws Exception {
        chooseRegionWithLanguagePack();
        String email = "shell" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Shell");
        param.setCountrycode("1");
        param.setCode(BLAccount.sentVerifyCode(email));
        BLLoginResult login = BLAccount.regist(param, null);
        new BLAccountService().saveLoginResult(email, login);
        for (String name : familyNames) {
            BLFamilyInfo info = new BLFamilyInfo();
            info.setName(name);
            new BLFamilyDataManager().createFamily(info).blockingFirst();
        }
        // First start: the language pack downloads and the app starts anew; then the launcher leads home.
        nextStarted(open(nextStarted(Robolectric.buildActivity(LoadingActivity.class).setup().get())));
        Intent home = nextStarted(Robolectric.buildActivity(LoadingActivity.class).setup().get());
        assertEquals(HomepageActivity.class.getName(), home.getComponent().getClassName());
        return open(home);
    }

    private static String familyTitle(HomepageActivity home) {
        return ((TextView) home.findViewById(R.id.tv_family_name)).getText().toString();
    }

    @Test
    public void aLoggedInAccountStartsAtHomeWithItsFamilyAndNoDevices() throws Exception {
        HomepageActivity home = startHome("Flat");
        waitFor(() -> "Flat".equals(familyTitle(home)) && home.findViewById(R.id.ll_no_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFamilyPopupSwitchesToTheOtherFamily() throws Exception {
        HomepageActivity home = startHome("Flat", "Cabin");
        waitFor(() -> !familyTitle(home).isEmpty());
        String other = "Flat".equals(familyTitle(home)) ? "Cabin" : "Flat";
        home.findViewById(R.id.tv_family_name).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewPager pages = popup.getContentView().findViewById(R.id.vp_family_list);
        GridView grid = (GridView) pages.getAdapter().instantiateItem(pages, 0);
        // The current family comes first in the popup; the second cell is the other one.
        AdapterView.OnItemClickListener click = grid.getOnItemClickListener();
        click.onItemClick(grid, grid.getAdapter().getView(1, null, grid), 1, 1);
        waitFor(() -> other.equals(familyTitle(home)));
    }

    @Test
    public void theMeTabListsItsRowsAndItsHeaderOpensThePersonalCentre() throws Exception {
        HomepageActivity home = startHome("Flat");
        View meTab = ((android.view.ViewGroup) home.findViewById(R.id.ll_menu)).findViewWithTag("TAB_ME");
        meTab.performClick();
        // The account header and the five rows of me_settings.xml.
        waitFor(() -> home.findViewById(R.id.me_recyclerView) != null
                && ((RecyclerView) home.findViewById(R.id.me_recyclerView)).getAdapter().getItemCount() == 6);
        RecyclerView rows = home.findViewById(R.id.me_recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2400);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted(home);
        assertEquals(AccountInfoActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(home).clearNextStartedActivities();
    }
}
