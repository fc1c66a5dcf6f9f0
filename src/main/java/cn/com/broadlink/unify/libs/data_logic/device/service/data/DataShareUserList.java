/*
 * Response body listing the users a device is shared to, each with the share time.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import java.util.List;

public class DataShareUserList {
    /**
     * No default, so the list is null when never set.
     */
    private List<ShareUserInfo> shareToOther;

    public List<ShareUserInfo> getShareToOther() {
        return shareToOther;
    }

    public void setShareToOther(List<ShareUserInfo> shareToOther) {
        this.shareToOther = shareToOther;
    }

    public static class ShareUserInfo {
        /**
         * Both fields are plain strings, kept as received; each is null when missing.
         */
        private String shareTo;
        private String shareTime;

        public String getShareTo() {
            return shareTo;
        }

        public void setShareTo(String shareTo) {
            this.shareTo = shareTo;
        }

        public String getShareTime() {
            return shareTime;
        }

        public void setShareTime(String shareTime) {
            this.shareTime = shareTime;
        }
    }
}
