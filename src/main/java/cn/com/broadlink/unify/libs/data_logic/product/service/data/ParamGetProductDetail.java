/*
 * Request body carrying one pid string, stored and returned as given.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

public class ParamGetProductDetail {
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
