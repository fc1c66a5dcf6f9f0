/*
 * Lists five more-menu entries, from ADD_DEVICE to SCAN, and exposes them through getEntries() as
 * an EnumEntries list built once from values().
 */
package cn.com.broadlink.unify.app.device.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MoreMenuType {

    ADD_DEVICE,
    CREATE_GROUP,
    INVITE_MEMBER,
    VOICE_SERVICE,
    SCAN;

    private static final EnumEntries<MoreMenuType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MoreMenuType> getEntries() {
        return $ENTRIES;
    }

}
