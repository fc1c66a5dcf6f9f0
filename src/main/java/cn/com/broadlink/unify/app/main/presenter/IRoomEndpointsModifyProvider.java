package cn.com.broadlink.unify.app.main.presenter;

import java.util.List;

import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

/**
 * Holds the edits made on the device edit pages (orders, groups, deletions) until they are saved.
 */
public interface IRoomEndpointsModifyProvider {

    void addEditEndpointOrderList(String roomId, List<BLEndpointInfo> newDeviceList);

    List<BLEndpointInfo> getCacheEditEndpointOrderList(String roomId);

    void addGroupEndpointOrderList(String roomId, List<BLEndpointInfo> newDeviceList);

    List<BLEndpointInfo> getCacheGroupEndpointOrderList(String roomId);

    void removeCacheEndpoint(List<BLEndpointInfo> endpointBeanList);

    void addEditGroupOrderList(List<DeviceGroupInfo> newGroupList);

    List<DeviceGroupInfo> getEditGroupList();

    void removeGroup(String groupId);
}
