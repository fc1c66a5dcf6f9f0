/*
 * Hosts an edit screen for the home device list. onCreate injects dependencies, attaches the
 * activity to HomePageDeviceEditPresenter, reads a room index from the intent, adds a
 * HomeEditFragment into R.id.body and puts a finish button on the right of the title bar. Tapping
 * finish asks the presenter to save the endpoint order, and the success callback closes the screen
 * through back(). toGroupSubDevFragment shows a HomeGroupDevEditFragment for one group over the
 * hidden main fragment, and mCurrFragment records which fragment is shown so the back key can be
 * routed to it.
 */
package cn.com.broadlink.unify.app.main.activity;

import org.greenrobot.eventbus.EventBus;
import dagger.android.AndroidInjection;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.presenter.HomePageDeviceEditPresenter;
import cn.com.broadlink.unify.app.main.view.IHomePageDeviceEditMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

public class HomeFamilyDeviceEditActivity extends TitleActivity implements IHomePageDeviceEditMvpView {

    public HomePageDeviceEditPresenter mHomePagePresenter;

    private HomeEditFragment mHomeEditFragment;

    /**
     * Set to the main fragment in intView and to the group fragment in toGroupSubDevFragment; only
     * backCurFragment sets it back, so it must be called when the group fragment goes away or back
     * presses keep going to that fragment.
     */
    public BaseFragment     mCurrFragment;
    /**
     * Room index from the INTENT_ROOM_INDEX extra, 0 when the extra is absent; this class only
     * stores it.
     */
    public int              mCurIndex = 0;

    private void intView() {
        mHomeEditFragment = new HomeEditFragment();

        getSupportFragmentManager().beginTransaction()
                .add(R.id.body, mHomeEditFragment)
                .commit();

        mCurrFragment = mHomeEditFragment;
    }

    public void addRightBtn() {
        // Clears the right side first so repeated calls leave a single finish button.
        removeRightAllViews();
        addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_finish),
                getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        if (mHomePagePresenter != null) {
                            mHomePagePresenter.endpointListOrderSave();
                        }
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before attachView below, because mHomePagePresenter is only set by injection.
        AndroidInjection.inject(this);
        setTitle(R.string.common_main_button_edit);
        mHomePagePresenter.attachView(this);

        mCurIndex = getIntent().getIntExtra("INTENT_ROOM_INDEX", 0);

        intView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the attachView from onCreate, so the presenter no longer refers to this activity
        // after it is destroyed.
        mHomePagePresenter.detachView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only a back press while the group fragment is current is consumed and handed to that
            // fragment; in every other case the superclass handles the key.
            if (mCurrFragment instanceof HomeGroupDevEditFragment) {
                ((HomeGroupDevEditFragment) mCurrFragment).onBackkeyDown();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    public void refreshRoomList() {
        // Posts a MessageRoomListInfo with a null payload on the default EventBus for other
        // subscribers, then reloads the list in the main fragment.
        EventBus.getDefault().post(new MessageRoomListInfo(null));
        mHomeEditFragment.initRoomList();
    }

    /**
     * 返回按钮
     *
     * @param visible  是否显示
     * @param listener 返回事件
     */
    public void setBackButtonVisible(boolean visible, OnSingleClickListener listener) {
        // Both branches clear the left side first, so repeated calls never stack return buttons.
        if (visible) {
            removeLeftAllViews();
            addLeftBtn(getResources().getDrawable(R.mipmap.icon_nav_return), listener);
        } else {
            removeLeftAllViews();
        }
    }

    public void toGroupSubDevFragment(DeviceGroupInfo groupInfo) {
        HomeGroupDevEditFragment homeGroupDevEditFragment = new HomeGroupDevEditFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_GROUP", groupInfo);
        homeGroupDevEditFragment.setArguments(bundle);

        // Added to the back stack so popping it brings back the main fragment, which is hidden
        // rather than removed and so keeps its state.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .add(R.id.body, homeGroupDevEditFragment)
                .hide(mHomeEditFragment)
                .commit();

        mCurrFragment = homeGroupDevEditFragment;
    }

    public void backCurFragment() {

        mCurrFragment = mHomeEditFragment;
    }

    @Override
    public void onModifyEndpointListOrderSuccess() {
        back();
    }

    public void removeRightBtn() {
        removeRightAllViews();
    }

    public void setListener() {
        addRightBtn();
    }
}
