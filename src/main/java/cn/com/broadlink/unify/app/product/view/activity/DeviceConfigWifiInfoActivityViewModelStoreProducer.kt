package cn.com.broadlink.unify.app.product.view.activity

import androidx.lifecycle.g1_2
import e.q_2
import e9.a_2

class DeviceConfigWifiInfoActivityViewModelStoreProducer(
    private val viewModels: q_2
) : a_2<g1_2> {

    /**
     * Reads the store on every call instead of caching it at construction.
     */
    override fun invoke(): g1_2 {
        return viewModels.viewModelStore
    }
}
