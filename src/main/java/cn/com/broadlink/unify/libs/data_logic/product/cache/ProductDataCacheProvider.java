/*
 * Caches product catalogue data as base64-encoded JSON files under the app cache path, in a folder
 * built from a hash of the server base URL, the system language and the current family's country
 * code. A device switching server, language or family country therefore reads and writes a
 * different set of files. The cache... methods serialize with fastjson, encode and write; the
 * reader methods decode, parse and fall back to an empty list when the file is missing, empty or
 * unparsable. Single products are also held in a memory map keyed by pid, which is checked before
 * the file. One shared instance is handed out by getInstance.
 */
package cn.com.broadlink.unify.libs.data_logic.product.cache;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDataCacheProvider implements IProductDataCacheProvider {
    private static final String            TAG = "ProductDataCacheProvider";
    private static ProductDataCacheProvider mInstance;
    /**
     * Filled by productInfo on a file hit and by cacheProductInfo; entries are keyed by pid alone
     * and are never removed here.
     */
    private        HashMap<String, ProductInfo> mProductMap = new HashMap<>();


    private ProductDataCacheProvider() {

    }

    /**
     * Builds md5(baseUrl)/language/countryCode/ with a trailing separator, e.g. <hash>/en/86/.
     * Returns null when there is no current family; the path builders then append the text null in
     * its place.
     */
    private String baseFileName() {
        if (BLFamilyCacheHelper.curtFamilyInfo() != null) {
            StringBuilder filePath = new StringBuilder();
            String language = BLPhoneUtils.getSystemLanguage();
            filePath.append(BLEncryptUtils.md5HexStr(AppServiceFactory.getBaseUrl())).append(File.separator).append(language).append(File.separator).append(BLFamilyCacheHelper.curtFamilyInfo().getCountryCode()).append(File.separator);
            return filePath.toString();
        } else {
            return null;
        }
    }

    private String categoryFilePath() {
        StringBuilder filePath = new StringBuilder();
        filePath.append(LocalFileManager.CACHE_PATH).append(File.separator).append(baseFileName()).append("category.json");
        return filePath.toString();
    }

    /**
     * Double-checked lazy creation, so every caller shares one instance and one memory map.
     */
    public static ProductDataCacheProvider getInstance() {
        if (mInstance == null) {
            synchronized (ProductDataCacheProvider.class) {
                if (mInstance == null) {
                    mInstance = new ProductDataCacheProvider();
                }
            }
        }
        return mInstance;
    }

    private String hotProductFilePath() {
        StringBuilder filePath = new StringBuilder();
        filePath.append(LocalFileManager.CACHE_PATH).append(File.separator).append(baseFileName()).append("hotProduct.json");
        return filePath.toString();
    }

    /**
     * Files hold base64 text, so content is decoded before it is handed to the JSON parser.
     */
    private String readFileContent(String path) {
        String content = BLFileIOUtils.readFile2String(path);
        content = BLEncryptUtils.base64decode(content);
        return content;
    }

    @Override
    public void cacheHotProductAndCategoryList(List<ProductInfo> hotProductList, List<CategoryInfo> categoryList) {
        // Each list is written only when non-null, so passing null for one leaves its existing
        // file untouched while the other is still updated.
        if (hotProductList != null) {
            writeFileContent(hotProductFilePath(), JSON.toJSONString(hotProductList));
        }
        if (categoryList != null) {
            writeFileContent(categoryFilePath(), JSON.toJSONString(categoryList));
        }
    }

    @Override
    public List<CategoryInfo> categoryList() {
        // Returns a new empty list rather than null when there is no content or parsing throws, so
        // callers can iterate the result directly.
        String content = readFileContent(categoryFilePath());
        try {
            if (!TextUtils.isEmpty(content)) {
                return JSON.parseArray(content, CategoryInfo.class);
            }
        } catch (Exception e) {
            BLLogUtils.e(TAG, e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    @Override
    public List<ProductInfo> hotProductList() {
        String content = readFileContent(hotProductFilePath());
        try {
            if (!TextUtils.isEmpty(content)) {
                return JSON.parseArray(content, ProductInfo.class);
            }
        } catch (Exception e) {
            BLLogUtils.e(TAG, e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    @Override
    public ProductInfo productInfo(String pid) {
        // Memory first; on a miss the file is read and a parsed product is remembered for later
        // calls. Returns null when neither source has the pid.
        ProductInfo productInfo = mProductMap.get(pid);
        if (productInfo == null) {
            String content = readFileContent(productFilePath(pid));
            try {
                if (!TextUtils.isEmpty(content)) {
                    productInfo = JSON.parseObject(content, ProductInfo.class);
                    mProductMap.put(pid, productInfo);
                }
            } catch (Exception e) {
                BLLogUtils.e(TAG, e.getMessage(), e);
            }
        }
        return productInfo;
    }

    @Override
    public List<ProductInfo> productList(String categoryId) {
        String content = readFileContent(productListFilePath(categoryId));
        try {
            if (!TextUtils.isEmpty(content)) {
                return JSON.parseArray(content, ProductInfo.class);
            }
        } catch (Exception e) {
            BLLogUtils.e(TAG, e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    private String productFilePath(String pid) {
        StringBuilder builder = new StringBuilder();
        builder.append(LocalFileManager.CACHE_PATH).append(File.separator).append(baseFileName()).append(pid).append(".json");
        return builder.toString();
    }

    private String productListFilePath(String categoryId) {
        StringBuilder builder = new StringBuilder();
        // The category id is glued straight to the suffix, e.g. id 12 gives 12product.json in the
        // same folder as the single-product files.
        builder.append(LocalFileManager.CACHE_PATH).append(File.separator).append(baseFileName()).append(categoryId).append("product.json");
        return builder.toString();
    }

    /**
     * Encodes before writing so the readers' base64 decode matches; the write result is returned,
     * but the cache methods ignore it.
     */
    private boolean writeFileContent(String filePath, String content) {
        content = BLEncryptUtils.base64Encode(content);
        return BLFileIOUtils.writeFileFromString(filePath, content);
    }

    @Override
    public void cacheCategoryList(List<CategoryInfo> data) {
        if (data != null) {
            writeFileContent(categoryFilePath(), JSON.toJSONString(data));
        }
    }

    @Override
    public void cacheCategoryProductList(String categoryId, List<ProductInfo> data) {
        // Unlike the other writers, data is not null-checked before it is serialized.
        writeFileContent(productListFilePath(categoryId), JSON.toJSONString(data));
    }

    @Override
    public void cacheProductInfo(ProductInfo data) {
        // data must be non-null, as getPid is called on it; the file is written before the memory
        // map is updated.
        writeFileContent(productFilePath(data.getPid()), JSON.toJSONString(data));
        mProductMap.put(data.getPid(), data);
    }
}
