/*
 * Mutable data holder for one upload record: an overall cost, a MAC string, a timestamp, one
 * nested InfoBean and an ordered list of StepsBean entries, each pairing a code with its own cost.
 * It only stores values through getters and setters, with no checks or derived fields.
 */
package cn.com.broadlink.unify.app.product.model;

import java.util.ArrayList;
import java.util.List;

public class BLApConfigUploadInfo {

    private long    cost;
    private InfoBean info;
    private String  mac;

    /**
     * Starts as an empty list, so getSteps returns a list that can be added to until setSteps
     * replaces it; setSteps stores whatever reference it is given, null included.
     */
    private List<StepsBean> steps     = new ArrayList<>();
    private long            timestamp;

    public long getCost() {
        return cost;
    }

    public InfoBean getInfo() {
        return info;
    }

    public String getMac() {
        return mac;
    }

    public List<StepsBean> getSteps() {
        return steps;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSteps(List<StepsBean> steps) {
        this.steps = steps;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Nested holder for one string and two ints; the outer class never reads them.
     */
    public static class InfoBean {
        private String gw;
        private int    plen;
        private int    slen;

        public String getGw() {
            return gw;
        }

        public int getPlen() {
            return plen;
        }

        public int getSlen() {
            return slen;
        }

        public void setGw(String gw) {
            this.gw = gw;
        }

        public void setPlen(int plen) {
            this.plen = plen;
        }

        public void setSlen(int slen) {
            this.slen = slen;
        }
    }

    /**
     * Each entry is one code with the cost recorded for it, kept in list order by the outer steps
     * field.
     */
    public static class StepsBean {
        private String code;
        private long   cost;

        public String getCode() {
            return code;
        }

        public long getCost() {
            return cost;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCost(long cost) {
            this.cost = cost;
        }
    }
}
