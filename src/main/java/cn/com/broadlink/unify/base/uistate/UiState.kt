package cn.com.broadlink.unify.base.uistate

/**
 * Load state for the UI: Loading, then Success with the data or Error with the throwable.
 */
sealed class UiState<out T> {

    /**
     * 加载中
     */
    object Loading : UiState<Nothing>()

    /**
     * 加载成功
     */
    data class Success<out T>(val data: T) : UiState<T>()

    /**
     * 加载出错
     */
    data class Error(val throwable: Throwable) : UiState<Nothing>()
}
