/*
 * Adds one string field to BaseResult, null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.common.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

/** Answer of a device authorisation: the ticket issued for the device. */
public class ResultDeviceAuth extends BaseResult {
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
