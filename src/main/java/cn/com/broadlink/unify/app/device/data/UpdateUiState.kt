/*
 * States an update flow can report: idle, initializing, an uploaded version with its content,
 * progress, success with a target version, or failure.
 */
package cn.com.broadlink.unify.app.device.data

sealed interface UpdateUiState {
    object Idle: UpdateUiState

    object Initializing: UpdateUiState

    data class UploadSuccess(val uploadVersion: String, val uploadContent: String): UpdateUiState

    data class UpdateLoading(val progress: Int): UpdateUiState

    data class Success(val targetVersion: String): UpdateUiState

    /**
     * errorMsg defaults to null, so Failed() is valid when no message is available.
     */
    data class Failed(val errorMsg: String? = null): UpdateUiState
}
