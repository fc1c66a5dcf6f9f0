/*
 * Lists ten activity types, each as the return type of a parameterless abstract method; the class
 * has no fields or bodies, so it only carries those declared types. Each method name, capitalised,
 * names a sibling ComponentMainActivities_ class that declares the AndroidInjector subcomponent
 * for the same activity, for example qrInputActivity pairs with
 * ComponentMainActivities_QrInputActivity for CommonQrInputActivity.
 */
package cn.com.broadlink.unify.app.main.inject;

import cn.com.broadlink.unify.app.main.activity.AppActivateQRCodeInputActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity;
import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity;
import cn.com.broadlink.unify.app.main.activity.GateWayListActivity;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.main.activity.NightModeActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;

public abstract class ComponentMainActivities {

    public abstract DataDownloadActivity dataDownloadActivity();

    public abstract LoadingActivity loadingActivity();

    public abstract HomepageActivity homepageActivity();

    public abstract CommonQrInputActivity qrInputActivity();

    public abstract CommonQrCodeScanActivity commonQrCodeScanActivity();

    public abstract NightModeActivity nightModeActivity();

    public abstract GateWayListActivity gateWayListActivity();

    public abstract AppActivateQRCodeInputActivity appActivateQRCodeInputActivity();

    /**
     * The method and its matching class put "scan" first, unlike the activity type
     * AppActivateScanQRCodeActivity, so search by either spelling when tracing it.
     */
    public abstract AppActivateScanQRCodeActivity scanAppActivateQRCodeActivity();

    public abstract HomeFamilyDeviceEditActivity homeFamilyDeviceEditActivity();
}
