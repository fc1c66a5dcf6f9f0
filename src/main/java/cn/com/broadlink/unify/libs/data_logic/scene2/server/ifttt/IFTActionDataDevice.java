/*
 * Device-control settings for one endpoint, meant to be carried as the JSON data of an action
 * step. The command itself sits in content as a JSON string, which contentInfo parses into
 * BLStdData and setContentInfo fills from one. The parcel order (endpointId, gatewayId,
 * deviceTypeFlag, content, extend) differs from the declaration order, so writeToParcel and the
 * Parcel constructor must be changed together. The deprecated extend field is still written to and
 * read from the Parcel.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server.ifttt;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.sdk.data.controller.BLStdData;

import com.alibaba.fastjson.JSON;

public class IFTActionDataDevice implements Parcelable {

    private String endpointId;
    private int deviceTypeFlag;
    private String content;
    private String gatewayId;

    @Deprecated
    private String extend;

    /**
     * Parses content with fastjson each time it is called, so changes to the returned object are
     * not stored back unless setContentInfo is called with it.
     */
    public BLStdData contentInfo() {
        return JSON.parseObject(getContent(), BLStdData.class);
    }

    /**
     * Replaces content with the JSON text of the given object.
     */
    public void setContentInfo(BLStdData bLStdData) {
        setContent(JSON.toJSONString(bLStdData));
    }

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public int getDeviceTypeFlag() {
        return deviceTypeFlag;
    }

    public void setDeviceTypeFlag(int deviceTypeFlag) {
        this.deviceTypeFlag = deviceTypeFlag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * gatewayId is written second, before deviceTypeFlag, even though it is declared last; the
     * constructor below follows this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.endpointId);
        dest.writeString(this.gatewayId);
        dest.writeInt(this.deviceTypeFlag);
        dest.writeString(this.content);
        dest.writeString(this.extend);
    }

    public IFTActionDataDevice() {
    }

    /**
     * Reads in the same order writeToParcel wrote.
     */
    public IFTActionDataDevice(Parcel in) {
        this.endpointId = in.readString();
        this.gatewayId = in.readString();
        this.deviceTypeFlag = in.readInt();
        this.content = in.readString();
        this.extend = in.readString();
    }

    public static final Creator<IFTActionDataDevice> CREATOR = new Creator<IFTActionDataDevice>() {
        @Override
        public IFTActionDataDevice createFromParcel(Parcel source) {
            return new IFTActionDataDevice(source);
        }

        @Override
        public IFTActionDataDevice[] newArray(int size) {
            return new IFTActionDataDevice[size];
        }
    };
}
