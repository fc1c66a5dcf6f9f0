/*
 * Receives the Smart Config list built by SmartConfigDeviceListPresenter: updateList on each
 * rebuild, and configFinish when configuration ends.
 */
package cn.com.broadlink.unify.app.product.view;

import cn.com.broadlink.unify.app.product.view.adapter.SmartConfigDeviceListAdapter;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

public interface ISmartConfigDeviceListView extends IBaseMvpView {

    void updateList(List<SmartConfigDeviceListAdapter.Item> list);

    void configFinish();
}
