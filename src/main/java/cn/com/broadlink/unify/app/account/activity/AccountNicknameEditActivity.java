/*
 * Lets the user change the account nickname and save it through the account service. Each time the
 * screen resumes, the field is refilled from the cached user info, and whenever the window gains
 * focus the soft keyboard opens on the field. A save button in the title bar is enabled only while
 * the trimmed text is non-empty. Saving rejects emoji with a toast, then calls modifyUserNickname
 * on an IO thread and handles the result on the main thread, with a progress dialog shown for the
 * length of the request and back() called on success.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import dagger.android.AndroidInjection;

public class AccountNicknameEditActivity extends TitleActivity {

    @BLViewInject(id = R.id.itv_nickname, hintKey = R.string.common_account_info_nickname)
    private BLInputTextView mITVNickName;

    /**
     * Set by AccountNicknameEditActivity_MembersInjector during AndroidInjection.inject. It is not
     * private because that injector, in the same package, writes the field directly.
     */
    protected BLAccountService mBLBlAccountService;

    /**
     * Created by addRightBtn in setListener. The content listener below toggles its enabled state
     * and colour.
     */
    private Button mSaveBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the account service before the views are set up
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_account_nick_name_edit);

        setTitle(BLMultiResourceFactory.text(R.string.common_account_info_nickname));
        setBackBlackVisible();

        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so any unsaved edit is replaced by the cached
        // nickname when the screen comes back.
        initView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fires on every focus gain, so the keyboard also reopens when focus returns to the
        // window, for example after the progress dialog closes.
        if (hasFocus) BLKeyboardUtils.showSoftInput(mITVNickName.getEditText());
    }

    private void initView() {
        mITVNickName.setText(BLAccountCacheHelper.userInfo().getUserNickName());
    }

    private void setListener() {
        mSaveBtn = addRightBtn(R.string.common_general_button_save, getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                saveName();
            }
        });

        mITVNickName.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasContent) {
                // The hasContent flag is ignored and the trimmed text decides instead, so a name of
                // only spaces, like "   ", leaves save disabled.
                boolean save = mITVNickName.getText().trim().length() > 0;
                mSaveBtn.setEnabled(save);
                mSaveBtn.setTextColor(getResources().getColor(save ? R.color.theme_normal : R.color.text_disable));
            }
        });
    }

    /**
     * The emoji check comes before the empty check. A blank entry such as "   " trims to "", so it
     * gets neither a toast nor a request.
     */
    private void saveName() {
        String name = mITVNickName.getText().trim();
        if (BLRegexUtils.isEmoji(name)) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_username_sticker_tips));
        } else if (!TextUtils.isEmpty(name)) {
            saveNickName(mITVNickName.getText().trim());
        }
    }

    /**
     * The dialog is created in onSubscribe and dismissed in onComplete. onNext decides between
     * closing the screen and showing the server's error message.
     */
    private void saveNickName(final String name) {
        mBLBlAccountService
                .modifyUserNickname(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    // Held per subscription, so each save has its own dialog.
                    BLProgressDialog progressDialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        progressDialog = BLProgressDialog.createDialog(AccountNicknameEditActivity.this);
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(BLBaseResult value) {
                        if (value != null && value.succeed()) {
                            back();
                        } else {
                            BLHttpErrCodeMsgUtils.errorMsgShow(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegating to onComplete makes sure a thrown error still dismisses the
                        // dialog. No message is shown on this path; error messages come only from
                        // a failed result in onNext.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }
                });
    }
}
