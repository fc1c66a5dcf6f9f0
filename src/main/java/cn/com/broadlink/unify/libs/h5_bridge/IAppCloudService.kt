/*
 * Declares one suspend request call that takes a whole URL. The nested Creator builds the
 * implementation from an AppServiceRetrofitFactory that carries the given download progress
 * listener.
 */
package cn.com.broadlink.unify.libs.h5_bridge

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.tool.libs.common.rxjava.IDownloadProgressListener

import ia.j0_2

import ib.q0_2

import mb.f_2
import mb.y_2

interface IAppCloudServiceKt {

    @f_2
    suspend fun request(@y_2 url: String): q0_2<j0_2>

    object Creator {
        fun newService(listener: IDownloadProgressListener?): IAppCloudServiceKt {
            val appServiceRetrofitFactory = AppServiceRetrofitFactory()
            // The listener may be null. It is set on the factory before the service object is
            // built from it.
            appServiceRetrofitFactory.setDownloadProgressListener(listener)
            return appServiceRetrofitFactory.getGsonConvert().b(IAppCloudServiceKt::class.java)
        }
    }

}
