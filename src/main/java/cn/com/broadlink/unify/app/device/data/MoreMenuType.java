package cn.com.broadlink.unify.app.device.data;

import com.bumptech.glide.EnumEntriesFactory;

import y8.EnumEntries;

/**
 * Reordering constants changes ordinal() and the order returned by getEntries().
 */
public enum MoreMenuType {

    ADD_DEVICE,
    CREATE_GROUP,
    INVITE_MEMBER,
    VOICE_SERVICE,
    SCAN;

    /**
     * Built once at class initialisation from values(), so it follows declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
