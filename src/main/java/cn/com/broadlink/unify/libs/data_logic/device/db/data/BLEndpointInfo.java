/*
 * Holds one endpoint row of table EndPointInfo, with ORMLite columns for identity, placement,
 * order and JSON text blobs, plus state that is not stored in columns. Parcelable writes and reads
 * the columns plus the member and sub-device id lists in one fixed order; the cached device object
 * is not carried. The extend blob converts to and from BLEndpointExtendInfo with fastjson. The
 * extern blob is edited key by key, and each edit reparses the whole text and writes it back.
 * getType and updateDeviceType derive a device object through EndpointUtils and cache it here.
 */
package cn.com.broadlink.unify.libs.data_logic.device.db.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.db.dao.EndpointInfoDao;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * daoClass makes ORMLite's DaoManager build EndpointInfoDao for this type, so DAOs obtained that
 * way carry its group-member handling.
 */
@DatabaseTable(tableName = "EndPointInfo", daoClass = EndpointInfoDao.class)
public class BLEndpointInfo implements Parcelable {

    public static final Creator<BLEndpointInfo> CREATOR = new Creator<BLEndpointInfo>() {
        @Override
        public BLEndpointInfo[] newArray(int size) {
            return new BLEndpointInfo[size];
        }

        @Override
        public BLEndpointInfo createFromParcel(Parcel source) {
            return new BLEndpointInfo(source);
        }
    };
    /**
     * Cached derived device. It is not a column and is not parceled, so a parceled copy rebuilds
     * it on its first getType.
     */
    private BLDNADevice device;
    @DatabaseField(id = true)
    private String endpointId;
    @DatabaseField
    private String friendlyName;
    @DatabaseField
    private String gatewayId;
    @DatabaseField
    private String mac;
    @DatabaseField
    private String productId;
    @DatabaseField
    private String icon;
    @DatabaseField
    private String roomId;
    @DatabaseField
    private String familyId;
    @DatabaseField
    private int order;
    @DatabaseField
    private String vGroup;
    @DatabaseField
    private String irdata;
    @DatabaseField
    private String extend;
    @DatabaseField
    private String extern;
    @DatabaseField
    private String cookie;
    @DatabaseField
    private String devSession;
    /**
     * Value 2 marks a group endpoint; the DAOs attach member rows only to rows with this flag.
     */
    @DatabaseField
    private int devicetypeFlag;
    /**
     * Not a column. The DAO fills it for group rows and writes it through to BLGroupItemInfoDao on
     * save. It starts empty but can become null through setGroupdevice or a parcel that carried
     * null.
     */
    private List<BLGroupItemInfo> groupdevice = new ArrayList<>();
    /**
     * Not a column: the sub-device ids a scene action addresses, set while a scene is edited.
     */
    private List<Integer> multipleSubDeviceItemIdList;

    public BLEndpointInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field in
     * one method without the other shifts every later value.
     */
    public BLEndpointInfo(Parcel in) {
        this.endpointId = in.readString();
        this.friendlyName = in.readString();
        this.gatewayId = in.readString();
        this.mac = in.readString();
        this.productId = in.readString();
        this.icon = in.readString();
        this.roomId = in.readString();
        this.familyId = in.readString();
        this.order = in.readInt();
        this.vGroup = in.readString();
        this.irdata = in.readString();
        this.extend = in.readString();
        this.extern = in.readString();
        this.cookie = in.readString();
        this.devSession = in.readString();
        this.devicetypeFlag = in.readInt();
        this.groupdevice = in.createTypedArrayList(BLGroupItemInfo.CREATOR);
        this.multipleSubDeviceItemIdList = (List<Integer>) in.readArrayList(Integer.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Objects are equal only when id, name and room all match. hashCode uses just the id, so
        // equal objects always share a hash, and two rows with the same id but different names are
        // unequal yet share a hash.
        if (o instanceof BLEndpointInfo) {
            BLEndpointInfo endpointInfo = (BLEndpointInfo) o;
            return Objects.equals(getEndpointId(), endpointInfo.getEndpointId()) &&
                    Objects.equals(getFriendlyName(), endpointInfo.getFriendlyName()) &&
                    Objects.equals(getRoomId(), endpointInfo.getRoomId());
        }
        return false;
    }

    public String getDevSession() {
        // Each get and each set of the session logs the endpoint id.
        BLLogUtils.i("DevSession", "endpointId :" + endpointId + "get");
        return devSession;
    }

    /**
     * Parses on every call and returns a new object each time, so changes to the result persist
     * only through setExtendInfo. An empty or unparsable extend yields a default instance.
     */
    public BLEndpointExtendInfo getExtendInfo() {
        try {
            if (!TextUtils.isEmpty(getExtend())) {
                return JSON.parseObject(getExtend(), BLEndpointExtendInfo.class);
            }
        } catch (Exception e) {
            BLLogUtils.e("BLEndpointInfo", e.getMessage(), e);
        }
        return new BLEndpointExtendInfo();
    }

    /**
     * Two fixed icon keys map to fixed server paths; any other non-empty value is returned as
     * stored.
     */
    public String getIcon() {
        if (!TextUtils.isEmpty(icon)) {
            if (icon.equals("type_Adaptor")) {
                return "/staticfilesys/openlimit/queryfile?mtag=appmanage&mkey=06aef9646cb4864b1dfff64488c7236a";
            } else if (icon.equals("type_Socket")) {
                return "/staticfilesys/openlimit/queryfile?mtag=appmanage&mkey=9e020f4a50bfd1e9dd057d22d7fafc86";
            }
            return icon;
        }
        // With no icon, builds a path from BASE_PATH and the id with "0.png" appended. For
        // example, id "abc" gives BASE_PATH + "/acfreedmo/DeviceIcon/abc0.png".
        return String.format(Locale.ENGLISH, "%s/acfreedmo/DeviceIcon/%s0.png", BLSettings.BASE_PATH, getEndpointId());
    }

    public int getType() {
        // Built once and cached, so later field changes are not reflected until updateDeviceType
        // runs.
        if (device == null) {
            device = EndpointUtils.endpointInfo2Device(this);
        }
        return device.getType();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getEndpointId());
    }

