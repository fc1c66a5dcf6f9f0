/*
 * Extends BaseResult with the list of DataPrivateDataInfo items in the answer; the list is null
 * until set and is kept as given.
 */
package cn.com.broadlink.unify.libs.private_data.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.util.List;

/**
 * Answer of the private data query: the items found.
 */
public class ResultPrivateDataInfo extends BaseResult {

    private List<DataPrivateDataInfo> data;

    public List<DataPrivateDataInfo> getData() {
        return data;
    }

    public void setData(List<DataPrivateDataInfo> data) {
        this.data = data;
    }
}
