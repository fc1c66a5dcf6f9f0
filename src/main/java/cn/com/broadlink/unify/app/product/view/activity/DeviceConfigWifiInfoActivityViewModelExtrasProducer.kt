package cn.com.broadlink.unify.app.product.view.activity

import e.q_2
import e9.a_2
import m4.c

class DeviceConfigWifiInfoActivityViewModelExtrasProducer(
    val extrasProducer: a_2<c>?,
    private val viewModels: q_2
) : a_2<c> {

    override fun invoke(): c {
        // Without a supplied producer, the default creation extras are used instead.
        return extrasProducer?.invoke() ?: viewModels.defaultViewModelCreationExtras
    }
}
