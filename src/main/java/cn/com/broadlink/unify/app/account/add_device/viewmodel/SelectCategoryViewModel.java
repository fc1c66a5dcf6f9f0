/*
 * Builds the device categories offered for selection by walking every DeviceCategoryType constant
 * and keeping those whose type code is not 0.
 */
package cn.com.broadlink.unify.app.account.add_device.viewmodel;

import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SelectCategoryViewModel extends BaseViewModel {

    public final List<DeviceCategoryType> getSelectCategoryList() {
        DeviceCategoryType[] values = DeviceCategoryType.values();
        Collection data = new ArrayList();
        DeviceCategoryType[] types = values;
        int count = values.length;

        for(int i = 0; i < count; ++i) {
            DeviceCategoryType type = types[i];
            boolean hasType;
             // A type code of 0 drops the constant; any other value, negative included, keeps it,
             // and enum declaration order is preserved.
             if(type.getType() != 0) {
                hasType = true;
            } else {
                hasType = false;
            }

            if(hasType) {
                data.add(type);
            }
        }

        // A new list is built on each call; if every constant has type 0 the result is empty.
        return CollectionsKt.toList(data);
    }
}
