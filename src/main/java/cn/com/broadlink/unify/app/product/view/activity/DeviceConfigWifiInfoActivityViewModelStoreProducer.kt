/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels held in that store are
 * scoped to that activity.
 */
package cn.com.broadlink.unify.app.product.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DeviceConfigWifiInfoActivityViewModelStoreProducer(
    private val viewModels: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return viewModels.viewModelStore
    }
}
