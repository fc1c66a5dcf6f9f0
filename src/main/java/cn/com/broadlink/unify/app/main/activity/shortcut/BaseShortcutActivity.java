/*
 * Base of the shortcut panels: it reads the device once at creation and keeps it for subclasses.
 */
package cn.com.broadlink.unify.app.main.activity.shortcut;

import android.os.Bundle;

import cn.com.broadlink.tool.libs.common.ui.activity.BLBaseActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

/**
 * Quick control panel of one device, opened by HomeEndpointShortcutHelper with the device in the
 * "INTENT_DEVICE" extra.
 */
public abstract class BaseShortcutActivity extends BLBaseActivity {

    protected BLEndpointInfo mEndpointInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so it is already set for anything that runs from there; it
        // is null when the extra is missing.
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        super.onCreate(savedInstanceState);
    }
}
