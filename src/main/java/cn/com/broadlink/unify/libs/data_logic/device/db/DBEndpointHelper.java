/*
 * Wraps ORMLite DAOs for endpoint, group-item and share records behind methods that catch
 * SQLException, print it, and fall back to null, an empty list or no change. Each call builds a
 * new EndpointInfoDao or ShareEndpointInfoDao from getHelper(), so the methods keep no state of
 * their own between calls. init must run on a connection before the DAOs can use the tables. Group
 * edits also re-register the rebuilt group device with the SDK controller.
 */
package cn.com.broadlink.unify.libs.data_logic.device.db;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.db.BaseDBHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.dao.EndpointInfoDao;
import cn.com.broadlink.unify.libs.data_logic.device.db.dao.ShareEndpointInfoDao;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataShareDeviceList;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DBEndpointHelper extends BaseDBHelper {

    /**
     * Drops only the endpoint and group-item tables; the share table that init creates is left in
     * place. The true flag makes ORMLite ignore errors, such as a table that does not exist.
     */
    public static void dropTable(ConnectionSource connectionSource) throws SQLException {
        TableUtils.dropTable(connectionSource, BLEndpointInfo.class, true);
        TableUtils.dropTable(connectionSource, BLGroupItemInfo.class, true);
    }

    /**
     * Creates each table only when it is absent, so running this against an existing database
     * keeps the stored rows.
     */
    public static void init(ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, BLEndpointInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BLGroupItemInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, ShareEndpointInfo.class);
    }

    public void deleteAllEndpoints() {
        try {
            new EndpointInfoDao(getHelper()).deleteAllEndpoints();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are only printed, so callers get no signal about whether a row was removed.
     */
    public void deleteEndpointInfo(String endpointId) {
        try {
            new EndpointInfoDao(getHelper()).delete(endpointId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteEndpointInfos(String familyId) {
        try {
            new EndpointInfoDao(getHelper()).deleteFamilyEndpoints(familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * For every group that lists this endpoint as a member, removes the matching member entries,
     * saves the group and re-registers it with the SDK controller. For example, if endpoint A
     * belongs to groups G1 and G2, both groups lose A and both are removed and added again in the
     * controller.
     */
    public void deleteGroupDeviceInSideDevice(String endpointId) {
        try {
            EndpointInfoDao dao = new EndpointInfoDao(getHelper());
            List<BLGroupItemInfo> blGroupItemInfos = dao.queryGroupItemInfoList(endpointId);
            if (blGroupItemInfos != null && blGroupItemInfos.size() > 0) {
                for (BLGroupItemInfo blGroupItemInfo : blGroupItemInfos) {
                    BLEndpointInfo groupInfo = dao.queryForId(blGroupItemInfo.getGroupDid());
                    // A group-item row can point to a group endpoint that is no longer stored;
                    // such rows are skipped.
                    if (groupInfo == null)
                        continue;
                    List<BLGroupItemInfo> groupdevice = groupInfo.getGroupdevice();
                    // Iterator.remove lets entries be dropped while walking the list. Removing
                    // through the list inside a for-each loop would typically throw
                    // ConcurrentModificationException.
                    Iterator<BLGroupItemInfo> iterator = groupdevice.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getEndpointId().equals(endpointId)) {
                            iterator.remove();
                        }
                    }
                    groupInfo.setGroupdevice(groupdevice);
                    dao.createOrUpdate(groupInfo);
                    // The group is removed and then added again so the controller picks up the new
                    // member list instead of keeping the old registration.
                    BLLet.Controller.removeDevice(groupInfo.getEndpointId());
                    BLLet.Controller.addDevice(EndpointUtils.endpointInfo2Device(groupInfo));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when no row matches and when the query fails.
     */
    public BLEndpointInfo endpointInfo(String endpointId) {
        try {
            return new EndpointInfoDao(getHelper()).queryForId(endpointId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public BLEndpointInfo endpointInfoByMac(String deviceMac) {
        try {
            return new EndpointInfoDao(getHelper()).endpointInfoByMac(deviceMac);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A failed query returns an empty list, so callers cannot tell an error apart from a family
     * with no endpoints.
     */
    public List<BLEndpointInfo> endpointInfoListForFamily(String familyId) {
        try {
            return new EndpointInfoDao(getHelper()).endpointsForFamily(familyId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<BLEndpointInfo> endpointInfoListForGeteway(String familyId, String gatewayIdId) {
        try {
            return new EndpointInfoDao(getHelper()).endpointsForGeteway(familyId, gatewayIdId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<BLEndpointInfo> endpointInfoListForPid(String familyId, String pid) {
        try {
            return new EndpointInfoDao(getHelper()).endpointsForPid(familyId, pid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<BLEndpointInfo> endpointInfoListForRoom(String roomId) {
        try {
            return new EndpointInfoDao(getHelper()).endpointsForRoom(roomId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the share records themselves, whereas getUserShareEndpointInfo returns the endpoints
     * those records point to.
     */
    public List<ShareEndpointInfo> getShareEndpointInfo(String userId) {
        try {
            return new ShareEndpointInfoDao(getHelper()).queryUserShareEndpoints(userId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<BLEndpointInfo> getUserShareEndpointInfo(String userId) {
        try {
            return new ShareEndpointInfoDao(getHelper()).queryUserEndpoints(userId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<BLEndpointInfo> getUserShareEndpointInfo(String userId, String shareFrom) {
        try {
            return new ShareEndpointInfoDao(getHelper()).queryUserEndpoints(userId, shareFrom);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the first matching share record, or null when none match or the query fails. Any
     * further matches are ignored.
     */
    public ShareEndpointInfo getUserShareEndpointInfoWithShareInfo(String userId, String shareFrom) {
        try {
            List<ShareEndpointInfo> list = new ShareEndpointInfoDao(getHelper()).queryUserShareEndpoints(userId, shareFrom);
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void insert(String familyId, BLEndpointInfo endpointInfo) {
        try {
            new EndpointInfoDao(getHelper()).insertEndpointInfo(familyId, endpointInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(String familyId, List<BLEndpointInfo> endpointInfo) {
        try {
            new EndpointInfoDao(getHelper()).insertList(familyId, endpointInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void removeUserShareEndpointInfo(String userId, String shareFrom) {
        try {
            new ShareEndpointInfoDao(getHelper()).deleteUserEndpoints(userId, shareFrom);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read-modify-write: loads the stored endpoint, sets vGroup and saves the whole row. An
     * unknown id changes nothing.
     */
    public boolean updateEndpointGroup(String endpointId, String groupId) {
        try {
            EndpointInfoDao dao = new EndpointInfoDao(getHelper());
            BLEndpointInfo e = dao.queryForId(endpointId);
            if (e != null) {
                e.setVGroup(groupId);
                dao.createOrUpdate(e);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * createOrUpdate inserts the endpoint when no row has its id and updates the row otherwise.
     */
    public void updateEndpointInfo(BLEndpointInfo endpointInfo) {
        try {
            new EndpointInfoDao(getHelper()).createOrUpdate(endpointInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the whole list to the DAO's order update in a single call.
     */
    public void updateEndpointInfosOrder(List<BLEndpointInfo> endpointInfo) {
        try {
            new EndpointInfoDao(getHelper()).updateOrder(endpointInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the full row, changes only the friendly name and writes the whole row back. An unknown
     * id leaves the table untouched.
     */
    public boolean updateEndpointName(String endpointId, String friendlyName) {
        try {
            EndpointInfoDao dao = new EndpointInfoDao(getHelper());
            BLEndpointInfo e = dao.queryForId(endpointId);
            if (e != null) {
                e.setFriendlyName(friendlyName);
                dao.createOrUpdate(e);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same read-modify-write as the name update, applied to the room id.
     */
    public boolean updateEndpointRoom(String endpointId, String roomId) {
        try {
            EndpointInfoDao dao = new EndpointInfoDao(getHelper());
            BLEndpointInfo e = dao.queryForId(endpointId);
            if (e != null) {
                e.setRoomId(roomId);
                dao.createOrUpdate(e);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Replaces the user's whole share list. The old share rows for userId are deleted first; then
     * each incoming device is saved as an endpoint and linked to the user by a new share record
     * that records the sharer and the share time.
     */
    public void updateShareEndpointInfo(String userId, List<DataShareDeviceList.ShareDeviceInfo> deviceInfos) {
        try {
            ShareEndpointInfoDao dao = new ShareEndpointInfoDao(getHelper());
            EndpointInfoDao dao1 = new EndpointInfoDao(getHelper());
            // Deletion runs before the empty check so that a null or empty incoming list also
            // clears the user's existing shares.
            dao.deleteUserEndpoints(userId);

            if (deviceInfos == null || deviceInfos.isEmpty()) {
                return;
            }

            List<ShareEndpointInfo> infos = new ArrayList<>();
            for (DataShareDeviceList.ShareDeviceInfo deviceInfo : deviceInfos) {
                // Each endpoint row is saved before the share record that refers to it is built.
                dao1.createOrUpdate(deviceInfo.getDevinfo());

                ShareEndpointInfo shareEndpointInfo = new ShareEndpointInfo();
                shareEndpointInfo.setUserId(userId);
                shareEndpointInfo.setOwnerUserId(deviceInfo.getShareFrom());
                shareEndpointInfo.setShareTime(deviceInfo.getShareTime());
                shareEndpointInfo.setEndpointInfo(deviceInfo.getDevinfo());
                infos.add(shareEndpointInfo);
            }
            // All share rows are written together in one call after every endpoint row has been
            // saved.
            dao.create(infos);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public DBEndpointHelper(Class<? extends AppDBHelper> helperClass) {
        super(helperClass);
    }
}
