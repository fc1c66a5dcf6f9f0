package cn.com.broadlink.unify.app.product.view;

import java.util.List;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;

/** Callbacks of the device category list: the categories, or that none could be loaded. */
public interface ISelectCategoryView extends IBaseMvpView {

    void loadCategorySuccess(List<CategoryInfo> categories);

    void loadCategoryFail();
}
