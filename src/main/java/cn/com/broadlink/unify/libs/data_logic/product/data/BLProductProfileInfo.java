/*
 * Holds a parsed product profile as mutable fields. The four lists start empty and have only
 * getters, so they are filled by adding to the returned list, while the scalar fields and the desc
 * and limits objects are set one by one. limits and each suid's intfs stay raw org.json objects.
 * SuidInfo turns intfs into interface names or typed InftsInfo entries only when asked, the latter
 * through fastjson. GroupInfo alone is Parcelable, so groups can pass between Android components
 * without the rest of the profile.
 */
package cn.com.broadlink.unify.libs.data_logic.product.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product profile, as BLProductProfileParser reads it from the SDK's profile JSON: what the
 * product is (desc), how it is added and configured, its protocols, services, interfaces (suids)
 * and device groups.
 */
public class BLProductProfileInfo {
    private DescInfo desc;
    /**
     * The int flags issubdev, scan2add, subscribable, wificonfigtype and fccap are 0 when never
     * set; nothing here limits their range or gives meaning to a value.
     */
    private int issubdev;
    private int scan2add;
    private int subscribable;
    private int wificonfigtype;
    private String apprefix;
    private String ver;
    /**
     * Kept as an unparsed org.json object; null when never set.
     */
    private JSONObject limits;
    private int fccap;
    /**
     * No setter replaces these four lists, so each getter returns the live list and adding to it
     * changes this profile.
     */
    private List<String> protocol = new ArrayList<>();
    private List<String> srvs = new ArrayList<>();
    private List<SuidInfo> suids = new ArrayList<>();
    private List<GroupInfo> groups = new ArrayList<>();

    public DescInfo getDesc() {
        return desc;
    }

    public void setDesc(DescInfo desc) {
        this.desc = desc;
    }

    public int getIssubdev() {
        return issubdev;
    }

    public void setIssubdev(int issubdev) {
        this.issubdev = issubdev;
    }

    public int getScan2add() {
        return scan2add;
    }

    public void setScan2add(int scan2add) {
        this.scan2add = scan2add;
    }

    public int getSubscribable() {
        return subscribable;
    }

    public void setSubscribable(int subscribable) {
        this.subscribable = subscribable;
    }

    public int getWificonfigtype() {
        return wificonfigtype;
    }

    public void setWificonfigtype(int wificonfigtype) {
        this.wificonfigtype = wificonfigtype;
    }

    public String getApprefix() {
        return apprefix;
    }

    public void setApprefix(String apprefix) {
        this.apprefix = apprefix;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public JSONObject getLimits() {
        return limits;
    }

    public void setLimits(JSONObject limits) {
        this.limits = limits;
    }

    public int getFccap() {
        return fccap;
    }

    public void setFccap(int fccap) {
        this.fccap = fccap;
    }

    public List<String> getProtocol() {
        return protocol;
    }

    public List<String> getSrvs() {
        return srvs;
    }

    public List<SuidInfo> getSuids() {
        return suids;
    }

    public List<GroupInfo> getGroups() {
        return groups;
    }

    /** Who makes the product and what it is. */
    public static class DescInfo {
        /**
         * Four plain strings with no checks; any of them is null if never set.
         */
        private String cat;
        private String model;
        private String pid;
        private String vendor;

        public String getCat() {
            return cat;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getVendor() {
            return vendor;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }
    }

    /** One sub-unit of the product and its interfaces: intfs maps an interface name to its value ranges. */
    public static class SuidInfo {
        private String suid;
        /**
         * Raw interface map; getIntfsList and getIntfValue both read it, and both treat null as
         * having no interfaces.
         */
        private JSONObject intfs;

        public String getSuid() {
            return suid;
        }

        public void setSuid(String suid) {
            this.suid = suid;
        }

        public JSONObject getIntfs() {
            return intfs;
        }

        public void setIntfs(JSONObject intfs) {
            this.intfs = intfs;
        }

        /** The interface names, in profile order. */
        public List<String> getIntfsList() {
            // A null intfs yields an empty list, not null, so callers can loop over the result
            // without a check, unlike getIntfValue.
            List<String> list = new ArrayList<>();
            if (intfs != null) {
                Iterator<String> keys = intfs.keys();
                while (keys.hasNext()) {
                    list.add(keys.next());
                }
            }
            return list;
        }

        /** The entries of one interface, or null when the profile has no such interface. */
        public List<InftsInfo> getIntfValue(String intf) {
            // The result is null in two cases: intfs was never set, or the name is missing or not
            // an array, since optJSONArray returns null rather than throwing.
            JSONArray array = intfs == null ? null : intfs.optJSONArray(intf);
            if (array == null) {
                return null;
            }
            // The array is turned back into text and parsed by fastjson into typed entries, so
            // each call builds new InftsInfo objects; for example
            // [{"act":1,"idx":2,"ifttt":1,"in":[0,1]}] yields one entry with act 1, idx 2, ifttt 1
            // and in holding 0 and 1.
            return JSON.parseArray(array.toString(), InftsInfo.class);
        }

        /** One entry of an interface: its accepted input values and whether scenes may use it. */
        public static class InftsInfo {
            /**
             * act, idx and ifttt are plain ints, 0 when a key is missing from the entry.
             */
            private int act;
            private int idx;
            private int ifttt;
            /**
             * Starts empty, so an entry whose JSON has no in key gives an empty list rather than
             * null.
             */
            private List<Integer> in = new ArrayList<>();

            public int getAct() {
                return act;
            }

            public void setAct(int act) {
                this.act = act;
            }

            public int getIdx() {
                return idx;
            }

            public void setIdx(int idx) {
                this.idx = idx;
            }

            public int getIfttt() {
                return ifttt;
            }

            public void setIfttt(int ifttt) {
                this.ifttt = ifttt;
            }

            public List<Integer> getIn() {
                return in;
            }

            public void setIn(List<Integer> in) {
                this.in = in;
            }
        }
    }

    /** A device group the product offers: its name, the interfaces it groups and its categories. */
    public static class GroupInfo implements Parcelable {
        /**
         * Rebuilds a GroupInfo from a parcel through the Parcel constructor.
         */
        public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
            @Override
            public GroupInfo createFromParcel(Parcel in) {
                return new GroupInfo(in);
            }

            @Override
            public GroupInfo[] newArray(int size) {
                return new GroupInfo[size];
            }
        };

        private String name;
        /**
         * Unlike the outer lists, params and predefinedcategory have no default, so they may be
         * null.
         */
        private List<String> params;
        private List<String> predefinedcategory;

        public GroupInfo() {
        }

        /**
         * Reads name, params, then predefinedcategory, the order writeToParcel writes them; a list
         * written as null comes back as null, so nulls survive the round trip.
         */
        public GroupInfo(Parcel in) {
            name = in.readString();
            params = in.createStringArrayList();
            predefinedcategory = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeStringList(params);
            dest.writeStringList(predefinedcategory);
        }

        @Override
        public int describeContents() {
            // 0: the parcel holds no file descriptors.
            return 0;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getParams() {
            return params;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }

        public List<String> getPredefinedcategory() {
            return predefinedcategory;
        }

        public void setPredefinedcategory(List<String> predefinedcategory) {
            this.predefinedcategory = predefinedcategory;
        }
    }
}
