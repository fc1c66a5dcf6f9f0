/*
 * Loads the product category list for the select-category view from up to three sources, in order.
 * A category list bundled in the app assets wins and ends the call. Otherwise any cached list is
 * shown at once and a network request follows; a successful result is cached and shown. A failure
 * reaches the view only when no cached list was shown.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.product.view.ISelectCategoryView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetCategoryResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetCategoryList;

import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryPresenter extends IBasePresenter<ISelectCategoryView> {

	/**
	 * Read or parse exceptions are logged and leave the empty list as the result, so a missing or
	 * bad asset falls through to the cache and network path.
	 */
	private List<CategoryInfo> assetsProductList() {
		List<CategoryInfo> list = new ArrayList<CategoryInfo>();
		try {
			String json = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), "config/i18n/category_list.json");
			if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(json)) {
				list = JSON.parseArray(json, CategoryInfo.class);
			}
		} catch (Exception e) {
			BLLogUtils.e(("assetsProductList"), e.getMessage(), e);
		}
		return list;
	}

	public void getCategoryList() {
		List<CategoryInfo> categoryLocal = assetsProductList();
		// A non-empty bundled list skips both the cache and the network request.
		if (!categoryLocal.isEmpty()) {
			getMvpView().loadCategorySuccess(categoryLocal);
			return;
		}
		final List<CategoryInfo> localList = ProductDataCacheProvider.getInstance().categoryList();
		// The cached list is shown before the request so the view has data while waiting.
		// localList is final so the observer below can test it.
		if (!localList.isEmpty()) {
			getMvpView().loadCategorySuccess(localList);
		}

		ParamGetCategoryList paramGetCategoryList = new ParamGetCategoryList();

		// defaultCountryCode, when not empty, takes the place of the current family's country
		// code.
		String countryCode = TextUtils.isEmpty(AppFunctionConfigs.defaultCountryCode)
			? BLFamilyCacheHelper.curtFamilyInfo().getCountryCode() : AppFunctionConfigs.defaultCountryCode;

		IProductService
			.Creater
			.newService(true)
			.productCategoryList(countryCode, paramGetCategoryList)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new DisposableObserver<GetCategoryResult>() {

				@Override
				public void onError(Throwable e) {
					// An error is shown only if no cached list was already shown; otherwise the
					// view keeps the cached data.
					if (isViewAttached() && localList.isEmpty()) {
						getMvpView().loadCategoryFail();
					}
				}

				@Override
				public void onNext(GetCategoryResult result) {
					if (isViewAttached()) {
						if (result != null && result.isSuccess()) {
							// The new list is cached before it is displayed, so the next call can
							// show it before its own request returns.
							ProductDataCacheProvider.getInstance().cacheCategoryList(result.getCategorylist());
							getMvpView().loadCategorySuccess(result.getCategorylist());
						} else if (localList.isEmpty()) {
							getMvpView().loadCategoryFail();
						}
					}
				}

				@Override
				public void onComplete() {

				}
			});
	}

}
