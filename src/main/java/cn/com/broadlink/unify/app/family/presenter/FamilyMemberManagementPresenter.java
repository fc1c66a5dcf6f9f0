/*
 * Loads a family's member list and the account details of its members for a member management
 * view, delivering both on the main thread. queryFamilyMemberList fetches members on an io thread
 * and reorders them so the family master comes first. getUserInfo and loadUsersInfo take a member
 * list and request details for every member id. The last successful details response is cached in
 * a map keyed by user id, and getUserInfo answers from that cache once it exists.
 */
package cn.com.broadlink.unify.app.family.presenter;

import android.text.TextUtils;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.account.result.BLGetUserInfoResult.UserInfo;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IFamilyMemberManagementMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList.FamilyMember;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class FamilyMemberManagementPresenter extends IBasePresenter<IFamilyMemberManagementMvpView> {

    private BLFamilyDataManager mBLFamilyDataManager;
    private BLAccountService    mAccountService;
    /**
     * User id to details, null until the first successful details response; each later success
     * replaces it with a fresh map rather than merging into it.
     */
    private HashMap<String, UserInfo> mUserInfoHashMap;

    public FamilyMemberManagementPresenter(BLFamilyDataManager manager, BLAccountService service) {
        mBLFamilyDataManager = manager;
        mAccountService = service;
    }

    /**
     * The view is called back from onComplete, which onError also routes to, so it hears about
     * both success and failure through onLoadFamilyMemberComplete.
     */
    public void queryFamilyMemberList(final BLFamilyInfo familyInfo) {
        mBLFamilyDataManager.getFamilyMember(familyInfo.getFamilyId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult<DataFamilyMemberList>>() {

            // Stays null unless onNext receives a successful result while the view is attached, so
            // in every other case onComplete hands null to the view.
            ArrayList<FamilyMember> mFamilymember;

            @Override
            public void onSubscribe(final Disposable d) {

            }

            @Override
            public void onNext(final BaseDataResult<DataFamilyMemberList> result) {
                if (result == null || !result.isSuccess()) {
                    return;
                }
                if (!isViewAttached()) {
                    return;
                }
                mFamilymember = (ArrayList<FamilyMember>) result.dataInfo(DataFamilyMemberList.class)
                                      .getFamilymember();
                // Move the family master to the top of the list
                for (FamilyMember member : mFamilymember) {
                    if (member.getUserid()
                              .equals(familyInfo.getMaster())) {
                        // Returning right after the remove and insert ends the for-each before its
                        // iterator touches the changed list; e.g. members [B, M, C] with master M
                        // become [M, B, C]. If no user id matches the master, the order is left as
                        // received.
                        mFamilymember.remove(member);
                        mFamilymember.add(0, member);
                        return;
                    }
                }
            }

            @Override
            public void onError(final Throwable e) {
                // Errors reuse the completion path so the view still gets its callback, with null
                // if no successful result arrived first.
                onComplete();
            }

            @Override
            public void onComplete() {
                // The view can detach while the request runs, so it is checked before calling
                // back.
                if (getMvpView() != null) {
                    getMvpView().onLoadFamilyMemberComplete(mFamilymember);
                }
            }
        });
    }

    /**
     * With no cache yet, loads details for the members plus userid behind a progress dialog and
     * answers when they arrive. With a cache, answers at once; if userid is not in it the view
     * gets null, and the cache is not refreshed.
     */
    public void getUserInfo(String userid, ArrayList<FamilyMember> familymember) {
        if (mUserInfoHashMap == null) {
            loadUsersInfo(true, userid, familymember);
        } else {
            getMvpView().onGetUserInfoSuccess(mUserInfoHashMap.get(userid));
        }

    }

    /**
     * Bulk load without a dialog; with no userid the whole map goes to onLoadUserInfoSuccess.
     */
    public void loadUsersInfo(ArrayList<FamilyMember> familymember) {
        loadUsersInfo(false, null, familymember);
    }

    /**
     * Builds the id list, requests details, rebuilds the cache and routes by userid: a null or
     * empty userid sends the whole map to onLoadUserInfoSuccess, otherwise only that user's entry
     * goes to onGetUserInfoSuccess.
     */
    public void loadUsersInfo(final boolean showLoading, final String userid, ArrayList<FamilyMember> familymember) {

        final ArrayList<String> userids = new ArrayList<>();
        if (familymember != null) {
            for (FamilyMember member : familymember) {
                userids.add(member.getUserid());
            }
        }
        // userid is appended only if it is not already a member, e.g. members [A, B] with userid C
        // request [A, B, C], and with userid A request [A, B]. Repeated ids within the member list
        // itself are kept.
        if (userid != null && !userids.contains(userid)) {
            userids.add(userid);
        }
        mAccountService.getUserInfo(userids)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new Observer<BLGetUserInfoResult>() {

                                      // Fetched in the initializer, which runs when the observer
                                      // is built just before subscribe, so a dialog exists only if
                                      // showLoading is set and a view is attached at that moment;
                                      // onSubscribe shows it and onComplete dismisses it.
                                      BLProgressDialog progressDialog;

                                      {
                                          if (isViewAttached() && showLoading) {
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
                                      public void onNext(final BLGetUserInfoResult result) {
                                          if (result == null || !result.succeed()) {
                                              return;
                                          }
                                          if (!isViewAttached()) {
                                              return;
                                          }
                                          // Null entries are skipped, and if two entries share a
                                          // user id the later one overwrites the earlier.
                                          mUserInfoHashMap = new HashMap<>();
                                          for (UserInfo info : result.getInfo()) {
                                              if (info != null) {
                                                  mUserInfoHashMap.put(info.getUserid(), info);
                                              }
                                          }
                                          if (TextUtils.isEmpty(userid)) {
                                              getMvpView().onLoadUserInfoSuccess(mUserInfoHashMap);
                                          } else {
                                              getMvpView().onGetUserInfoSuccess(mUserInfoHashMap.get(userid));
                                          }
                                      }

                                      @Override
                                      public void onError(final Throwable e) {
                                          // Sending errors to onComplete dismisses the dialog on
                                          // failure too; the view gets no error callback.
                                          onComplete();
                                      }

                                      @Override
                                      public void onComplete() {
                                          if (progressDialog != null) {
                                              progressDialog.dismiss();
                                          }
                                      }
                                  }

                       );
    }
}
