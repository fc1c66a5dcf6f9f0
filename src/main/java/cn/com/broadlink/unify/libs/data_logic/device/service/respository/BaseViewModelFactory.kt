/*
 * Lets ViewModelProvider build a ViewModel from a caller-supplied lambda, so constructor arguments
 * can be passed in.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.respository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// 自定义ViewModel大工厂
class BaseViewModelFactory<T : Any> constructor(private val creator: () -> T) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        val viewModel = creator()
        // The creator runs before the type check, so a mismatched instance is built and then
        // rejected with IllegalArgumentException.
        if (modelClass.isInstance(viewModel)) {
            return viewModel as VM
        }
        throw IllegalArgumentException("Unknown ViewModel class " + modelClass.name)
    }
}
