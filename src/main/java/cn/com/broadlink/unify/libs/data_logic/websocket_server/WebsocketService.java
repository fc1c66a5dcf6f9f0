/*
 * Retrofit interface for the call that returns the relay server URLs. Creater builds an instance
 * through the app's AppServiceRetrofitFactory.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataServerUrlInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;

interface WebsocketService {
    
    /**
     * A POST with no body. The reply's data decodes to DataServerUrlInfo, whose URL list
     * WebSocketSnapshotService stores.
     */
    @POST("/appsync/apprelay/geturl")
    Observable<BaseDataResult<DataServerUrlInfo>> getServerUrls();
    
    class Creater {
        
        public static WebsocketService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory serviceRetrofitFactory = new AppServiceRetrofitFactory();
            // Error toasts are shown only when the first argument is true. Calling with no
            // arguments turns them off.
            serviceRetrofitFactory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return serviceRetrofitFactory.get().create(WebsocketService.class);
        }
        
    }
    
}
