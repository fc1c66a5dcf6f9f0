/*
 * Extends BaseResult with a list of DataPrivateDataInfo items stored under the name dataList,
 * unlike the data field of ResultPrivateDataInfo; the list is kept as given.
 */
package cn.com.broadlink.unify.libs.private_data.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.util.List;

/**
 * Private data items as handed to the device SDK, with the query's status and msg.
 */
public class ResultPrivateDataList extends BaseResult {

    private List<DataPrivateDataInfo> dataList;

    public List<DataPrivateDataInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataPrivateDataInfo> dataList) {
        this.dataList = dataList;
    }
}
