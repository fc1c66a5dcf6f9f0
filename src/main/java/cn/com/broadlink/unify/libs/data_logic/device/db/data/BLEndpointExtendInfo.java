/*
 * A single int, so an extend JSON without order leaves it at 0.
 */
package cn.com.broadlink.unify.libs.data_logic.device.db.data;

/** Parsed from BLEndpointInfo's extend JSON: the place of the device in the home list. */
public class BLEndpointExtendInfo {
    private int order;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
