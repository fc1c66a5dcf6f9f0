/*
 * Holds one network-configuration log record with its timing, Wi-Fi details, errors and steps,
 * which ConfigNetLogHelper turns into JSON with Gson. The error and step sets start as null and
 * are created on first use.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics

import cn.com.broadlink.unify.libs.data_logic.analytics.error.ConfigError

data class ConfigNetLog(
    var configId    : String?           = null,
    var startTime   : String?           = null,
    var endTime     : String?           = null,
    var costTime    : Int?              = null,
    var basicInfo   : BasicInfo?        = null,
    var wifiInfoLog : WifiInfoLog?      = null,
    var apWifiInfoLog   : ApWifiInfoLog? = null,
    private var _configErrorList: MutableSet<ConfigError>? = null,
    var configEntrance: ConfigEntrance? = null,
    var step        : MutableSet<StepRecode>? = null,
    var addFamilyId : String? = null,
    var configResult : Boolean = false,
){
   /**
    * The getter creates and stores an empty set on first access, so callers always get a non-null
    * set they can add to.
    */
   val configErrorList: MutableSet<ConfigError>
       get() {
           if (_configErrorList == null) {
               _configErrorList = mutableSetOf()
           }
           return _configErrorList!!
       }

    fun addConfigError(error: ConfigError) {
        configErrorList.add(error)
    }


    /**
     * A null recode is ignored. Because StepRecode equality uses only stepName, a second recode
     * with an existing name is not added and the first one stays.
     */
    fun addStep(recode: StepRecode?) {
        recode ?: return
        if (step == null) {
            step = mutableSetOf()
        }
        step?.add(recode)
    }
}
