/*
 * Singleton family events posted through GlobalEventBus; neither case carries data.
 */
package cn.com.broadlink.unify.libs.data_logic.app.event

sealed class FamilyEvent {
    object SwitchLastFamily : FamilyEvent()
    object RefreshCurrentFamilyAllDevice : FamilyEvent()
}
