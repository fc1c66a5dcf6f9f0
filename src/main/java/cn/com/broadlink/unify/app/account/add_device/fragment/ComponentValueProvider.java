/*
 * Deferred value supplier: invoke runs one of four static methods on the component it holds,
 * picked by an index set at construction, and returns that method's result.
 */
package cn.com.broadlink.unify.app.account.add_device.fragment;

import android.content.ComponentCallbacks;

import cn.com.broadlink.unify.app.main.service.BLCopyAssetUIService;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneHeatDetailActivity;

public final class ComponentValueProvider implements v5.a_2 {

    /**
     * 0 calls NearByDeviceFragment.loadData, 1 BLCopyAssetUIService.progress, 2
     * SceneAirDetailActivity.openDeviceH5Page, and any other value
     * SceneHeatDetailActivity.openDeviceH5.
     */
    public final int index;
    public final ComponentCallbacks owner;

    public ComponentValueProvider(ComponentCallbacks owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Each branch casts owner to its own type, so the owner must match the index or invoke
        // throws ClassCastException.
        switch (index) {
            case 0:
                return NearByDeviceFragment.loadData((NearByDeviceFragment) owner);
            case 1:
                return BLCopyAssetUIService.progress((BLCopyAssetUIService) owner);
            case 2:
                return SceneAirDetailActivity.openDeviceH5Page((SceneAirDetailActivity) owner);
            default:
                return SceneHeatDetailActivity.openDeviceH5((SceneHeatDetailActivity) owner);
        }
    }
}
