/*
 * Loads the list of app servers from the XML resource app_servers and answers lookups over it.
 * serverList parses each item element into an APPServerInfo and caches the list. Lookups by
 * default flag, device TCP server, current host, id or lid scan in file order and return the first
 * match. With no match they return entry 0, so the resource must list at least one item.
 * getOrderServerList moves the server whose host matches the account host for a country to the
 * front.
 */
package cn.com.broadlink.unify.app.main.common;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class AppServiceManager {

    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile AppServiceManager mInstance;

    /**
     * serverList fills this list on first use. It stays null until then.
     */
    private List<APPServerInfo> mServerInfoList;

    private AppServiceManager() {

    }

    public static AppServiceManager getInstance() {
        if (mInstance == null) {
            synchronized (AppServiceManager.class) {
                if (mInstance == null) {
                    mInstance = new AppServiceManager();
                }
            }
        }
        return mInstance;
    }

    public APPServerInfo defaultServer(Context context) {
        List<APPServerInfo> appServiceInfoList = serverList(context);
        for (APPServerInfo APPServerInfo : appServiceInfoList) {
            if (APPServerInfo.isDefaultServer()) {
                return APPServerInfo;
            }
        }
        // When no entry is flagged default, the first entry in the file is used. An empty list
        // throws IndexOutOfBoundsException here.
        return appServiceInfoList.get(0);
    }

    public APPServerInfo deviceServiceInfo(Context context, String deviceServer) {
        List<APPServerInfo> appServiceInfoList = serverList(context);
        for (APPServerInfo APPServerInfo : appServiceInfoList) {
            // This compares each entry's deviceTcpServer attribute to the given value as an exact
            // string.
            if (APPServerInfo.getDeviceTcpServer().equals(deviceServer)) {
                return APPServerInfo;
            }
        }
        return appServiceInfoList.get(0);
    }
    /**
     * sort the server list by countryCode
     * */
    public List<APPServerInfo> getOrderServerList(String countryCode){
        List<APPServerInfo> appServiceInfoList = serverList(BLAppUtils.getApp());
        List<APPServerInfo> mOrderlist = new ArrayList<APPServerInfo>();
        // This is the account host configured for the country. When it is empty, the default host
        // is used instead.
        String serverDomain = APPSettingConfig.info().getAccountHost(countryCode);
        if(TextUtils.isEmpty(serverDomain)){
            serverDomain = APPSettingConfig.info().getDefaultHost();
        }
        if(!TextUtils.isEmpty(serverDomain)){
                for (APPServerInfo info : appServiceInfoList) {
                    if(info.getHost().equals(serverDomain)){
                        // A matching server goes to index 0: for A, B, C with B matching, the
                        // result is B, A, C. When two servers match, the later one ends up first.
                        mOrderlist.add(0,info);
                    }else{
                        mOrderlist.add(info);
                    }
                }
        } else {
            // With no host configured at all, the list keeps the file order.
            mOrderlist.addAll(appServiceInfoList);
        }
        return mOrderlist;
    }

    public APPServerInfo serverInfo(Context context) {
        List<APPServerInfo> appServiceInfoList = serverList(context);
        for (APPServerInfo APPServerInfo : appServiceInfoList) {
            // This matches against the host currently set in APPSettingConfig.
            if (APPServerInfo.getHost().equals(APPSettingConfig.info().getHost())) {
                return APPServerInfo;
            }
        }
        return appServiceInfoList.get(0);
    }

    public APPServerInfo serverInfoById(Context context, String serverId) {
        List<APPServerInfo> appServiceInfoList = serverList(context);
        for (APPServerInfo APPServerInfo : appServiceInfoList) {
            // Calling equals on the argument means entries with no serverId never match.
            if (serverId.equals(APPServerInfo.getServerId())) {
                return APPServerInfo;
            }
        }
        return appServiceInfoList.get(0);
    }

    /** The server that a country entry names by its lid; the first server when none has it. */
    public APPServerInfo serverInfoByDesc(Context context, String lid) {
        List<APPServerInfo> appServiceInfoList = serverList(context);
        for (APPServerInfo APPServerInfo : appServiceInfoList) {
            // Entries without a lid are skipped, not compared.
            if (APPServerInfo.getLid() != null && APPServerInfo.getLid().equals(lid)) {
                return APPServerInfo;
            }
        }
        return appServiceInfoList.get(0);
    }

    public List<APPServerInfo> serverList(Context context) {
        // A list that is still empty, such as after a parse that found no items, is parsed again,
        // so each call retries until at least one item is read.
        if (mServerInfoList == null || mServerInfoList.isEmpty()) {
            if (mServerInfoList == null) {
                // The same list instance is kept, and parsed items are appended to it.
                mServerInfoList = new ArrayList<>();
            }

            // The parser starts at START_DOCUMENT, and the loop walks events with next() until
            // END_DOCUMENT.
            XmlResourceParser xml = context.getResources().getXml(R.xml.app_servers);
            try {
                while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
                    // Only start tags named item become servers. Every other event is stepped
                    // past.
                    if (xml.getEventType() == XmlPullParser.START_TAG && xml.getName().equals("item")) {
                        APPServerInfo serverInfo = new APPServerInfo();
                        serverInfo.setServerId(xml.getAttributeValue(null, "serverId"));
                        // The title is a resource id, or -1 when the attribute is absent.
                        serverInfo.setTitle(xml.getAttributeResourceValue(null, "title", -1));
                        serverInfo.setHost(xml.getAttributeValue(null, "host"));
                        // The test and default flags are false when the attribute is absent.
                        serverInfo.setTest(xml.getAttributeBooleanValue(null, "test", false));
                        serverInfo.setDefaultServer(xml.getAttributeBooleanValue(null, "default", false));
                        serverInfo.setDefaultCountryCode(xml.getAttributeValue(null, "defaultCountryCode"));
                        serverInfo.setDeviceHttpServer(xml.getAttributeValue(null, "deviceHttpServer"));
                        serverInfo.setDeviceTcpServer(xml.getAttributeValue(null, "deviceTcpServer"));
                        serverInfo.setCompanyId(xml.getAttributeValue(null, "companyId"));
                        serverInfo.setLicense(xml.getAttributeValue(null, "license"));
                        serverInfo.setLid(xml.getAttributeValue(null, "lid"));
                        mServerInfoList.add(serverInfo);
                    }
                    xml.next();
                }
            } catch (Exception e) {
                // A parse error ends the loop. Items read before it stay in the list, and an empty
                // list is parsed again on the next call.
                e.printStackTrace();
            }
        }
        return mServerInfoList;
    }
}
