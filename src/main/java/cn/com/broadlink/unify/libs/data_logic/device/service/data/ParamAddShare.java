/*
 * Request body carrying a share QR code as a single string.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

public class ParamAddShare {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
