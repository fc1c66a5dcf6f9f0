/*
 * Runs two member actions for a member settings view: removing a member from a family and handing
 * the admin role to another user. Each request runs on an io thread, reports to the view on the
 * main thread, and shows the view's progress dialog from subscription until the stream ends or
 * fails. Only adminTransfer shows an error message on failure; deleteMember's failures close the
 * dialog without any message.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IFamilyMemberSetMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.ParamDeleteFamilyMember;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FamilyMemberSetPresenter extends IBasePresenter<IFamilyMemberSetMvpView> {

    private BLFamilyDataManager mFamilyDataManager;

    public FamilyMemberSetPresenter(BLFamilyDataManager familyDataManager) {
        mFamilyDataManager = familyDataManager;
    }

    /**
     * On success the view gets onMemberDeleteSuccess with the same userid that was sent.
     */
    public void deleteMember(final String familyId, final String userid) {
        ParamDeleteFamilyMember params = new ParamDeleteFamilyMember();
        // The request object's own list is filled in place with the single user id.
        params.getFamilymember()
              .add(userid);
        mFamilyDataManager.deleteFamilyMember(familyId, params)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Observer<BaseDataResult>() {
                              BLProgressDialog progressDialog;

                              {
                                  // The dialog is fetched when the observer is built, so it is
                                  // shown only if a view was attached at that moment.
                                  if (isViewAttached()) {
                                      progressDialog = getMvpView().progressDialog();
                                  }
                              }

                              @Override
                              public void onSubscribe(final Disposable d) {
                                  if (progressDialog != null) {
                                      progressDialog.show();
                                  }
                              }

                              @Override
                              public void onNext(final BaseDataResult result) {
                                  // Attachment is checked before the result, so a detached view
                                  // receives nothing even when the delete succeeded.
                                  if (!isViewAttached()) {
                                      return;
                                  }
                                  if (result == null || !result.isSuccess()) {
                                      return;
                                  }
                                  getMvpView().onMemberDeleteSuccess(userid);
                              }

                              @Override
                              public void onError(final Throwable e) {
                                  // Failures only close the dialog; the view gets no delete
                                  // callback.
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
     * Asks for userid to become the family admin; success calls onAdminTransferSuccess, while a
     * failed result and a thrown error both end in the same error message and dialog dismissal.
     */
    public void adminTransfer(final String familyId, final String userid) {
        mFamilyDataManager.adminTransfer(familyId, userid)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Observer<BaseResult>() {
                              BLProgressDialog progressDialog;

                              {
                                  if (isViewAttached()) {
                                      progressDialog = getMvpView().progressDialog();
                                  }
                              }

                              @Override
                              public void onSubscribe(final Disposable d) {
                                  if (progressDialog != null) {
                                      progressDialog.show();
                                  }
                              }

                              @Override
                              public void onNext(final BaseResult result) {
                                  if (!isViewAttached()) {
                                      return;
                                  }
                                  if (result == null || !result.isSuccess()) {
                                      // A non-success result is treated as an error with no
                                      // throwable, so it shares the message and dismissal path.
                                      onError(null);
                                      return;
                                  }
                                  getMvpView().onAdminTransferSuccess();
                              }

                              @Override
                              public void onError(final Throwable e) {
                                  // The message helper is given a null result rather than the
                                  // response or the throwable, so no detail of the cause reaches
                                  // it.
                                  BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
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
