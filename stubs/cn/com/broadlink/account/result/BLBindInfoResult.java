// Stand-in for the account SDK's cn.com.broadlink.account.result.BLBindInfoResult: the third-party
// (OAuth) accounts bound to the logged-in user.
package cn.com.broadlink.account.result;

import cn.com.broadlink.base.BLBaseResult;

import java.util.ArrayList;
import java.util.List;

public class BLBindInfoResult extends BLBaseResult {

    private List<BindInfo> bindinfo = new ArrayList<>();

    public List<BindInfo> getBindinfo() { return bindinfo; }
    public void setBindinfo(List<BindInfo> bindinfo) { this.bindinfo = bindinfo; }

    public static class BindInfo {
        private String thirdType;
        private String thirdID;

        public BindInfo() {
        }

        public BindInfo(String thirdType, String thirdID) {
            this.thirdType = thirdType;
            this.thirdID = thirdID;
        }

        public String getThirdType() { return thirdType; }
        public String getThirdID() { return thirdID; }
    }
}
