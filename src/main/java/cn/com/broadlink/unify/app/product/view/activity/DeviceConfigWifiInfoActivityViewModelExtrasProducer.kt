/*
 * Yields the CreationExtras used to build a ViewModel, preferring a producer passed in by the
 * caller over the activity's own.
 */
package cn.com.broadlink.unify.app.product.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DeviceConfigWifiInfoActivityViewModelExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    private val viewModels: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Only a null producer falls back to the activity's default extras.
        return extrasProducer?.invoke() ?: viewModels.defaultViewModelCreationExtras
    }
}
