/*
 * Extends BaseResult with a list of EndpointInfo, a BLEndpointInfo subclass that adds a name and a
 * user id and carries both through parcels.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

/** Answer of a device-share QR scan: the shared device and its sub-devices. */
public class ResultGetEndpointInfoListByQrCode extends BaseResult {
    /**
     * Null when the answer has no data.
     */
    private List<EndpointInfo> data;

    public List<EndpointInfo> getData() {
        return data;
    }

    public void setData(List<EndpointInfo> data) {
        this.data = data;
    }

    /** A shared endpoint with the sharer's user id and the name the sharer gave it. */
    public static class EndpointInfo extends BLEndpointInfo {
        /**
         * This class has its own CREATOR, so unparcelling yields this subclass and keeps name and
         * userId instead of giving a bare BLEndpointInfo.
         */
        public static final Parcelable.Creator<EndpointInfo> CREATOR = new Parcelable.Creator<EndpointInfo>() {
            @Override
            public EndpointInfo createFromParcel(Parcel source) {
                return new EndpointInfo(source);
            }

            @Override
            public EndpointInfo[] newArray(int size) {
                return new EndpointInfo[size];
            }
        };

        private String name;
        private String userId;

        public EndpointInfo() {
        }

        /**
         * The parent's fields are read first, then name and userId, the order writeToParcel uses;
         * changing one side alone mixes up the fields.
         */
        protected EndpointInfo(Parcel in) {
            super(in);
            name = in.readString();
            userId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(name);
            dest.writeString(userId);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
