/*
 * Renames a family. The current name is prefilled with the cursor at its end and capped at 14
 * characters. A Save button in the title bar is recolored and enabled only while the trimmed text
 * is non-empty and has neither emoji nor special characters. Saving checks again and passes the
 * trimmed name with the family to the presenter's editName, and onModifySuccess returns RESULT_OK
 * to the caller.
 */
package cn.com.broadlink.unify.app.family.activity;

import dagger.android.AndroidInjection;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyInfoModifyMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class FamilyNameModifyActivity extends TitleActivity implements IFamilyInfoModifyMvpView {

    /**
     * Set by the members injector inside AndroidInjection.inject, before attachView uses it.
     */
    protected FamilyInfoModifyPresenter	mFamilyInfoModifyPresenter;

    @BLViewInject(id = R.id.itv_content, hintKey = R.string.common_homeset_name_family_name)
    private BLInputTextView				mItvFamilyName;

    @BLViewInject(id = R.id.tv_error_hint, textKey = R.string.common_general_cannot_cantain_special_characters)
    private TextView					mTvErrorHint;

    /**
     * Read from the "INTENT_FAMILY" extra; initView calls getName on it, so both the extra and the
     * name must be non-null.
     */
    private BLFamilyInfo				mFamilyInfo;

    /**
     * Created by addRightBtn in setListener with the disabled color; the content listener then
     * updates its color and enabled state together.
     */
    private Button						mSaveBtn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection for this activity
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_name_edit);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_home_name));
        setBackBlackVisible();
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        setListener();
        initView();
        mFamilyInfoModifyPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyInfoModifyPresenter.detachView();
    }

    private void initView() {
        mItvFamilyName.setText(mFamilyInfo.getName());
        // Places the cursor after the last character of the existing name.
        mItvFamilyName.getEditText().setSelection(mFamilyInfo.getName().length());
        mItvFamilyName.setTextMaxLength(14);
    }

    private void setListener() {
        mSaveBtn = addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save),
                getResources().getColor(R.color.text_disable), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        saveFamiyName();
                    }
                });
        // Runs on every edit: the error hint is hidden first and shown again only if the new text
        // fails the emoji or special-character check.
        mItvFamilyName.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
		    	@Override
		    	public void onChanged(boolean hasContent) {
		    		mTvErrorHint.setVisibility(View.GONE);
		            // Text of only spaces counts as content but trims to length 0, so Save stays
		            // disabled without showing an error.
		            boolean enable = hasContent && mItvFamilyName.getText().trim().length() > 0;
		            String familyName = mItvFamilyName.getText();
		            if (!TextUtils.isEmpty(familyName)) {
		            	enable = enable && !BLRegexUtils.isEmoji(familyName) && !BLRegexUtils.isSpecialChar(familyName);
		            }
		            mSaveBtn.setTextColor(getResources().getColor(enable ? R.color.theme_normal : R.color.text_disable)); 
		            mSaveBtn.setEnabled(enable);
		            // A name like "Home" plus an emoji disables Save above and makes the hint
		            // visible here.
		            if (BLRegexUtils.isEmoji(familyName) || BLRegexUtils.isSpecialChar(familyName)) {
		            	mTvErrorHint.setVisibility(View.VISIBLE);
		            }
		    	}
		    });
    }

    /**
     * Repeats the checks on the trimmed text, quietly ignores an empty name, shows the hint for
     * invalid characters, and otherwise calls editName.
     */
    private void saveFamiyName() {
    	String familyName = mItvFamilyName.getText().trim();
    	if (TextUtils.isEmpty(familyName)) {
            return;
        }
        if (BLRegexUtils.isEmoji(familyName) || BLRegexUtils.isSpecialChar(familyName)) {
        	mTvErrorHint.setVisibility(View.VISIBLE);
        	return;
        }
    	mFamilyInfoModifyPresenter.editName(familyName, mFamilyInfo);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the view's context.
        return this;
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onModifySuccess() {
        // No data intent is attached; the caller gets only RESULT_OK before the screen closes.
        setResult(RESULT_OK);
        back();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Opens the soft keyboard on the name field each time the window gains focus, not only the
        // first time.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mItvFamilyName.getEditText());
        }
    }

}
