/*
 * Chooses and loads the local H5 control or parameter page for an endpoint, downloading the
 * product's UI script bundle first when the page file is missing, and checks the device firmware
 * against cloud versions. loadDevicePage records the action, replaces the product id for some
 * endpoint types, and picks the page path by action. It then either hands the view a file URL or
 * starts the download, whose success calls loadDevicePage again with the same arguments.
 * checkDeviceFwVersion polls the device for its version on an IO thread, stores that result,
 * queries the cloud list and reports on the main thread.
 */
package cn.com.broadlink.unify.app.device.presenter;

import android.text.TextUtils;

import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.device.view.IDeviceH5MvpView;
import cn.com.broadlink.unify.app.main.common.BLAssetUICopyHelper;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointFwVersionHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.service.ProductUIScriptManager;
import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5Preference;
import cn.com.broadlink.unify.libs.logger.BLLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class DeviceH5Presenter extends IBasePresenter<IDeviceH5MvpView> {

    /**
     * 执行动作
     */
    public static final int ACTION_SELECT_PARAMS       = 1;
    public static final int SCENE_ACTION_SELECT_PARAMS = 2;
    /**
     * Last action passed to loadDevicePage; it stays 0 before any load, and isDeviceControlPage
     * counts 0 as a control page.
     */
    private             int mAction                    = 0;
    private BLEndpointFwVersionHelper mBlEndpointFwVersionHelper;
    /**
     * Written on the IO thread inside fwCloudNewVersion and read on the main thread in onNext; the
     * callable sets it before returning the cloud list, so it is filled by the time onNext runs.
     */
    private BLFirmwareVersionResult   mCurDeveVersionResult;
    /**
     * Set only when the cloud's newest version differs from the device's, and it keeps that value
     * for later checks on this presenter.
     */
    private BLFwVersionInfo           mFwNewVersion;

    public DeviceH5Presenter() {
        // The bundled JS assets are copied to storage when the presenter is built, before any page
        // load.
        BLAssetUICopyHelper.INSTANCE.copyAssertJSToASDCard();
        mBlEndpointFwVersionHelper = new BLEndpointFwVersionHelper();
    }

    /**
     * True for SCENE_ACTION_SELECT_PARAMS and for the initial 0; only ACTION_SELECT_PARAMS counts
     * as a parameter page.
     */
    public boolean isDeviceControlPage() {
        return mAction != ACTION_SELECT_PARAMS;
    }

    public void checkDeviceFwVersion(BLEndpointInfo endpoint) {
        fwCloudNewVersion(endpoint).subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers
                                           .mainThread())
                                   .subscribe(new DisposableObserver<ArrayList<BLFwVersionInfo>>() {
                                       @Override
                                       public void onNext(ArrayList<BLFwVersionInfo> fwVersionInfos) {
                                           if (!isViewAttached()) {
                                               return;
                                           }

                                           // A new version is recorded only when the cloud list is
                                           // non-empty and the version picked by
                                           // isCloudMaxNewFwVersion differs from the device's;
                                           // e.g. device "1.2" with cloud max "1.2" leaves
                                           // mFwNewVersion unchanged.
                                           if (!fwVersionInfos.isEmpty()
                                               && !mBlEndpointFwVersionHelper
                                                       .isCloudMaxNewFwVersion(fwVersionInfos)
                                                       .getVersion()
                                                       .equals(mCurDeveVersionResult.getVersion())) {
                                               mFwNewVersion = mBlEndpointFwVersionHelper
                                                       .isCloudMaxNewFwVersion(
                                                               fwVersionInfos);
                                           }

                                           // The first argument is true when no newer version is
                                           // known.
                                           getMvpView().onCheckFwVersionResult(mFwNewVersion == null, mCurDeveVersionResult, mFwNewVersion);
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                       }

                                       @Override
                                       public void onComplete() {
                                       }

                                   });

    }

    public void loadDevicePage(BLEndpointInfo endpoint, String params, int action) {
        mAction = action;
        String productId = endpoint.getProductId();
        // The three type checks run in order and each can overwrite productId, so a later match
        // wins over an earlier one.
        if (EndpointUtils.isHeatPump3orUpVersion(endpoint)) {
            productId = "000000000000000000000000c3aa0000_3";
        }
        if (EndpointUtils.isMobileAirConditioner(endpoint) || EndpointUtils.isPurelyMobileAirConditioner(endpoint.getType())) {
            // For mobile air conditioners, the endpoint id is also stored in H5Preference.h5did
            // before the page loads.
            H5Preference.h5did = endpoint.getEndpointId();
            productId = "0000000000000000000000007faf0000";
        }
        if (EndpointUtils.isDehumidifier(endpoint) || EndpointUtils.isPurelyDehumidifier(endpoint.getType())){
            productId = "00000000000000000000000082af0000";
        }

        String uiDevPagePath = null;
        // The action picks the page: the parameter path, the second parameter path for scenes, or
        // the H5 index page for any other value.
        if (mAction == ACTION_SELECT_PARAMS) {
            uiDevPagePath = EndpointResPathProvider.deviceParamPath(productId);
        }else if (mAction == SCENE_ACTION_SELECT_PARAMS) {
            // In the scene flow the base id is also switched to its "_3" variant, even when the
            // heat-pump check did not apply.
            if ("000000000000000000000000c3aa0000".equals(productId)){
                productId = "000000000000000000000000c3aa0000_3";
            }
            uiDevPagePath = EndpointResPathProvider.deviceParamPath2(productId);
        } else {
            uiDevPagePath = EndpointResPathProvider.h5IndexPath(productId);
        }
        String          h5Path         = "file:///" + uiDevPagePath;
        if (!TextUtils.isEmpty(params)) {
            h5Path = h5Path + params;
        }
        String          luaPath        = EndpointResPathProvider.scriptPath(productId);
        BLLogUtils.d("h5PathUrl", uiDevPagePath + "--");
        BLLogUtils.d("h5PathLua", luaPath + "--");
        // An empty path or a missing file means the UI bundle is not on disk. The stored resource
        // version is reset to "1.0" and the download starts, and no page loads until it finishes.
        if((TextUtils.isEmpty(uiDevPagePath))||(!new File(uiDevPagePath).exists())){
            BLPreferencesUtils.putString(BLAppUtils.getApp(), "RES_PRODUCT_VERSION_NAME", "1.0");
            downLoadDevUiScript(endpoint, params, action);
            BLLogger.i("h5PathDownload", params + "--");
        }else {
            // With the view detached, the page file is found but nothing is loaded.
            if (isViewAttached()) {
                NativeTitleInfo navBarInfo = EndpointResPathProvider.navBarDefaultConfig(productId);
                if (navBarInfo != null) {
                    getMvpView().navBar(navBarInfo);
                }
                // Exceptions from the view while loading are logged and shown as a toast instead
                // of being thrown on.
                try {
                    BLLogUtils.d("loadUrl" + h5Path);
                    getMvpView().loadH5(h5Path);
                } catch (Exception e) {
                    BLLogUtils.e("DeviceH5Presenter", e.getMessage(), e);
                    BLToastUtils.show(e.getMessage());
                }
            }
        }



    }

    /**
     * Reads the loading flag from the default nav bar config for the endpoint's own product id,
     * without the id replacements done in loadDevicePage; returns false when there is no config.
     */
    public boolean monitorH5Loading(BLEndpointInfo endpoint) {
        NativeTitleInfo navBarInfo = EndpointResPathProvider.navBarDefaultConfig(endpoint.getProductId());
        if (navBarInfo != null) {
            return navBarInfo.isCordovaLoading();
        }
        return false;
    }

    /**
     * Polls up to 50 times, one second apart (about 50 seconds in all), until the device returns a
     * successful version. It then queries the cloud list for that version and the endpoint type,
     * and returns null if every attempt fails.
     */
    private Observable<ArrayList<BLFwVersionInfo>> fwCloudNewVersion(BLEndpointInfo endpoint) {
        return Observable.fromCallable(new Callable<ArrayList<BLFwVersionInfo>>() {
            @Override
            public ArrayList<BLFwVersionInfo> call() throws InterruptedException {

                int index = 0;
                while (index < 50) {
                    mCurDeveVersionResult = mBlEndpointFwVersionHelper.queryFwVersion(endpoint);
                    if (mCurDeveVersionResult != null && mCurDeveVersionResult.succeed()) {
                        ArrayList<BLFwVersionInfo> fwVersionAllList = mBlEndpointFwVersionHelper
                                .queryCloudFwVersion(mCurDeveVersionResult.getVersion(),
                                        endpoint.getType()
                                );
                        return fwVersionAllList;
                    } else {
                        // The sleep blocks the IO worker chosen in checkDeviceFwVersion, not the
                        // UI thread.
                        Thread.sleep(1000);
                        index++;
                    }
                }
                return null;
            }
        });

    }

    /**
     * Shows the view's progress dialog if one is available and downloads the script bundle for the
     * endpoint's product id; on success it re-enters loadDevicePage, which should now find the
     * files.
     */
    private void downLoadDevUiScript(final BLEndpointInfo endpoint, final String params, final int action) {
        final BLProgressDialog progressDialog = isViewAttached() ? getMvpView()
                .downLoadResProgressDialog() : null;
        if (progressDialog != null) {
            progressDialog.show();
        }
        ProductUIScriptManager.getInstance()
                              .downLoadDevUiScript(endpoint.getProductId(),
                                      new ProductUIScriptManager.DownLoadProgressListener() {
                                          @Override
                                          public void onProgress(String pid, float progress) {

                                          }

                                          @Override
                                          public void onCompleted(String pid, Boolean result) {
                                              // The listener is told the pid for each event, and
                                              // completions for any other product are ignored.
                                              if (!endpoint.getProductId().equals(pid)) {
                                                  return;
                                              }
                                              // The dialog is dismissed and the result handled
                                              // only while the view is attached.
                                              if (isViewAttached()) {
                                                  if (progressDialog != null) {
                                                      progressDialog.dismiss();
                                                  }
                                                  // A null result counts as failure, the same as
                                                  // false.
                                                  if (result != null && result) {
                                                      loadDevicePage(endpoint, params, action);
                                                  } else {
                                                      getMvpView().downLoadUIResFailed();
                                                  }
                                              }
                                          }
                                      });
    }
}
