/*
 * Edits an endpoint's name, room, group or full attribute set through the data manager on an IO
 * thread. Name, room and group edits first refuse a change whose name would clash, as decided by
 * BLEndpointNameFactory. Each request shows the view's progress dialog on subscribe, passes the
 * BaseDataResult to modifyInfoResult tagged with its Act on the main thread, and dismisses the
 * dialog on completion or error. Clashes are reported through endpointNameExist, with the clashing
 * groups for a room move and null otherwise.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.device.view.IDeviceInfoModifyMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointGroupTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoModifyPresenter extends IBasePresenter<IDeviceInfoModifyMvpView> {

    /**
     * Sends the edit requests and answers endpointInfo lookups.
     */
    private BLEndpointDataManager mBLEndpointDataManager;
    /**
     * Decides whether a name is already taken; used by the name, room and group edits.
     */
    private BLEndpointNameFactory mEndpointNameFactory;

    public DeviceInfoModifyPresenter(BLEndpointDataManager dataManager,
            BLEndpointNameFactory endpointNameFactory) {
        mBLEndpointDataManager = dataManager;
        mEndpointNameFactory = endpointNameFactory;
    }

    /**
     * Synchronous lookup in the data manager on the caller's thread.
     */
    public BLEndpointInfo endpointInfo(String endpointId) {
        return mBLEndpointDataManager.endpointInfo(endpointId);
    }

    /**
     * name 与房间内名称重复不让修改
     */
    public void modifyName(BLEndpointInfo endpointInfo, String name) {

        // The clash check gets the endpoint id, its current room and the new name; with a clash
        // and an attached view, the view is told and no request is sent.
        if (mEndpointNameFactory.existName(endpointInfo.getEndpointId(), endpointInfo.getRoomId(), name)){
            if (isViewAttached()) {
                getMvpView().endpointNameExist(null);
                return;
            }
        }

        mBLEndpointDataManager.modifyEndpointName(endpointInfo.getEndpointId(), name)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Observer<BaseDataResult>() {

                                  // The dialog is fetched once, when the observer is created at
                                  // subscribe time, so it can still be dismissed after the view
                                  // detaches.
                                  BLProgressDialog progressDialog = isViewAttached() ?
                                                                            getMvpView().progressDialog() : null;

                                  @Override
                                  public void onSubscribe(Disposable d) {
                                      if (progressDialog != null) {
                                          progressDialog
                                                  .setMessage(BLMultiResourceFactory.text(R.string.common_general_saving));
                                          progressDialog.show();
                                      }
                                  }

                                  @Override
                                  public void onNext(BaseDataResult dataResult) {
                                      if (isViewAttached()) {
                                          getMvpView().modifyInfoResult(IDeviceInfoModifyMvpView.Act.MODIFY_NAME, dataResult);
                                      }
                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      // onError reuses onComplete only to dismiss the dialog; the
                                      // view gets no modifyInfoResult for a failed request.
                                      onComplete();
                                  }

                                  @Override
                                  public void onComplete() {
                                      if (progressDialog != null) {
                                          progressDialog.dismiss();
                                      }
                                  }
                              });

    }

    /**
     * A room move clashes if the endpoint's friendly name or the name of any of its virtual group
     * devices already exists in the target room. E.g. an endpoint with two groups, one whose name
     * is taken there, sends that one group to endpointNameExist and no request.
     */
    public void modifyRoom(BLEndpointInfo endpointInfo, String room) {

        boolean existEndpointName = mEndpointNameFactory.existName(room,
                endpointInfo.getFriendlyName()
        );
        // A null group list means there are no groups to check, and groups with no virtual device
        // are skipped.
        List<BLDevGroupInfo> gList = EndpointGroupTools.parseGroupInfoList(endpointInfo
                .getVGroup());
        ArrayList<BLDevGroupInfo> existGroups = new ArrayList<>();
        if (gList != null) {
            for (BLDevGroupInfo blDevGroupInfo : gList) {
                if ((blDevGroupInfo.getVDevice() != null) && (mEndpointNameFactory
                        .existName(room, blDevGroupInfo.getVDevice()
                                .getName()))) {
                    existGroups.add(blDevGroupInfo);
                }
            }
        }
        // Either clash is enough to block the move; existGroups is empty when only the endpoint
        // name clashes.
        if (existEndpointName || (!existGroups.isEmpty())) {
            if (isViewAttached()) {
                getMvpView().endpointNameExist(existGroups);
                return;
            }
        }

        mBLEndpointDataManager.modifyEndpointRoom(endpointInfo.getEndpointId(), room)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Observer<BaseDataResult>() {

                                  BLProgressDialog progressDialog = isViewAttached() ?
                                                                            getMvpView().progressDialog() : null;

                                  @Override
                                  public void onSubscribe(Disposable d) {
                                      if (progressDialog != null) {
                                          progressDialog
                                                  .setMessage(BLMultiResourceFactory.text(R.string.common_general_saving));
                                          progressDialog.show();
                                      }
                                  }

                                  @Override
                                  public void onNext(BaseDataResult dataResult) {
                                      if (isViewAttached()) {
                                          getMvpView().modifyInfoResult(IDeviceInfoModifyMvpView.Act.MODIFY_ROOM, dataResult);
                                      }
                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      onComplete();
                                  }

                                  @Override
                                  public void onComplete() {
                                      if (progressDialog != null) {
                                          progressDialog.dismiss();
                                      }

                                  }
                              });
    }

    public void modifyGroup(List<BLProductProfileInfo.GroupInfo> productGroups,
            BLEndpointInfo endpointInfo, BLDevGroupInfo groupInfo) {

        // The group clash check also gets the product's groups and the group's params, and it
        // reads groupInfo.getVDevice().getName(), so groupInfo must carry a virtual device.
        if (mEndpointNameFactory.existGroupName(endpointInfo.getEndpointId(),endpointInfo.getRoomId(),groupInfo.getVDevice().getName(),productGroups,groupInfo
                .getParams())) {
            if (isViewAttached()) {
                getMvpView().endpointNameExist(null);
                return;
            }
        }
        // Builds the new vGroup string from the endpoint's current vGroup and the edited
        // groupInfo; the request sends this string.
        String vGroup = EndpointGroupTools.rePackageVGroup(endpointInfo.getVGroup(), groupInfo);

        mBLEndpointDataManager.modifyEndpointGroup(endpointInfo.getEndpointId(), vGroup)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Observer<BaseDataResult>() {

                                  BLProgressDialog progressDialog = isViewAttached() ?
                                                                            getMvpView().progressDialog() : null;

                                  @Override
                                  public void onSubscribe(Disposable d) {
                                      // No message is set here, so the dialog shows whatever text
                                      // it already has.
                                      if (progressDialog != null) {
                                          progressDialog.show();
                                      }
                                  }

                                  @Override
                                  public void onNext(BaseDataResult dataResult) {
                                      if (isViewAttached()) {
                                          getMvpView().modifyInfoResult(IDeviceInfoModifyMvpView.Act.MODIFY_GROUP, dataResult);
                                      }
                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      onComplete();
                                  }

                                  @Override
                                  public void onComplete() {
                                      if (progressDialog != null) {
                                          progressDialog.dismiss();
                                      }
                                  }
                              });
    }


    /**
     * Sends the whole endpoint with no name-clash check, unlike the name, room and group edits.
     */
    public void modifyEndpointAllAttrInfo(BLEndpointInfo endpointInfo) {
        mBLEndpointDataManager.modifyEndpointAllAttrInfo(endpointInfo)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Observer<BaseDataResult>() {

                                  BLProgressDialog progressDialog = isViewAttached() ?
                                                                            getMvpView().progressDialog() : null;

                                  @Override
                                  public void onSubscribe(Disposable d) {
                                      if (progressDialog != null) {
                                          progressDialog
                                                  .setMessage(BLMultiResourceFactory.text(R.string.common_general_saving));
                                          progressDialog.show();
                                      }
                                  }

                                  @Override
                                  public void onNext(BaseDataResult dataResult) {
                                      if (isViewAttached()) {
                                          // The MODIFY_ALL_ATTR tag lets the view tell this result
                                          // apart from the other edits.
                                          getMvpView()
                                                  .modifyInfoResult(IDeviceInfoModifyMvpView.Act.MODIFY_ALL_ATTR, dataResult);
                                      }
                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      onComplete();
                                  }

                                  @Override
                                  public void onComplete() {
                                      if (progressDialog != null) {
                                          progressDialog.dismiss();
                                      }
                                  }
                              });
    }
}
