/*
 * Pairs one family with its endpoint list, which starts empty so row building sees a non-null list
 * unless null is assigned.
 */
package app.backup;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import java.util.ArrayList;
import java.util.List;

public final class FamilyEndpoints {
    public BLFamilyInfo familyInfo;
    public List<BLEndpointInfo> endpoints = new ArrayList<>();
}
