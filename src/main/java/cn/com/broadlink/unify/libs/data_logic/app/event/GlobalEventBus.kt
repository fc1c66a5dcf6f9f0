/*
 * Process-wide bus for family events: postFamilyChange emits on the main dispatcher, and
 * collectors of familyChangeEvent receive each event.
 */
package cn.com.broadlink.unify.libs.data_logic.app.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object GlobalEventBus {
    /**
     * Created with no replay or buffer, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val _familyChangeEvent = MutableSharedFlow<FamilyEvent>()
    val familyChangeEvent: SharedFlow<FamilyEvent> = _familyChangeEvent.asSharedFlow()

    fun postFamilyChange(event: FamilyEvent) {
        // Each post gets a new scope and coroutine, so the caller never waits while emit suspends.
        CoroutineScope(Dispatchers.Main).launch {
            _familyChangeEvent.emit(event)
        }
    }
}
