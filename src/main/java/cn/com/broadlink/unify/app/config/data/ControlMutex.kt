/*
 * Wraps a list of ControlItem entries as one control mutex group.
 */
package cn.com.broadlink.unify.app.config.data

data class ControlMutex(
    val control: List<ControlItem>
)
