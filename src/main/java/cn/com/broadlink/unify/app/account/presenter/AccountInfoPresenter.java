/*
 * Loads the signed-in user's profile and contact details and uploads a new avatar. Each request
 * goes through the account service on an RxJava io thread, and its result is delivered on the
 * Android main thread. Every callback checks that the view is still attached before touching it,
 * so a screen that has closed gets no callbacks. getUserInfo also writes the returned icon path
 * and nickname into the shared account cache before telling the view, so code reading that cache
 * sees the new values.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.account.view.IAccountInfoView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class AccountInfoPresenter extends IBasePresenter<IAccountInfoView> {

    protected BLAccountService mIAccountService;

    public AccountInfoPresenter(BLAccountService iAccountService) {
        mIAccountService = iAccountService;
    }

    public void getUserInfo() {

        // The service takes a list, so the single cached user id is wrapped in a one-element list,
        // and the answer is read back from index 0.
        ArrayList<String> userIds = new ArrayList<>();
        userIds.add(BLAccountCacheHelper.userInfo().getUserId());

        mIAccountService.getUserInfo(userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLGetUserInfoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BLGetUserInfoResult result) {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (result != null) {
                            // A successful status alone is not enough. An absent or empty info
                            // list falls to the error branch, because get(0) needs at least one
                            // entry.
                            if (result.succeed() && result.getInfo() != null && !result.getInfo().isEmpty()) {
                                BLGetUserInfoResult.UserInfo userInfo = result.getInfo().get(0);

                                BLAccountCacheHelper.userInfo().setUserIconPath(userInfo.getIcon());
                                BLAccountCacheHelper.userInfo().setUserNickName(userInfo.getNickname());

                                getMvpView().onGetUserInfoSucc();
                            } else {
                                // -1008: login session is no longer valid
                                if (result.getError() == -1008) {
                                    getMvpView().loginSessionInval();

                                } else {
                                    // Calls this observer's own onError directly, so every failure
                                    // except the session one reaches the view through the same
                                    // onGetInfoError path as a thrown exception.
                                    onError(null);
                                }
                            }
                        } else {
                            // A null result is handled as a generic failure, the same way.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onGetInfoError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getUserPhoneAndEmail() {

        mIAccountService.getUserPhoneAndEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLGetUserPhoneAndEmailResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BLGetUserPhoneAndEmailResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The result is passed on unchecked, so the view also receives failed
                        // results and must inspect the status itself.
                        getMvpView().onGetPhoneAndEmailSucc(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onGetInfoError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void updateUserIcon(String iconFile) {
        // The path string is wrapped in a File exactly as given, with no existence check here.
        mIAccountService.modifyUserIcon(new File(iconFile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLModifyUserIconResult>() {
                    // Evaluated when the observer is constructed, before subscribe runs, so the
                    // dialog comes from the view that is current at that moment. It is null when
                    // no view is attached.
                    BLProgressDialog progressDialog = isViewAttached()? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != progressDialog && isViewAttached()) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLModifyUserIconResult result) {
                        if (isViewAttached()) {
                            getMvpView().onModifyUserIconResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reuses onComplete to dismiss the dialog, then reports a null result, so
                        // the view handles failure through the same onModifyUserIconResult
                        // callback as success.
                        onComplete();
                        if (isViewAttached()) {
                            getMvpView().onModifyUserIconResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Success (after onNext) and failure (via onError) both end here, so the
                        // dialog shown in onSubscribe is dismissed on either path while a view is
                        // attached.
                        if (null != progressDialog && isViewAttached()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

}
