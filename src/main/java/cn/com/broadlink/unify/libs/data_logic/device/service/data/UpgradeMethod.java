package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import com.bumptech.glide.EnumEntriesFactory;

import y8.EnumEntries;

public enum UpgradeMethod {
    SHUTDOWN_ONLY,
    NON_SHUTDOWN_ONLY,
    BOTH_SUPPORTED,
    NOT_SUPPORTED;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
