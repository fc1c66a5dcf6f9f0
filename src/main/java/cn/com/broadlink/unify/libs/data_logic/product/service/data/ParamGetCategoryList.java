/*
 * Request body holding a list of protocol strings; the list is stored by reference, not copied.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

import java.util.List;

public class ParamGetCategoryList {
    private List<String> protocols;

    public List<String> getProtocols() {
        return protocols;
    }

    public void setProtocols(List<String> protocols) {
        this.protocols = protocols;
    }
}
