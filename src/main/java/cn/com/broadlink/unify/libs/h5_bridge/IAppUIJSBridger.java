/*
 * Callbacks a host screen implements so bridge code can reach native UI, with results returned
 * asynchronously through an INativePageCallbacker where one is passed.
 */
package cn.com.broadlink.unify.libs.h5_bridge;

import android.content.Context;

import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo;

import java.util.HashMap;
import java.util.List;

public interface IAppUIJSBridger {
    String getAppSetting();

    void openNativePage(String path, HashMap<String, Object> params, INativePageCallbacker callbacker);

    void selectPicture(List<String> photoList, int[] selectedArray, INativePageCallbacker callbacker);

    void gpsLocation(Context baseContext, INativePageCallbacker callbacker);

    void onH5PageLoadingListener(boolean loadStatus);

    void onNavBarRefresh(NativeTitleInfo data);
}
