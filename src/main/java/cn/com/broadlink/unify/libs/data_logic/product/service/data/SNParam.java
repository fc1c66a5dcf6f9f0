/*
 * Request body carrying one serial number string, set by the caller and sent as given.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

/** A product serial number, as read from its QR code. */
public class SNParam {
    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
