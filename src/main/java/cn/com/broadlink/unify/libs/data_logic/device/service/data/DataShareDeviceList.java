/*
 * Response body listing devices other users share with this user; each ShareDeviceInfo pairs the
 * device with its sharer and the share time.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import java.util.List;

public class DataShareDeviceList {
    /**
     * No default, so this list is null, not empty, when the reply has none.
     */
    private List<ShareDeviceInfo> shareFromOther;

    public List<ShareDeviceInfo> getShareFromOther() {
        return shareFromOther;
    }

    public void setShareFromOther(List<ShareDeviceInfo> shareFromOther) {
        this.shareFromOther = shareFromOther;
    }

    public static class ShareDeviceInfo {
        private BLEndpointInfo devinfo;
        /**
         * shareFrom and shareTime are plain strings, kept as received; the time is not parsed
         * here.
         */
        private String shareFrom;
        private String shareTime;

        public BLEndpointInfo getDevinfo() {
            return devinfo;
        }

        public void setDevinfo(BLEndpointInfo devinfo) {
            this.devinfo = devinfo;
        }

        public String getShareFrom() {
            return shareFrom;
        }

        public void setShareFrom(String shareFrom) {
            this.shareFrom = shareFrom;
        }

        public String getShareTime() {
            return shareTime;
        }

        public void setShareTime(String shareTime) {
            this.shareTime = shareTime;
        }
    }
}
