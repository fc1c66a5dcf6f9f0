/*
 * Landing screen shown to a user who has no family. It hides the title bar, offers a button that
 * starts the family-creation flow at FamilyCreateNameEditActivity, and overrides back() so that
 * leaving this screen exits the app rather than returning to an earlier screen.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.AppExitHelper;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class FamilyEmptyHintActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_create_family_title, textKey = R.string.common_homeset_you_are_homeless)
    private TextView mTvCreateFamilyTitle;

    @BLViewInject(id = R.id.tv_create_family_hint, textKey = R.string.common_homeset_come_to_create_home)
    private TextView mTvCreateFamilyHint;

    @BLViewInject(id = R.id.btn_create_family, textKey = R.string.common_homeset_create_family)
    private Button   mBtnCreateFamily;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_empty_hint);
        // The title bar is hidden, so this screen has no title-bar back button. Leaving relies on
        // back(), which exits the app.
        titleBarGone();
        setListener();

    }

    private void setListener() {
        // Starts a new FamilyCreateNameEditActivity without extras and keeps this screen on the
        // stack.
        mBtnCreateFamily.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FamilyEmptyHintActivity.this, FamilyCreateNameEditActivity.class);
                startActivity(intent);

            }
        });

    }

    @Override
    public void back() {
        // This replaces the default back behaviour entirely; there is no earlier screen to return
        // to.
        AppExitHelper.exit();
    }

}
