/*
 * Adds a data object to the fields of BLBaseResult; BLFastconEndpointHelper uses fastjson to map a
 * JSON reply onto it.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data;

import cn.com.broadlink.base.BLBaseResult;

import java.util.List;

/**
 * A Fastcon master's answer: the devices it hears.
 */
public class FastconEndpointListResult extends BLBaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Null when the reply lacks it, and data can be null too, so a caller has two levels that
         * may be null.
         */
        private List<FastconEndpointInfo> devlist;

        public List<FastconEndpointInfo> getDevlist() {
            return devlist;
        }

        public void setDevlist(List<FastconEndpointInfo> devlist) {
            this.devlist = devlist;
        }
    }
}
