/*
 * Turns the fetched families, their devices and the shared devices into text rows for the backup
 * image, where each inner list is one line and its first string sits in the left column.
 * buildExportRows first collects the owner ids of all families and shares and resolves their
 * nicknames in one account lookup. It then lays out the user's admin families, a banner, each
 * other family under its owner's lines, and the shared devices grouped by owner. buildDeviceRows
 * and buildUserLines supply the device and owner rows.
 */
package app.backup;

import android.text.TextUtils;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExportTextBuilder {

    /**
     * Default label texts; BackupDataTask overwrites all five before building rows.
     */
    public String accountLabel = "账号：";
    public String userNameLabel = "用户名称：";
    public String deviceListLabel = "设备列表：";
    public String deviceNameHeader = "设备名称";
    public String shareInfoTitle = "设备分享信息";

    public ExportTextBuilder() {
        new BLBaseResult();
    }

    /**
     * Each endpoint becomes a two-cell row of friendly name and MAC, in list order. A null list
     * gives null rather than an empty list.
     */
    public static ArrayList<List<String>> buildDeviceRows(List<BLEndpointInfo> endpoints) {
        ArrayList<List<String>> rows = new ArrayList<>();
        if (endpoints == null) {
            return null;
        }
        for (BLEndpointInfo endpoint : endpoints) {
            rows.add(Arrays.asList(endpoint.getFriendlyName(), endpoint.getMac()));
        }
        return rows;
    }

    /**
     * Rows come in this order: the current user's account and nickname, the list label, a name/MAC
     * header, and the devices of every family where the user is admin. Five banner rows around
     * shareInfoTitle follow, then the blocks for the other families, then the shared-device
     * blocks.
     */
    public final ArrayList<List<String>> buildExportRows(ArrayList<FamilyEndpoints> familyEndpointsList, List<ShareEndpointInfo> shareEndpointInfos) {
        List<String> userIdList = new ArrayList<>();
        for (FamilyEndpoints familyEndpoints : familyEndpointsList) {
            String creator;
            // The owner is the master when set, otherwise the creator; a family with neither adds
            // no id. The same rule picks the owner again for non-admin families below, so those
            // ids match the nickname map keys.
            if (TextUtils.isEmpty(familyEndpoints.familyInfo.getMaster())) {
                creator = familyEndpoints.familyInfo.getCreateuser();
            } else {
                creator = familyEndpoints.familyInfo.getMaster();
            }
            if (!TextUtils.isEmpty(creator)) {
                userIdList.add(creator);
            }
        }
        if (shareEndpointInfos != null) {
            for (ShareEndpointInfo shareEndpointInfo : shareEndpointInfos) {
                // Share owner ids are added without removing duplicates, so one id can repeat in
                // the lookup list.
                userIdList.add(shareEndpointInfo.getOwnerUserId());
            }
        }
        Map<String, String> nicknameMap = new HashMap<>();
        // All owners are looked up in one blocking call. If it fails or returns nothing,
        // nicknameMap stays empty and every owner line below holds only the owner's account.
        BLGetUserInfoResult userInfoResult = BLAccount.getUserInfo(userIdList);
        if (userInfoResult.succeed() && userInfoResult.getInfo() != null && !userInfoResult.getInfo().isEmpty()) {
            for (BLGetUserInfoResult.UserInfo userInfo : userInfoResult.getInfo()) {
                nicknameMap.put(userInfo.getUserid(), userInfo.getNickname());
            }
        }
        ArrayList<List<String>> exportRows = new ArrayList<>();
        exportRows.add(buildUserLines(BLAccountCacheHelper.userInfo().getAccount(), BLAccountCacheHelper.userInfo().getUserNickName()));
        exportRows.add(Collections.singletonList(deviceListLabel));
        exportRows.add(Arrays.asList(deviceNameHeader, "MAC"));
        ArrayList<List<String>> adminRows = new ArrayList<>();
        for (FamilyEndpoints familyEndpoints : familyEndpointsList) {
            if (BLUserPermissions.isFamilyAdmin(familyEndpoints.familyInfo)) {
                // Devices of all admin families are merged under the single header above, with no
                // per-family separation.
                adminRows.addAll(buildDeviceRows(familyEndpoints.endpoints));
            }
        }
        exportRows.addAll(adminRows);
        exportRows.add(Collections.singletonList(" "));
        exportRows.add(Collections.singletonList("******************************************************"));
        exportRows.add(Collections.singletonList(shareInfoTitle));
        exportRows.add(Collections.singletonList("******************************************************"));
        exportRows.add(Collections.singletonList(" "));
        ArrayList<List<String>> memberRows = new ArrayList<>();
        for (FamilyEndpoints familyEndpoints : familyEndpointsList) {
            // Each non-admin family gets its own block of owner lines, list label, header and
            // devices, even when it has no devices.
            if (!BLUserPermissions.isFamilyAdmin(familyEndpoints.familyInfo)) {
                String creator;
                String memberNickname;
                if (TextUtils.isEmpty(familyEndpoints.familyInfo.getMaster())) {
                    creator = familyEndpoints.familyInfo.getCreateuser();
                } else {
                    creator = familyEndpoints.familyInfo.getMaster();
                }
                memberNickname = nicknameMap.get(creator);
                // An owner missing from nicknameMap gives a row with only the account here.
                memberRows.add(buildUserLines(creator, memberNickname));
                memberRows.add(Collections.singletonList(deviceListLabel));
                memberRows.add(Arrays.asList(deviceNameHeader, "MAC"));
                memberRows.addAll(buildDeviceRows(familyEndpoints.endpoints));
            }
        }
        exportRows.addAll(memberRows);
        ArrayList<List<String>> generalRows = new ArrayList<>();
        if (shareEndpointInfos != null) {
            // group shared devices by their owner
            Map<String, List<ShareEndpointInfo>> shareDeviceMap = new HashMap<>();
            for (ShareEndpointInfo shareEndpointInfo : shareEndpointInfos) {
                List<ShareEndpointInfo> deviceList = shareDeviceMap.get(shareEndpointInfo.getOwnerUserId());
                if (deviceList == null) {
                    deviceList = new ArrayList<>();
                }
                deviceList.add(shareEndpointInfo);
                shareDeviceMap.put(shareEndpointInfo.getOwnerUserId(), deviceList);
            }
            // HashMap iteration order sets the order of owner blocks, which can differ from the
            // input order; devices inside a block keep input order.
            for (Map.Entry<String, List<ShareEndpointInfo>> entry : shareDeviceMap.entrySet()) {
                String creator = entry.getKey();
                List<ShareEndpointInfo> deviceList = entry.getValue();
                String ownerNickname = nicknameMap.get(creator);
                generalRows.add(buildUserLines(creator, ownerNickname));
                for (ShareEndpointInfo shareEndpointInfo : deviceList) {
                    BLEndpointInfo deviceInfo = shareEndpointInfo.getEndpointInfo();
                    // A share without endpoint details is skipped, but its owner line is still
                    // written, so an owner can appear with no device rows.
                    if (deviceInfo == null) {
                        continue;
                    }
                    generalRows.add(Arrays.asList(deviceInfo.getFriendlyName(), deviceInfo.getMac()));
                }
                // A blank spacer row closes each owner block.
                generalRows.add(Collections.singletonList(" "));
            }
        }
        exportRows.addAll(generalRows);
        BLBaseResult result = new BLBaseResult();
        result.setStatus(0);
        result.setMsg("");
        return exportRows;
    }

    /**
     * Returns zero to two lines: the account label plus the id when the id is non-empty, then the
     * name label plus the nickname when that is non-empty. For example, ("u1", null) gives one
     * line, and (null, null) gives an empty row that still takes a line of height in the image.
     */
    public final ArrayList<String> buildUserLines(String creator, String nickname) {
        ArrayList<String> userLines = new ArrayList<>();
        if (!TextUtils.isEmpty(creator)) {
            userLines.add(accountLabel + creator);
        }
        if (!TextUtils.isEmpty(nickname)) {
            userLines.add(userNameLabel + nickname);
        }
        return userLines;
    }
}
