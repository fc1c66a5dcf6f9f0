/*
 * Two outcomes, each tagged with a nullable familyId; only Error also carries a message.
 */
package cn.com.broadlink.unify.app.main.viewmodel.event

sealed class DownEndpointListDataState {
    data class Success(val familyId: String?) : DownEndpointListDataState()
    data class Error(val familyId: String?, val message: String) : DownEndpointListDataState()
}
