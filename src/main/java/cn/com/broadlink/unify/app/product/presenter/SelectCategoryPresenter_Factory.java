/*
 * Supplies SelectCategoryPresenter objects, which need no dependencies. create() returns one
 * shared factory, and each get() or newSelectCategoryPresenter() call builds a new presenter.
 */
package cn.com.broadlink.unify.app.product.presenter;

import javax.inject.Provider;

public final class SelectCategoryPresenter_Factory implements Provider<SelectCategoryPresenter> {
	private static final SelectCategoryPresenter_Factory INSTANCE = new SelectCategoryPresenter_Factory();

	@Override
	public SelectCategoryPresenter get() {
		return new SelectCategoryPresenter();
	}

	public static SelectCategoryPresenter_Factory create() {
		return INSTANCE;
	}

	public static SelectCategoryPresenter newSelectCategoryPresenter() {
		return new SelectCategoryPresenter();
	}
}
