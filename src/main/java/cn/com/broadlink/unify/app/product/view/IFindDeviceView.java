/*
 * View contract for device discovery: it passes found items to a selection screen or routes to
 * Smart Config or AP setup.
 */
package cn.com.broadlink.unify.app.product.view;

import android.content.Context;
import android.os.Parcelable;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.ArrayList;

public interface IFindDeviceView extends IBaseMvpView {

    void toSelectDevice(ArrayList<Parcelable> list);

    void toSmartConfig();

    void toAPConfig();

    Context getContext();
}
