/*
 * Carries the device details of one push message: a family ID, a master device ID, and a nested
 * ClientInfo holding four strings about the client device. Both classes can travel between Android
 * components as Parcelables, and can also go through Java serialization. Each writeToParcel must
 * write fields in the same order its Parcel constructor reads them. The CREATOR fields rebuild
 * instances by calling those Parcel constructors.
 */
package cn.com.broadlink.unify.libs.notification.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PushFastconDeviceInfo implements Parcelable, Serializable {

    private ClientInfo clientInfo;

    private String familyID;

    private String masterDid;

    /**
     * Reads fields in the same order writeToParcel writes them: familyID, masterDid, then clientInfo. Changing
     * one order without the other swaps the two values.
     */
    public PushFastconDeviceInfo(Parcel in) {
        familyID = in.readString();
        masterDid = in.readString();
        // Passing ClientInfo's class loader lets the parcel resolve the nested class when it
        // unmarshals it. writeParcelable writes a null clientInfo as a marker, so null comes back
        // as null here.
        clientInfo = in.readParcelable(ClientInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(familyID);
        dest.writeString(masterDid);
        dest.writeParcelable(clientInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public String getFamilyID() {
        return familyID;
    }

    public String getMasterDid() {
        return masterDid;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setFamilyID(String familyID) {
        this.familyID = familyID;
    }

    public void setMasterDid(String masterDid) {
        this.masterDid = masterDid;
    }

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public PushFastconDeviceInfo() {
    }

    /**
     * The Parcelable framework looks for this static CREATOR field by name. Without it,
     * unparcelling this class fails.
     */
    public static final Parcelable.Creator<PushFastconDeviceInfo> CREATOR = new Parcelable.Creator<PushFastconDeviceInfo>() {
        @Override
        public PushFastconDeviceInfo createFromParcel(Parcel in) {
            return new PushFastconDeviceInfo(in);
        }

        @Override
        public PushFastconDeviceInfo[] newArray(int size) {
            return new PushFastconDeviceInfo[size];
        }
    };

    /**
     * Holds four strings: did, pid, name and configType. Its parcel order is did, pid, name,
     * configType, and the constructor and writeToParcel below must keep that same order.
     */
    public static class ClientInfo implements Parcelable, Serializable {
        /**
         * Fixing the serial version at 1 keeps serialized ClientInfo data readable as long as the
         * field layout still fits.
         */
        private static final long serialVersionUID = 1L;

        private String did;

        private String pid;

        private String name;

        private String configType;

        public ClientInfo(Parcel in) {
            did = in.readString();
            pid = in.readString();
            name = in.readString();
            configType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(did);
            dest.writeString(pid);
            dest.writeString(name);
            dest.writeString(configType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getConfigType() {
            return configType;
        }

        public String getDid() {
            return did;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public void setConfigType(String configType) {
            this.configType = configType;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public ClientInfo() {}

        public static final Parcelable.Creator<ClientInfo> CREATOR = new Parcelable.Creator<ClientInfo>() {
            @Override
            public ClientInfo createFromParcel(Parcel in) {
                return new ClientInfo(in);
            }

            @Override
            public ClientInfo[] newArray(int size) {
                return new ClientInfo[size];
            }
        };
    }
}
