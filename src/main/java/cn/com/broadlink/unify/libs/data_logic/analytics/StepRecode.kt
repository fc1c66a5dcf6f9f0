/*
 * One configuration step with start and end times and key points. Equality and hash use only
 * stepName, so a set keeps one record per step name.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics

data class StepRecode @JvmOverloads constructor(
    var stepName    : String? = null,
    var startTime   : String? = null,
    var endTime     : String? = null,
    var keyPoint    : MutableSet<KeyPoint>? = null,
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepRecode) return false
        return stepName == other.stepName
    }

    override fun hashCode(): Int {
        return stepName?.hashCode() ?: 0
    }
}
