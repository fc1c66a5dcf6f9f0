/*
 * Hosts a device's HTML5 control page in a Cordova web view and answers the page's bridge calls
 * for that one device. onCreate creates two weak-reference callbacks and then loads the device
 * from the intent. A record looked up by "did" wins over the parcelled "deviceInfo", and
 * onNewIntent repeats the same lookup. Online-status events from BLEndpointOnlineStatusHelper add
 * or remove a bottom offline bar. Real-time snapshots from AppSnapshotServer are passed to a
 * JavaScript function that the page names through subscribeDeviceStatus. mBlDeviceInfo is read by
 * almost every method without a null check, so it must be set before titles, paths, property pages
 * or listeners are used.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.IEndpointOnlineStatusModel;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeRTDeviceStatusListener;
import cn.com.broadlink.unify.libs.h5_bridge.IDeviceH5JsBridger;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class BaseH5ControlActivity extends BaseCordovaActivity implements IDeviceH5JsBridger {

    /**
     * Request code given to the non-virtual property pages; onActivityResult matches it to tell
     * the page the property screen has closed.
     */
    public static final int       REQ_CODE_PROPERTY = 0x000c;

    /**
     * The device this page controls; it is replaced from the data manager whenever the intent
     * carries a "did" that resolves to a record.
     */
    protected              BLEndpointInfo mBlDeviceInfo;

    @Inject
    protected BLEndpointDataManager mEndpointDataManager;

    /**
     * Class name of an activity that receives the chosen IFTTT parameter; when null, the parameter
     * goes back to the caller as a result instead.
     */
    private String mCallBackURL = null;

    /**
     * Created with no looper, so it posts to the thread that built the activity; snapshot delivery
     * goes through it before the web view is touched.
     */
    private final Handler mHandler = new Handler();

    /**
     * Offline bar, inflated once on first use and then reused, so repeated offline/online changes
     * only detach and reattach it.
     */
    private View mOffLineFloatView;

    /**
     * Page-supplied JavaScript function name; it stays null until subscribeDeviceStatus, and
     * snapshots that arrive while it is null are dropped.
     */
    private String mSubscribeDeviceStatusCallbackMethod;

    /**
     * Created in onCreate and handed to the online-status helper under the gateway-or-endpoint
     * key.
     */
    private OnlineStatusCallback mOnlineStatusCallback;

    /**
     * Created in onCreate and registered with the snapshot server under this activity's task id.
     */
    private SnapshotCallback     mSnapshotCallback;

    /**
     * Passes online-status changes through a weak reference so the listener does not keep the
     * activity reachable; once the activity is collected, events are ignored.
     */
    public static class OnlineStatusCallback implements IEndpointOnlineStatusModel.IDevOnlineStatusChangerListener {

        @NonNull
        private final WeakReference<BaseH5ControlActivity> mActivityWeakReference;

        public OnlineStatusCallback(@NonNull BaseH5ControlActivity activity) {
            this.mActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStatusChange(String did, int status) {
            final BaseH5ControlActivity activity = this.mActivityWeakReference.get();
            if (activity != null) {
                activity.onStatusChange(did, status);
            }
        }
    }

    /**
     * Snapshot counterpart of OnlineStatusCallback; it holds the activity only weakly and drops
     * events after the activity is collected.
     */
    public static class SnapshotCallback implements ISubscribeRTDeviceStatusListener {

        @NonNull
        private final WeakReference<BaseH5ControlActivity> mActivityWeakReference;

        public SnapshotCallback(@NonNull BaseH5ControlActivity activity) {
            this.mActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onChanged(String did, int status, HashMap<String, Object> data) {
            final BaseH5ControlActivity activity = this.mActivityWeakReference.get();
            if (activity != null) {
                activity.onSnapshotChange(did, status, data);
            }
        }
    }

    /**
     * Passes a snapshot to the page only for this activity's endpoint. Example: callback
     * "onStatus", status 1 and data {"pwr":1} become
     * javascript:onStatus('{"status":1,"data":{"pwr":1}}').
     */
    private void onSnapshotChange(String did, int status, HashMap<String, Object> data) {
        if (mSubscribeDeviceStatusCallbackMethod != null && did.equals(mBlDeviceInfo.getEndpointId())) {
            JSONObject jsonData = new JSONObject();
            jsonData.put("status", status);
            jsonData.put("data", data);
            // escaped so the JSON stays intact inside a single-quoted JavaScript string
            final String dataString = jsonData.toJSONString().replace("\\", "\\\\").replace("'", "\\'");
            // The web view may be torn down before the posted task runs, so it is checked again on
            // the handler's thread.
            mHandler.post(() -> {
                if (mCordovaWebView != null) {
                    String url = String.format(Locale.ENGLISH, "javascript:%s",
                            mSubscribeDeviceStatusCallbackMethod) + "('" + dataString + "')";
                    mCordovaWebView.loadUrl(url);
                }
            });
        }
    }

    @Override
    public void loadH5Completed() {
        h5LoadSuccess();
    }

    /**
     * Precedence: "deviceInfo" is read first, then a non-empty "did" found in the data manager
     * replaces it; an unknown did keeps the parcelled value.
     */
    private void initDeviceData() {

        mCallBackURL = getIntent().getStringExtra("callBackUrl");

        mBlDeviceInfo = getIntent().getParcelableExtra("deviceInfo");

        final String did = getIntent().getStringExtra("did");
        if (!TextUtils.isEmpty(did)) {
            final BLEndpointInfo info = mEndpointDataManager.endpointInfo(did);
            if (info != null) {
                mBlDeviceInfo = info;
            }
        }
    }

    /**
     * Same resolution as initDeviceData, but against the new intent. If the new intent has neither
     * a "deviceInfo" extra nor a known "did", mBlDeviceInfo becomes null.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        mCallBackURL = intent.getStringExtra("callBackUrl");

        mBlDeviceInfo = intent.getParcelableExtra("deviceInfo");

        final String did = intent.getStringExtra("did");
        if (!TextUtils.isEmpty(did)) {
            final BLEndpointInfo info = mEndpointDataManager.endpointInfo(did);
            if (info != null) {
                mBlDeviceInfo = info;
            }
        }

    }

    @Override
    public String defaultTitle() {
        return mBlDeviceInfo.getFriendlyName();
    }

    @Override
    public String deviceH5BasePath() {
        return EndpointResPathProvider.uiFolder(mBlDeviceInfo.getProductId());
    }

    /**
     * With a callback class name, starts that activity with the parameter and device and keeps
     * this page open. Without one, returns the parameter as RESULT_OK and finishes.
     */
    @Override
    public void deviceIftttParamSelected(String parameter) {
        if (mCallBackURL != null) {
            Intent intent = new Intent();
            intent.setClassName(this, mCallBackURL);
            intent.putExtra("INTENT_DATA", parameter);
            intent.putExtra("INTENT_DEVICE", mBlDeviceInfo);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("INTENT_DATA", parameter);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The checks run in order: shared mode first, then device type flag 0x02 opens the group page,
     * then virtual mode, then the default page. The virtual branch sends the whole parcel and no
     * request code, so its return never reaches onActivityResult.
     */
    @Override
    public void devicePropertyPage() {

        if (DeviceModeConfig.type == DeviceModeConfig.DeviceType.SHARED) {
            ARouter.getInstance()
                    .build("/device/shareAttribute")
                    .withString("did", mBlDeviceInfo.getEndpointId())
                    .navigation(BaseH5ControlActivity.this, REQ_CODE_PROPERTY);

        } else if (mBlDeviceInfo.getDevicetypeFlag() == 0x02) {

            ARouter.getInstance()
                    .build("/device/group/groupAttribute")
                    .withString("did", mBlDeviceInfo.getEndpointId())
                    .navigation(BaseH5ControlActivity.this, REQ_CODE_PROPERTY);

        } else if (DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL) {
            ARouter.getInstance().build("/device/attribute")
                    .withParcelable("deviceInfo", mBlDeviceInfo)
                    .navigation(this);
        } else {
            ARouter.getInstance()
                    .build("/device/attribute")
                    .withString("did", mBlDeviceInfo.getEndpointId())
                    .navigation(BaseH5ControlActivity.this, REQ_CODE_PROPERTY);

        }
    }

    /**
     * Virtual devices exist only in memory and are returned as held. Other devices are read fresh
     * by endpoint id, which yields whatever the data manager returns, including null for an
     * unknown id.
     */
    @Override
    public BLEndpointInfo endpointInfo() {
        if (DeviceModeConfig.type == DeviceModeConfig.DeviceType.VIRTUAL) {
            return mBlDeviceInfo;
        } else {
            return mEndpointDataManager.endpointInfo(mBlDeviceInfo.getEndpointId());
        }
    }

    /**
     * Non-admin users are ignored with no feedback. The request runs on the io scheduler and ends
     * on the main thread, and a failure is only printed.
     */
    @Override
    public void modifyDevice(BLEndpointInfo dev) {

        if (!BLUserPermissions.isAdmin()) {
            return;
        }

        mEndpointDataManager
                .modifyEndpointAllAttrInfo(dev)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseDataResult baseDataResult) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Subclasses can return false to keep the offline bar hidden; status changes then always go
     * through onLine.
     */
    public boolean showOffLineTipView() {
        return true;
    }

    /**
     * Only status 3 with the bar enabled shows the bar. Every other status, or a disabled bar,
     * removes it.
     */
    public void onStatusChange(String did, int status) {
        if (status == 3 && showOffLineTipView()) {
            offLine();
        } else {
            onLine();
        }
    }

    /**
     * Removing before adding keeps the single reused view from being added while it already has a
     * parent, which Android rejects. The bar is full width, 45dp high, at the bottom.
     */
    public void offLine() {
        createOfflineView();
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.
                LayoutParams.MATCH_PARENT,
                BLConvertUtils.dp2px(45));
        params.gravity = Gravity.BOTTOM;
        mContentWebLayout.removeView(mOffLineFloatView);
        mContentWebLayout.addView(mOffLineFloatView, params);
    }

    /**
     * Guards against status events that arrive before the content layout exists; removing a bar
     * that was never added changes nothing.
     */
    public void onLine() {
        if (mContentWebLayout != null) {
            mContentWebLayout.removeView(mOffLineFloatView);
        }
    }

    /**
     * Inflates only on the first call. Clicking the bar opens the offline-help page in the common
     * web screen.
     */
    private void createOfflineView() {

        if (mOffLineFloatView == null) {
            mOffLineFloatView = getLayoutInflater().inflate(R.layout.activity_device_offline_bar, null);
            Button btnOffline = (Button) mOffLineFloatView.findViewById(R.id.btn_offlince);
            btnOffline.setText(BLMultiResourceFactory.text(R.string.common_device_offline_and_check_state));
            mOffLineFloatView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    ARouter
                            .getInstance()
                            .build("/common/web")
                            .withString(
                                    "url",
                                    OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.HELP_DEVICE_OFFLINE")
                            )
                            .navigation();
                }
            });
        }
    }

    /**
     * Only returns from pages started with REQ_CODE_PROPERTY call the page's
     * "onDevicePropertyPageBack".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case REQ_CODE_PROPERTY:
                callJSFunction("onDevicePropertyPageBack");
                break;
            default:
                break;
        }
    }

    /**
     * The listener is keyed by task id, which is the same key onDestroy uses to unregister it.
     */
    private void registerDeviceStatusListener() {
        if (mBlDeviceInfo != null) {
            AppSnapshotServer.getInstance().subscribeDeviceStatus(mBlDeviceInfo);
        }
        AppSnapshotServer.getInstance().registerDeviceRTStatusListener(String.valueOf(getTaskId()), mBlDeviceInfo.getEndpointId(), mSnapshotCallback);
    }

    @Override
    public void subscribeDeviceStatus(String callback) {
        // Stored before registering so that a snapshot delivered right after registration already
        // finds the function name.
        mSubscribeDeviceStatusCallbackMethod = callback;
        registerDeviceStatusListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same key as registerDevStatusListener: the gateway id when present, otherwise
        // the endpoint id.
        BLEndpointOnlineStatusHelper.getInstance().unregisterDevStatusListener(TextUtils.isEmpty(mBlDeviceInfo.getGatewayId()) ? mBlDeviceInfo.getEndpointId() : mBlDeviceInfo.getGatewayId());
    }

    /**
     * Callbacks are built before initDeviceData so they exist for any later registration.
     * mEndpointDataManager must already be injected when the intent carries a "did".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOnlineStatusCallback = new OnlineStatusCallback(this);
        mSnapshotCallback = new SnapshotCallback(this);
        initDeviceData();
    }

    /**
     * Listens by gateway id when the device has one. Example: gateway "gw1" and endpoint "ep1"
     * register under "gw1"; with no gateway they register under "ep1".
     */
    public void registerDevStatusListener() {
        AppSnapshotServer.getInstance().onResume(this);
        BLEndpointOnlineStatusHelper.getInstance().registerDevStatusListener(TextUtils.isEmpty(mBlDeviceInfo.getGatewayId()) ? mBlDeviceInfo.getEndpointId() : mBlDeviceInfo.getGatewayId(), mOnlineStatusCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether or not subscribeDeviceStatus registered a listener.
        AppSnapshotServer.getInstance().unregisterDeviceRTStatusListener(String.valueOf(getTaskId()));
    }

}
