/*
 * Sealed set of fixed control commands, each adding one named parameter with a fixed value to a
 * shared BLStdControlParam. Every applyTo appends the name to params and a one-element list
 * holding the value to vals, so the two lists stay aligned by index. Calling it twice on the same
 * param adds the entry twice.
 */
package cn.com.broadlink.unify.app.main.presenter

import cn.com.broadlink.sdk.data.controller.BLStdData
import cn.com.broadlink.sdk.param.controller.BLStdControlParam

sealed class ControlNeed {

    /**
     * Mutates the given param in place and returns the receiver object, not the param.
     */
    abstract fun applyTo(tlvParam: BLStdControlParam): ControlNeed

    object HumanSensation : ControlNeed() {
        override fun applyTo(tlvParam: BLStdControlParam): ControlNeed {
            tlvParam.params.add("human_sense")
            val value = BLStdData.Value<Any>()
            value.`val` = "05000000000000"
            tlvParam.vals.add(arrayListOf<BLStdData.Value<Any>>(value))
            return this
        }
    }

    object EightHeat : ControlNeed() {
        override fun applyTo(tlvParam: BLStdControlParam): ControlNeed {
            tlvParam.params.add("set_indoor_func4")
            val value = BLStdData.Value<Any>()
            value.`val` = "10"
            tlvParam.vals.add(arrayListOf<BLStdData.Value<Any>>(value))
            return this
        }
    }

    object Buzzing : ControlNeed() {
        override fun applyTo(tlvParam: BLStdControlParam): ControlNeed {
            tlvParam.params.add("set_indoor_func9")
            val value = BLStdData.Value<Any>()
            value.`val` = "18"
            tlvParam.vals.add(arrayListOf<BLStdData.Value<Any>>(value))
            return this
        }
    }
}
