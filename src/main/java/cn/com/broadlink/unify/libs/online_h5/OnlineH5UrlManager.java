/*
 * Maps page IDs to URLs loaded once from the app's h5_url XML resource. Each item element supplies
 * an id and a path, and relative paths get the host set by init prepended. init stores the host
 * and drops the cached instance, so the next getInstance reparses the resource with that host.
 * Instances obtained before init keep their old URLs.
 */
package cn.com.broadlink.unify.libs.online_h5;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class OnlineH5UrlManager {

    private HashMap<String, String>   mH5Data = new HashMap<>();

    /**
     * Static so that init can set it before any instance exists.
     */
    private static String             mHost;

    private volatile static OnlineH5UrlManager mInstance = null;

    public static OnlineH5UrlManager getInstance() {
        if (mInstance == null) {
            synchronized (OnlineH5UrlManager.class) {
                if (mInstance == null) {
                    mInstance = new OnlineH5UrlManager();
                }
            }
        }
        return mInstance;
    }

    public static void init(String host){
        mHost = host;
        mInstance = null;
    }

    private OnlineH5UrlManager() {
        initData();
    }

    private void initData(){
        XmlPullParser parser = BLAppUtils.getApp().getResources().getXml(R.xml.h5_url);
        try {
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    String id = parser.getAttributeValue(null, "id");
                    String path = parser.getAttributeValue(null, "path");
                    if(!path.startsWith("http") && !path.startsWith("file://") && mHost != null){
                        path = mHost + path;
                    }
                    BLLogUtils.i("initData id:" + id);
                    BLLogUtils.i("initData path:" + path);
                    // Items with a missing or empty id are skipped. A repeated id keeps the later
                    // path.
                    if(!TextUtils.isEmpty(id)) {
                        mH5Data.put(id, path);
                    }
                }
                parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String url(String id){
        // Returns null for an ID that no item defined.
        return mH5Data.get(id);
    }
}
