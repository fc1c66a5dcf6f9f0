// Stand-in for the device SDK's cn.com.broadlink.sdk.data.controller.BLDNADevice: one device as
// the SDK knows it (identity, pairing key, LAN address and flags).
package cn.com.broadlink.sdk.data.controller;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class BLDNADevice implements Parcelable {

    private String did;
    private String pDid;
    private String pid;
    private String mac;
    private String name;
    private String key;
    private int id;
    private int type;
    private int deviceFlag;
    private String devSession;
    private String extend;
    private long password;
    private String lanaddr;
    private boolean lock;
    private boolean newconfig;
    private ArrayList<String> containDevices;

    public BLDNADevice() {
    }

    protected BLDNADevice(Parcel in) {
        did = in.readString();
        pDid = in.readString();
        pid = in.readString();
        mac = in.readString();
        name = in.readString();
        key = in.readString();
        id = in.readInt();
        type = in.readInt();
        deviceFlag = in.readInt();
        devSession = in.readString();
        extend = in.readString();
        password = in.readLong();
        lanaddr = in.readString();
        lock = in.readInt() != 0;
        newconfig = in.readInt() != 0;
        containDevices = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(did);
        dest.writeString(pDid);
        dest.writeString(pid);
        dest.writeString(mac);
        dest.writeString(name);
        dest.writeString(key);
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(deviceFlag);
        dest.writeString(devSession);
        dest.writeString(extend);
        dest.writeLong(password);
        dest.writeString(lanaddr);
        dest.writeInt(lock ? 1 : 0);
        dest.writeInt(newconfig ? 1 : 0);
        dest.writeStringList(containDevices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BLDNADevice> CREATOR = new Creator<BLDNADevice>() {
        @Override
        public BLDNADevice createFromParcel(Parcel in) {
            return new BLDNADevice(in);
        }

        @Override
        public BLDNADevice[] newArray(int size) {
            return new BLDNADevice[size];
        }
    };

    /** A copy of every field, so the SDK's records are not changed through a caller's object. */
    public BLDNADevice copy() {
        BLDNADevice d = new BLDNADevice();
        d.did = did;
        d.pDid = pDid;
        d.pid = pid;
        d.mac = mac;
        d.name = name;
        d.key = key;
        d.id = id;
        d.type = type;
        d.deviceFlag = deviceFlag;
        d.devSession = devSession;
        d.extend = extend;
        d.password = password;
        d.lanaddr = lanaddr;
        d.lock = lock;
        d.newconfig = newconfig;
        d.containDevices = containDevices != null ? new ArrayList<>(containDevices) : null;
        return d;
    }

    /** The device as JSON text. */
    public String toJSONString() {
        return JSON.toJSONString(this);
    }

    /** The id the SDK addresses the device by: its did. */
    public String getDeviceId() { return did; }

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
    public String getpDid() { return pDid; }
    public void setpDid(String pDid) { this.pDid = pDid; }
    /** The same field as getpDid/setpDid, under the names Kotlin's pDid property uses. */
    public String getPDid() { return pDid; }
    public void setPDid(String pDid) { this.pDid = pDid; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getDeviceFlag() { return deviceFlag; }
    public void setDeviceFlag(int deviceFlag) { this.deviceFlag = deviceFlag; }
    public String getDevSession() { return devSession; }
    public void setDevSession(String devSession) { this.devSession = devSession; }
    public String getExtend() { return extend; }
    public void setExtend(String extend) { this.extend = extend; }
    public long getPassword() { return password; }
    public void setPassword(long password) { this.password = password; }
    public String getLanaddr() { return lanaddr; }
    public void setLanaddr(String lanaddr) { this.lanaddr = lanaddr; }
    public boolean isLock() { return lock; }
    public void setLock(boolean lock) { this.lock = lock; }
    public boolean isNewconfig() { return newconfig; }
    public void setNewconfig(boolean newconfig) { this.newconfig = newconfig; }
    public ArrayList<String> getContainDevices() { return containDevices; }
    public void setContainDevices(ArrayList<String> containDevices) { this.containDevices = containDevices; }
}
