/*
 * Adapts a branch number to one of two static result handlers of ApConnectWifiActivity, so one
 * Function1 type can serve both Boolean callbacks.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import kotlin.jvm.functions.Function1;

public final class ApConnectWifiSwitchListener implements Function1 {
    public final int branch;
    public final ApConnectWifiActivity apConnectActivity;

    public ApConnectWifiSwitchListener(ApConnectWifiActivity apConnectWifiActivity, int i) {

        this.branch = i;
        this.apConnectActivity = apConnectWifiActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branch 0 goes to handleWifiCheckResult; any other value, not only 1, goes to
        // handleScanWifiCheckResult. The argument is cast to Boolean, so a non-Boolean value
        // throws ClassCastException.
        switch (this.branch) {
            case 0:
                return ApConnectWifiActivity$initView$3$1.handleWifiCheckResult(this.apConnectActivity, (Boolean) obj);
            default:
                return ApConnectWifiActivity$initView$5$1$1.handleScanWifiCheckResult(this.apConnectActivity, (Boolean) obj);
        }
    }
}
