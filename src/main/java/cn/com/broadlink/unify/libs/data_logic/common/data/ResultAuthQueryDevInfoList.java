/*
 * Response result that extends BaseResult with a list of DataDevAuthInfo entries.
 */
package cn.com.broadlink.unify.libs.data_logic.common.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class ResultAuthQueryDevInfoList extends BaseResult {
    public List<DataDevAuthInfo> getData() {
        return data;
    }

    public void setData(List<DataDevAuthInfo> data) {
        this.data = data;
    }

    /**
     * Starts as an empty list, so getData returns an empty list rather than null until setData
     * replaces it.
     */
    private List<DataDevAuthInfo> data = new ArrayList<>();
}
