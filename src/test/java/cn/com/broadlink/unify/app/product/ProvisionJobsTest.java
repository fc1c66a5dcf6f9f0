package cn.com.broadlink.unify.app.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/** Provisioning a device and adding it to the family, logged in with a family, against the stand-ins. */
public class ProvisionJobsTest extends AppTestBase {

    private static final String PID = "000000000000000000000000aa4e0000";
    private static final String DID = "00000000000000000000a043b0d0a0b1";

    private String mFamilyId;

    /** An account with a family, chosen as the home screen does; the maker's product published in the cloud. */
    @Before
    public void logInWithFamily() {
        chooseRegionWithLanguagePack();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        String email = "prod" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Prod");
        param.setCountrycode("1");
        param.setCode(BLAccount.sentVerifyCode(email));
        BLLoginResult login = BLAccount.regist(param, null);
        new BLAccountService().saveLoginResult(email, login);
        BLFamilyInfo family = new BLFamilyInfo();
        family.setName("Home");
        family.setCountryCode("1");
        family = new BLFamilyDataManager().createFamily(family).blockingFirst().dataInfo(BLFamilyInfo.class);
        mFamilyId = family.getFamilyId();
        BLFamilySwitchHelper.switchFamilyID(family);

        JSONObject product = new JSONObject();
        product.put("pid", PID);
        product.put("name", "Split AC");
        product.put("model", "S-12");
        product.put("protocol", "dna");
        product.put("profile", "{\"desc\":{\"pid\":\"" + PID + "\",\"model\":\"S-12\"},\"srvs\":[\"2.1.1\"]}");
        sCloud.store().putCategory("ac", "Air conditioner", null);
        sCloud.store().putProduct("ac", product);
    }

    private static BLDNADevice device() {
        BLDNADevice device = new BLDNADevice();
        device.setDid(DID);
        device.setMac("a0:43:b0:d0:a0:b1");
        device.setPid(PID);
        device.setName("AC");
        return device;
    }

    private static BLWifiInfo homeWifi() {
        return new BLWifiInfo("home", "secret");
    }

    /** Taps the first row of a recycler view, laid out as on a phone. */
    private static void tapFirstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
    }

    @Test
    public void smartConfigFindsTheWaitingDeviceAndLeadsToItsRoom() throws Exception {
        BLSimNetwork.putDevice(device(), "1", true);
        FindDeviceAddActivity config = Robolectric.buildActivity(FindDeviceAddActivity.class, new Intent()
                .putExtra("INTENT_WIFI", homeWifi()).putExtra("INTENT_CONFIG_TYPE", FindDeviceAddActivity.CONFIG_SMART)).setup().get();
        Intent found = nextStarted(config);
        assertEquals(SmartConfigDeviceListActivity.class.getName(), found.getComponent().getClassName());
        SmartConfigDeviceListActivity list = open(found);
        tapFirstRow(list.findViewById(R.id.device_listview));
        list.findViewById(R.id.btn_next).performClick();
        Intent room = nextStarted(list);
        assertEquals(FindDeviceChooseRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(DID, room.<BLDNADevice>getParcelableExtra("INTENT_DEVICE").getDid());
    }
}
