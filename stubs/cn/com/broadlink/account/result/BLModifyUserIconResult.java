// Stand-in for the account SDK's cn.com.broadlink.account.result.BLModifyUserIconResult: where
// the new user icon is kept.
package cn.com.broadlink.account.result;

import cn.com.broadlink.base.BLBaseResult;

public class BLModifyUserIconResult extends BLBaseResult {

    private String icon;

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
}
