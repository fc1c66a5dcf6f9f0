/*
 * Declares how product catalogue data is stored and read back: whole lists of categories and hot
 * products, product lists per category id, and single products by pid.
 */
package cn.com.broadlink.unify.libs.data_logic.product.cache;

import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.List;

public interface IProductDataCacheProvider {


    void cacheHotProductAndCategoryList(List<ProductInfo> hotProductList, List<CategoryInfo> categoryList);

    void cacheCategoryList(List<CategoryInfo> data);

    void cacheCategoryProductList(String categoryId, List<ProductInfo> data);

    void cacheProductInfo(ProductInfo data);

    List<CategoryInfo> categoryList();

    List<ProductInfo> hotProductList();

    /**
     * Looks up one product by pid, as distinct from the per-category lists.
     */
    ProductInfo productInfo(String pid);

    List<ProductInfo> productList(String categoryId);

}
