/*
 * Names four upgrade-method cases and exposes them through getEntries() as an EnumEntries list
 * built once from values().
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UpgradeMethod {
    SHUTDOWN_ONLY,
    NON_SHUTDOWN_ONLY,
    BOTH_SUPPORTED,
    NOT_SUPPORTED;

    private static final EnumEntries<UpgradeMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UpgradeMethod> getEntries() {
        return $ENTRIES;
    }
}
