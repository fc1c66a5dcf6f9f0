/*
 * Static-only setup that registers the company and license ids from BLLet with BLAccount and adds
 * BLLet's controller login listener.
 */
package cn.com.broadlink.unify.libs.data_logic.account;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.sdk.BLLet;

public class BLAccountAPI {

    private BLAccountAPI() {
    }

    /**
     * Reads its ids from BLLet, so it must run after BLLet has been set up with them.
     */
    public static void init() {
        BLAccount.init(BLLet.getCompanyid(), BLLet.getLicenseId());
        BLAccount.addLoginListener(BLLet.Controller.getLoginListener());
    }
}
