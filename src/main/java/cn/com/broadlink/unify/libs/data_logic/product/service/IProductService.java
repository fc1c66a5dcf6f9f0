/*
 * Declares the Retrofit endpoints of the product catalogue service, each returning an RxJava
 * Observable that the caller subscribes to. The country-scoped list calls take the country code as
 * a request header, while the serial-number lookup takes caller-built headers and a raw request
 * body. Creater builds a service instance whose error-toast behaviour is fixed when it is made.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.common.data.PhotoLibraryInfoResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetCategoryResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetProductListResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetCategoryList;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductList;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.SNResult;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Product catalogue calls: one product's details, the products and categories offered in a
 * country, the device icon library, and the product of a serial number (encrypted body).
 */
public interface IProductService {

    @POST("/appfront/v1/product/detail")
    Observable<ProductInfoResult> productDetail(@Body ParamGetProductDetail param);

    /**
     * The country code travels as a countryCode header, not in the body, for both the product and
     * category list calls.
     */
    @POST("/appfront/v1/product/list")
    Observable<GetProductListResult> productList(@Header("countryCode") String countryCode, @Body ParamGetProductList param);

    @POST("/appfront/v1/product/category/list")
    Observable<GetCategoryResult> productCategoryList(@Header("countryCode") String countryCode, @Body ParamGetCategoryList param);

    /**
     * The only GET call here; the type value goes into the query string.
     */
    @GET("/appfront/v1/product/imagelib")
    Observable<PhotoLibraryInfoResult> imageLib(@Query("type") String type);

    /**
     * The caller supplies the full header map and an already-built body, so no JSON conversion of
     * a parameter object happens for this call.
     */
    @POST("/appfront/v1/product/sn")
    Observable<SNResult> pidBySn(@HeaderMap HashMap<String, String> headers, @Body RequestBody body);

    /**
     * Every newService call builds a fresh factory, so the toast setting applies only to the
     * service returned by that call.
     */
    class Creater {
        /**
         * Only the first flag is read; none or false turns error toasts off.
         */
        public static IProductService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory retrofitFactory = new AppServiceRetrofitFactory();
            retrofitFactory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return retrofitFactory.get().create(IProductService.class);
        }
    }
}
