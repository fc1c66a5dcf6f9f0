/*
 * Adds the list of enabled token types to the status and msg of BaseResponse; the list stays null
 * until it is set.
 */
package cn.com.broadlink.unify.libs.notification.model.response;

import java.util.List;

/**
 * The token types push is enabled for; none means push is off.
 */
public class QueryPushEnableResponse extends BaseResponse {

    private List<String> tousertypelist;

    public List<String> getTousertypelist() {
        return tousertypelist;
    }

    public void setTousertypelist(List<String> tousertypelist) {
        this.tousertypelist = tousertypelist;
    }
}
