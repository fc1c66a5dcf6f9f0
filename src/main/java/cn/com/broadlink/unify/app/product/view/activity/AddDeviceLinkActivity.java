/*
 * Routing target that forwards straight to device adding: it opens the add-device screen once the
 * device privacy flag is stored as true, otherwise the privacy policy screen, then finishes
 * itself.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.ui.activity.BLBaseActivity;
import cn.com.broadlink.unify.app.account.add_device.activity.AddDeviceActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/product/adddevice")
public class AddDeviceLinkActivity extends BLBaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toAddProductActivity();
    }

    private void toAddProductActivity() {
        Intent intent = null;
        // The flag defaults to false, so until it is saved the privacy policy screen opens.
        if (BLPreferencesUtils.getBoolean(this, DevicePrivacyPolicyActivity.SHOW_DEVICE_PRIVACY, false)) {
            intent = new Intent(AddDeviceLinkActivity.this, AddDeviceActivity.class);
        } else {
            intent = new Intent(AddDeviceLinkActivity.this, DevicePrivacyPolicyActivity.class);
        }
        startActivity(intent);
        // Finishing keeps this pass-through screen out of the back stack.
        finish();
    }

}
