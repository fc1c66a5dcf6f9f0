/*
 * Response body holding a list of language entries, on top of BaseResult's fields.
 */
package cn.com.broadlink.unify.libs.multi_language.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class AppResLanguageListResult extends BaseResult {

    /**
     * Starts as an empty list, so getResult returns non-null unless setResult(null) was called.
     */
    private List<AppResLanguageInfo> result = new ArrayList<>();

    public List<AppResLanguageInfo> getResult() {
        return result;
    }

    public void setResult(List<AppResLanguageInfo> result) {
        this.result = result;
    }
}
