/*
 * Fetches the family list from the server and passes it to two subclass hooks. An empty list goes
 * to toCreateFamilyActivity, and a non-empty one goes to familyDataListDownLoad along with the
 * caller's current family. On any failure, the list stored in the local family database is used
 * instead, with no current family. A progress dialog, if one is given, is shown on subscribe and
 * dismissed at the end, but only while the presenter's view is attached.
 */
package cn.com.broadlink.unify.app.main.presenter.helper;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class AFamilyListLoadHelper {

    /**
     * Receives the family list to load and the family to treat as current. currFamilyInfo is null
     * whenever the list came from the local database.
     */
    abstract public void familyDataListDownLoad(List<BLFamilyInfo> familyLists, BLFamilyInfo currFamilyInfo);

    abstract public void toCreateFamilyActivity();

    private final BLFamilyDataManager mFamilyDataManager;

    public AFamilyListLoadHelper(BLFamilyDataManager familyDataManagerImpl) {
        mFamilyDataManager = familyDataManagerImpl;
    }

    public void loadFamilyDataList(final BLProgressDialog progressDialog, final BLFamilyInfo currFamilyInfo,
                                   final IBasePresenter<? extends IBaseMvpView> iBasePresenter) {
        mFamilyDataManager.familyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataFamilyList>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null && iBasePresenter != null && iBasePresenter.isViewAttached()) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DataFamilyList> value) {
                        if (value != null && value.isSuccess()) {
                            // A successful result that carries no DataFamilyList calls neither
                            // hook.
                            if (value.dataInfo(DataFamilyList.class) != null) {
                                List<BLFamilyInfo> familyList = value.dataInfo(DataFamilyList.class).getFamilyList();
                                if (familyList.isEmpty()) {
                                    toCreateFamilyActivity();
                                } else {
                                    familyDataListDownLoad(familyList,currFamilyInfo);
                                }
                            }
                        } else {
                            // A null or unsuccessful result takes the same path as a network error
                            // and falls back to the local list.
                            onError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed first, because an Rx error ends the stream
                        // without onComplete. The local list is then passed on even when it is
                        // empty, so toCreateFamilyActivity is never reached on this path.
                        onComplete();
                        //直接本地取家庭列表
                        List<BLFamilyInfo> familyList = mFamilyDataManager.getFamilyDBHelper().getFamilyList();
                        familyDataListDownLoad(familyList, null);
                        BLLogUtils.e("loadFamilyDataList_error" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null && iBasePresenter != null && iBasePresenter.isViewAttached()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }
}
