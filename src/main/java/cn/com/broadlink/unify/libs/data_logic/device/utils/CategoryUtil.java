/*
 * Holds a category id and a DeviceCategoryType as mutable public static fields shared across the
 * process; the type starts as Default.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType;

public final class CategoryUtil {
    public static String CATEGORY_ID = "";
    public static DeviceCategoryType CATEGORY_TYPE = DeviceCategoryType.Default;

    private CategoryUtil() {
    }

    public static final CategoryUtil INSTANCE = new CategoryUtil();
}
