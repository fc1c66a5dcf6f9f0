/*
 * Drives the family address screen under Robolectric against the test cloud held in sCloud. One
 * test reaches the screen the way a user does: from home, through the family list, into family
 * settings. It then checks the country, state and city codes the cloud stores. The other tests
 * open the screen directly to check its list after going back from the cities and after the screen
 * is recreated. Rows are found by their shown text with withText and tapped as ListView items by
 * tapRow. The register, logIn, createFamily and confirmDialog helpers are shared with
 * FamilyJobsTest.
 */
package cn.com.broadlink.unify.app.family;

import static cn.com.broadlink.unify.app.family.FamilyJobsTest.confirmDialog;
import static cn.com.broadlink.unify.app.family.FamilyJobsTest.createFamily;
import static cn.com.broadlink.unify.app.family.FamilyJobsTest.logIn;
import static cn.com.broadlink.unify.app.family.FamilyJobsTest.register;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;
import cn.com.broadlink.unify.app.family.activity.FamilySetActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;

/** A family's address, set from home through the family list (its own class: ARouter keeps the first test's Application). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // its navigating test comes first
public class FamilyAddressJobsTest extends AppTestBase {

    /**
     * Under NAME_ASCENDING this name sorts before theStates… and theTurned…, so this navigating
     * test always runs first in the class.
     */
    @Test
    public void theFamilyAddressIsSetFromHomeAndGoesToACountryWithNoStates() throws Exception {
        // The user id is kept so the family can be read back from the cloud store; the new
        // account's family is its only one, so get(0) below is that family.
        String userId = logIn(register("owner"));
        createFamily("Flat");
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        TextView title = home.findViewById(R.id.tv_family_name);
        // The title is polled until it shows the family name, and only then clicked.
        waitFor(() -> "Flat".equals(title.getText().toString()));
        // The family menu's management button opens the family list (/family/list), the family its settings.
        title.performClick();
        // Clearing the started-activity queue first means the intent taken below is the one the
        // manage button starts, not any earlier screen start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_family_manage).performClick();
        // A one-element array lets the polled lambda keep the intent it found, since a local
        // variable cannot be assigned inside a lambda.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        FamilyListActivity families = open(next[0]);
        RecyclerView rows = families.findViewById(R.id.rcv_family_list);
        // The account has a single family, so exactly one row is awaited before tapping it.
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        FamilySetActivity settings = open(nextStarted(families));

        // No weather data for Sydney: the app asks to save anyway, and the state and city are kept.
        settings.findViewById(R.id.siv_family_position).performClick();
        FamilyAddressModifyActivity address = open(nextStarted(settings));
        // Each tapRow polls until its row appears, so the state and city lists can arrive after
        // the previous choice.
        tapRow(address, "Australia");
        tapRow(address, "New South Wales");
        tapRow(address, "Sydney");
        confirmWeatherHint();
        waitFor(address::isFinishing);
        // place joins the three codes, so the kept state and city show up beside the country code.
        assertEquals("AUS AU-NSW AUSYD", place(sCloud.store().familiesOf(userId).get(0)));

        // Brazil has no states (and no weather data): the cloud then holds only the country. The row takes one tap in 600 ms.
        waitFor(() -> settings.findViewById(R.id.siv_family_position).performClick() && (next[0] = shadowOf(settings).getNextStartedActivity()) != null);
        FamilyAddressModifyActivity brazil = open(next[0]);
        tapRow(brazil, "Brazil");
        confirmWeatherHint();
        waitFor(brazil::isFinishing);
        // With no province or city stored, getString gives null for each, and string concatenation
        // writes null as text, giving BRA null null.
        assertEquals("BRA null null", place(sCloud.store().familiesOf(userId).get(0)));
    }

    @Test
    public void theStatesShowOnceWhenTheUserComesBackFromTheirCities() throws Exception {
        logIn(register("owner"));
        FamilyAddressModifyActivity address = Robolectric.buildActivity(FamilyAddressModifyActivity.class,
                new Intent().putExtra("INTENT_FAMILY", createFamily("Flat"))).setup().get();
        tapRow(address, "Australia");
        waitFor(() -> withText(address.getWindow().getDecorView(), "New South Wales") != null);
        // The state count is taken while the states show, then compared after coming back from the
        // cities; rows added again on top of the old ones would raise it.
        int states = ((ListView) address.findViewById(R.id.listview)).getAdapter().getCount();
        tapRow(address, "New South Wales");
        waitFor(() -> withText(address.getWindow().getDecorView(), "Sydney") != null);
        // Back from the city level is expected to return to the state list rather than close the
        // screen.
        address.onBackPressed();
        waitFor(() -> withText(address.getWindow().getDecorView(), "New South Wales") != null);
        assertEquals(states, ((ListView) address.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void theTurnedScreenShowsOneCountryList() throws Exception {
        logIn(register("owner"));
        ActivityController<FamilyAddressModifyActivity> address = Robolectric.buildActivity(FamilyAddressModifyActivity.class,
                new Intent().putExtra("INTENT_FAMILY", createFamily("Flat"))).setup();
        waitFor(() -> withText(address.get().getWindow().getDecorView(), "Australia") != null);
        // recreate puts the screen through a configuration change as turning it does; idling the
        // main looper then runs the new instance's posted work before the body is counted.
        address.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // One child in R.id.body means one country list; a second list added on recreate would
        // make two.
        assertEquals(1, ((ViewGroup) address.get().findViewById(R.id.body)).getChildCount());
    }

    /**
     * Example: countryCode AUS, provinceCode AU-NSW and cityCode AUSYD give AUS AU-NSW AUSYD; a
     * missing key is written as null.
     */
    private static String place(JSONObject family) {
        return family.getString("countryCode") + " " + family.getString("provinceCode") + " " + family.getString("cityCode");
    }

    /**
     * The hint dialog comes after the save request, so the poll waits until the latest dialog is
     * showing and holds its yes button; tapping earlier could hit an older dialog or one not yet
     * built.
     */
    private static void confirmWeatherHint() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes) != null);
        confirmDialog();
    }

    /** Taps the row of the screen's list that shows the text, once the list shows it. */
    private static void tapRow(Activity screen, String text) throws InterruptedException {
        View[] row = new View[1];
        waitFor(() -> (row[0] = withText(screen.getWindow().getDecorView(), text)) != null);
        // Climbs from the matching TextView to the ListView's direct child, since performItemClick
        // and getPositionForView take a row, not a view nested in it; the text must lie inside a
        // ListView row.
        while (!(row[0].getParent() instanceof ListView)) {
            row[0] = (View) row[0].getParent();
        }
        ListView list = (ListView) row[0].getParent();
        // The position is read from the row view itself, so it is the adapter position of the row
        // that shows the text.
        list.performItemClick(row[0], list.getPositionForView(row[0]), 0);
    }

    /** The view under root showing the text, or null. */
    private static View withText(View root, String text) {
        // Checks in depth-first order, children in turn, so the first exact match of the whole
        // text wins; part of a text does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Reached when neither root nor any view under it shows the text; callers poll until this
        // is no longer null.
        return null;
    }
}