    public void setDevSession(String devSession) {
        BLLogUtils.i("DevSession", "endpointId :" + endpointId + "set");
        this.devSession = devSession;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.endpointId);
        dest.writeString(this.friendlyName);
        dest.writeString(this.gatewayId);
        dest.writeString(this.mac);
        dest.writeString(this.productId);
        dest.writeString(this.icon);
        dest.writeString(this.roomId);
        dest.writeString(this.familyId);
        dest.writeInt(this.order);
        dest.writeString(this.vGroup);
        dest.writeString(this.irdata);
        dest.writeString(this.extend);
        dest.writeString(this.extern);
        dest.writeString(this.cookie);
        dest.writeString(this.devSession);
        dest.writeInt(this.devicetypeFlag);
        // writeTypedList keeps a null list as null, so the reader gets null back rather than an
        // empty list.
        dest.writeTypedList(this.groupdevice);
        // The sub-device ids are read back with the Integer class loader, matching the element
        // type written here.
        dest.writeList(this.multipleSubDeviceItemIdList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCookie() {
        return cookie;
    }

    public int getDevicetypeFlag() {
        return devicetypeFlag;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getExtend() {
        return extend;
    }

    public String getExtern() {
        return extern;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public List<BLGroupItemInfo> getGroupdevice() {
        return groupdevice;
    }

    public String getIrdata() {
        return irdata;
    }

    public String getMac() {
        return mac;
    }

    public int getOrder() {
        return order;
    }

    public String getProductId() {
        return productId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getVGroup() {
        return vGroup;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setDevicetypeFlag(int devicetypeFlag) {
        this.devicetypeFlag = devicetypeFlag;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setExtendInfo(BLEndpointExtendInfo extendInfo) {
        // A null argument leaves extend unchanged rather than clearing it.
        if (extendInfo != null) {
            setExtend(JSON.toJSONString(extendInfo));
        }
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setGroupdevice(List<BLGroupItemInfo> groupdevice) {
        this.groupdevice = groupdevice;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIrdata(String irdata) {
        this.irdata = irdata;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setVGroup(String vgroup) {
        this.vGroup = vgroup;
    }

    /**
     * Rebuilds the cached device from the current fields; getType otherwise keeps the first one it
     * built.
     */
    public void updateDeviceType() {
        device = EndpointUtils.endpointInfo2Device(this);
    }

    public List<Integer> getMultipleSubDeviceItemIdList() {
        return multipleSubDeviceItemIdList;
    }

    public void setMultipleSubDeviceItemIdList(List<Integer> multipleSubDeviceItemIdList) {
        this.multipleSubDeviceItemIdList = multipleSubDeviceItemIdList;
    }

    /**
     * The extern JSON as an object; an empty one when there is none or it does not parse.
     */
    public org.json.JSONObject getExternJsonObject() {
        if (!TextUtils.isEmpty(extern)) {
            try {
                return new org.json.JSONObject(extern);
            } catch (org.json.JSONException e) {
                BLLogUtils.e("getExternJsonObject " + e.getMessage());
            }
        }
        return new org.json.JSONObject();
    }

    /**
     * Sets one key of the extern JSON, keeping the others.
     */
    public void putExternParam(String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        putExternParams(params);
    }

    /**
     * Sets the given keys of the extern JSON, keeping the others. org.json values are stored as
     * the JSON they hold.
     */
    public void putExternParams(Map<String, ?> params) {
        // Starts from the current text parsed with fastjson, or from a new object when extern is
        // empty. The whole object is written back once, after all keys are set.
        JSONObject json = TextUtils.isEmpty(extern) ? new JSONObject() : JSON.parseObject(extern);
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            // For example, a value of new org.json.JSONObject("{\"x\":1}") under key "cfg" is
            // reparsed and stored as "cfg":{"x":1}.
            if (value instanceof org.json.JSONObject || value instanceof org.json.JSONArray) {
                value = JSON.parse(value.toString());
            }
            json.put(entry.getKey(), value);
        }
        setExtern(json.toJSONString());
    }

    /**
     * Removes one key of the extern JSON; true when the key was there.
     */
    public boolean removeExternParam(String key) {
        // An empty extern or a missing key returns false and writes nothing.
        if (TextUtils.isEmpty(extern)) {
            return false;
        }
        JSONObject json = JSON.parseObject(extern);
        if (!json.containsKey(key)) {
            return false;
        }
        json.remove(key);
        // Serializes the remaining keys back, so {"a":1,"b":2} with "a" removed becomes {"b":2}.
        setExtern(json.toJSONString());
        return true;
    }
}
