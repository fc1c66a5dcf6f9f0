/*
 * Supplies ProductApplianceListPresenter objects, which need no dependencies. create() hands out
 * one shared stateless factory, while get() and newProductApplianceListPresenter() each build a
 * new presenter.
 */
package cn.com.broadlink.unify.app.product.presenter;

import javax.inject.Provider;

public final class ProductApplianceListPresenter_Factory implements Provider<ProductApplianceListPresenter> {
	private static final ProductApplianceListPresenter_Factory INSTANCE = new ProductApplianceListPresenter_Factory();

	@Override
	public ProductApplianceListPresenter get() {
		return new ProductApplianceListPresenter();
	}

	public static ProductApplianceListPresenter_Factory create() {
		return INSTANCE;
	}

	public static ProductApplianceListPresenter newProductApplianceListPresenter() {
		return new ProductApplianceListPresenter();
	}
}
