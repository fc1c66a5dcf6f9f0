/*
 * Drives the web page host activity under Robolectric and calls its JavaScript bridge plugin
 * directly, the way a page's cordova.exec would. The open method builds the activity with a url
 * extra and stores it in page, and call reads that field, so each test must call open before call.
 * The call method reaches the private web view by reflection, looks up the plugin registered as
 * BLNativeBridge and copies the string message of any result it sends into answer. Tests then
 * parse answer as JSON or check the boolean that execute returns.
 */
package cn.com.broadlink.unify.app.main.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;

/** The web page host with its JavaScript bridge, as a page on it calls the bridge. */
public class WebPageJobsTest extends AppTestBase {

    private BaseCordovaActivity page;
    /**
     * A one-slot array lets the anonymous callback write into it. It keeps only the latest
     * message, so an assertion must read it straight after the call that filled it. It stays null
     * if the action never answers.
     */
    private final String[] answer = new String[1];

    private BaseCordovaActivity open(String url) {
        // The region is prepared before the activity is built; setup() then runs create, start and
        // resume on it.
        chooseRegionWithLanguagePack();
        page = Robolectric.buildActivity(BaseCordovaActivity.class, new Intent().putExtra("url", url)).setup().get();
        return page;
    }

    /** Runs a bridge action as cordova.exec from the page does, keeping what it answers. */
    private boolean call(String action, String arg) throws Exception {
        // The field is private, so it is read by reflection; renaming it in the activity makes
        // this throw NoSuchFieldException.
        Field field = BaseCordovaActivity.class.getDeclaredField("mCordovaWebView");
        field.setAccessible(true);
        CordovaWebView web = (CordovaWebView) field.get(page);
        CordovaPlugin bridge = web.getPluginManager().getPlugin("BLNativeBridge");
        // Overriding sendPluginResult catches every result sent through this context instead of
        // letting it reach the web view.
        CallbackContext callback = new CallbackContext("BLNativeBridge1", web) {
            @Override
            public void sendPluginResult(PluginResult result) {
                answer[0] = result.getStrMessage();
            }
        };
        // A null arg gives an empty argument array. Otherwise the string becomes the single
        // element, as text and not as a nested object: setNavigationStatusBar receives the
        // characters {"textColor":"#fff"}.
        return bridge.execute(action, arg == null ? new JSONArray() : new JSONArray().put(arg), callback);
    }

    @Test
    public void thePageTitleShowsInTheTitleBar() {
        open("https://example.com/help");
        android.webkit.WebView web = page.getMSystemWebView();
        // The chrome client is taken from the shadow and handed a title as the WebView would, so
        // the title bar's copy can be checked.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Filter care");
        assertEquals("Filter care", ((TextView) page.findViewById(R.id.title_view)).getText().toString());
    }

    @Test
    public void aPageOpensTheScannerAndGetsItsCode() throws Exception {
        open("https://example.com/help");
        assertTrue(call("openQrScanPage", null));
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // The scanner may be started after the call returns, so this polls until a for-result
        // intent is recorded.
        waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        assertEquals(CommonQrCodeScanActivity.class.getName(), next[0].intent.getComponent().getClassName());
        // The scanner, asked not to act on the code itself, hands it back.
        shadowOf(page).receiveResult(next[0].intent, Activity.RESULT_OK, new Intent().putExtra("INTENT_DATA", "sn://a1b2"));
        assertEquals("sn://a1b2", new JSONObject(answer[0]).getString("qrCode"));
    }

    @Test
    public void thePageReadsTheAppSettings() throws Exception {
        open("https://example.com/help");
        AppUserTempUnit.setCurrentTempUnit("F");
        assertTrue(call("getAppSettings", null));
        assertEquals("F", new JSONObject(answer[0]).getString("tempUnit"));
        // An action the bridge does not know is reported to the page as invalid.
        assertFalse(call("unknownAction", null));
    }

    @Test
    public void aPageSettingTheStatusBarWithAShortHexColourKeepsRunning() throws Exception {
        open("https://example.com/help");
        // A three-digit colour is passed; the only check is that the activity did not finish.
        assertTrue(call("setNavigationStatusBar", "{\"textColor\":\"#fff\"}"));
        assertFalse(page.isFinishing());
    }
}
