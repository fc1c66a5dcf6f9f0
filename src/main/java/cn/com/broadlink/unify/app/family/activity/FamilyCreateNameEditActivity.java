/*
 * First step of creating a family, where the user types a family name. A content listener checks
 * the trimmed text on every change and enables Next only when it is non-blank and passes both the
 * emoji and special-character checks; otherwise it shows an error hint. Next starts
 * FamilyCreateSelectAddressActivity with the trimmed name under "INTENT_NAME". The soft keyboard
 * is opened for the name field whenever the window gains focus, and the Cancel button in the title
 * bar calls back().
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class FamilyCreateNameEditActivity extends TitleActivity {

    /**
     * The name input; its text is read and trimmed both by the change listener and by the Next
     * click handler.
     */
    @BLViewInject(id = R.id.itv_family_name, hintKey = R.string.common_homeset_name_family_name)
    private BLInputTextView mItvFamilyName;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_general_button_next_region_set)
    private Button mBtnNext;

    @BLViewInject(id = R.id.tv_error_hint, textKey = R.string.common_general_cannot_cantain_special_characters)
    private TextView mTvErrorHint;

    /**
     * Called from onCreate after setContentView. It wires Cancel, live validation of the name, and
     * the Next navigation.
     */
    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
            getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    back();
                }
            });

        mItvFamilyName.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasContent) {
                // The name is trimmed before validation, so leading or trailing spaces alone never
                // trip the emoji or special-character checks.
                String nameStr = mItvFamilyName.getText().trim();
                // Next stays disabled and the hint stays hidden while the field is empty or
                // holds only whitespace. A blank name therefore never enables the button through
                // this listener.
                if (hasContent && !(mItvFamilyName.getText().trim().length() <= 0)) {
                    // If either check matches, Next is disabled and the error hint is shown. Only
                    // a name that passes both checks enables Next and hides the hint again.
                    if (BLRegexUtils.isEmoji(nameStr) || BLRegexUtils.isSpecialChar(nameStr)) {
                        mBtnNext.setEnabled(false);
                        mTvErrorHint.setVisibility(View.VISIBLE);
                    } else {
                        mBtnNext.setEnabled(true);
                        mTvErrorHint.setVisibility(View.GONE);
                    }
                } else {
                    mBtnNext.setEnabled(false);
                    mTvErrorHint.setVisibility(View.GONE);
                }
            }
        });
        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The name is trimmed again at click time, so "  Home " is sent as "Home".
                String name = mItvFamilyName.getText().trim();
                Intent intent = new Intent();
                // The key "INTENT_NAME" must match the key FamilyCreateSelectAddressActivity reads
                // in onCreate.
                intent.putExtra("INTENT_NAME", name);
                intent.setClass(FamilyCreateNameEditActivity.this, FamilyCreateSelectAddressActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_create_name_edit);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_create_family));
        setListener();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every gain of focus, not just the first, so the keyboard reopens when the
        // user returns to this screen.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mItvFamilyName.getEditText());
        }

    }

}
