/*
 * Request body with a device type flag and a product id; the flag is an int, so it is 0 when never
 * set.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

public class ParamGetVirtualId {
    private int devicetypeFlag;
    private String productId;

    public int getDevicetypeFlag() {
        return devicetypeFlag;
    }

    public void setDevicetypeFlag(int devicetypeFlag) {
        this.devicetypeFlag = devicetypeFlag;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
