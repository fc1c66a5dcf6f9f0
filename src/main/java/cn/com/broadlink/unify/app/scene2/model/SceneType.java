/*
 * Names four scene kinds, covering get-up and sleep for air conditioners and for heat pumps. It
 * also offers their Kotlin-style entries list in declaration order.
 */
package cn.com.broadlink.unify.app.scene2.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SceneType {
    AIR_CONDITIONER_GET_UP, AIR_CONDITIONER_SLEEP, HEAT_PUMP_GET_UP, HEAT_PUMP_SLEEP;

    /**
     * Built once from values(), so getEntries returns the same list each time instead of a fresh
     * array copy; index 0 is AIR_CONDITIONER_GET_UP.
     */
    private static final EnumEntries<SceneType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SceneType> getEntries() {
        return entries;
    }
}
