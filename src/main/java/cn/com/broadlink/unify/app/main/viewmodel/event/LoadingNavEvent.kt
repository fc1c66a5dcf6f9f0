/*
 * Four data-free navigation targets, each an object, so every use shares one instance.
 */
package cn.com.broadlink.unify.app.main.viewmodel.event

sealed class LoadingNavEvent {
    object ToAppActivate : LoadingNavEvent()
    object ToAccountLogin : LoadingNavEvent()
    object ToServerSelect : LoadingNavEvent()
    object ToHome : LoadingNavEvent()
}
