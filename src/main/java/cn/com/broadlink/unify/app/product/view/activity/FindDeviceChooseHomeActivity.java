/*
 * Lets the user pick which home a newly found device joins before its room is chosen. onCreate
 * injects dependencies first because initData needs the family data manager. initData reads the
 * device and product info from the intent and builds a sorted list of the homes the current user
 * is master of. initView shows that list with Next disabled; tapping a row marks it in the adapter
 * and enables Next, which then opens room selection for the marked home. If exactly one home
 * qualifies, room selection opens at once.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import dagger.android.AndroidInjection;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.bumptech.glide.RequestBuilder;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Description 发现设备，选择家庭
 */
public class FindDeviceChooseHomeActivity extends TitleActivity {

    /**
     * Holds only homes owned by the signed-in user, in display order; adapter positions index
     * directly into it.
     */
    private List<BLFamilyInfo> mFamilyList      = new ArrayList<>();
    private HomeListAdapter    mHomeListAdapter = null;

    private BLDNADevice mDevice;
    private ProductInfo mProductInfo;

    @BLViewInject(id = R.id.home_listview)
    private ListView mHomeListview;

    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_device_discover_choose_room)
    private TextView mBtnNext;

    @BLViewInject(id = R.id.txt_title,textKey = R.string.common_device_discover_home_select)
    private TextView mTxtTitle;

    @BLViewInject(id = R.id.txt_tip,textKey = R.string.common_device_discover_home_select_tips)
    private TextView mTxtTip;

    protected BLFamilyDataManager mFamilyDataManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before initData, which reads mFamilyDataManager.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_find_device_choose_home);

        initData();
        setListener();
        initView();
    }

    private void initData() {
        mDevice = getIntent().getParcelableExtra("INTENT_DEVICE");
        mProductInfo = getIntent().getParcelableExtra("mProductInfo");
        //取出有权限的家庭
        List<BLFamilyInfo> familyAllInfo = mFamilyDataManager.getFamilyDBHelper().getFamilyList();
        for(BLFamilyInfo familyInfo : familyAllInfo){
            // Homes whose master differs from the current user id are left out.
            if(familyInfo.getMaster().equals(BLAccountCacheHelper.userInfo().getUserId())){
                mFamilyList.add(familyInfo);
            }
        }

        // Puts the current home first, then the rest newest first by creation time. For example,
        // non-current homes created at 10:00 and 11:00 on the same day come out as 11:00, then
        // 10:00.
        Collections.sort(mFamilyList, new Comparator<BLFamilyInfo>() {
            @Override
            public int compare(BLFamilyInfo first, BLFamilyInfo second) {
                boolean firstIsCurt = first.getFamilyId().equals(BLFamilyCacheHelper.curtFamilyID());
                boolean secondIsCurt = second.getFamilyId().equals(BLFamilyCacheHelper.curtFamilyID());
                if (firstIsCurt != secondIsCurt) {
                    return firstIsCurt ? -1 : 1;
                }

                // Comparing second to first, rather than first to second, gives the descending
                // order.
                return BLDateUtils.strToDate(second.getCreateTime(), "yyyy-MM-dd HH:mm:ss")
                        .compareTo(BLDateUtils.strToDate(first.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
        });
    }

    private void initView() {

        mHomeListAdapter = new HomeListAdapter(this,mFamilyList);
        mHomeListview.setAdapter(mHomeListAdapter);
        // setListener has already run, and View.setOnClickListener makes a view clickable.
        // Disabling Next here, afterwards, keeps it off until a row is tapped, so
        // getCheckPosition() is no longer -1 when Next is pressed.
        mBtnNext.setTextColor(Color.parseColor("#BFBFBF"));
        mBtnNext.setClickable(false);

        // With a single qualifying home the choice is skipped. This activity is not finished, so
        // it stays on the back stack beneath room selection.
        if(mFamilyList.size() == 1){
           toSelectRoomActivity(mFamilyList.get(0));
        }

    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showCancelDialog();
            }
        });

        mHomeListview.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping any row enables Next and moves the tick to that row only.
                mBtnNext.setTextColor(getResources().getColor(R.color.theme_normal));
                mBtnNext.setClickable(true);
                mHomeListAdapter.setCheckPosition(position);
            }
        });

        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                int position = mHomeListAdapter.getCheckPosition();
                toSelectRoomActivity(mFamilyList.get(position));
            }
        });
    }

    /**
     * Description: Show a dialog when press return button.
     */
    private void showCancelDialog() {

        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        toHomePageActivity();
                    }
                }).show();
    }

    private void toHomePageActivity() {
        ARouter.getInstance().build("/common/home").navigation();
    }

    private void toSelectRoomActivity(BLFamilyInfo familyInfo) {
        Intent intent = new Intent();
        intent.setClass(FindDeviceChooseHomeActivity.this, FindDeviceChooseRoomActivity.class);
        intent.putExtra("INTENT_FAMILY", familyInfo);
        intent.putExtra("INTENT_DEVICE", mDevice);
        intent.putExtra("mProductInfo", mProductInfo);
        startActivity(intent);
    }

    /**
     * Back always asks for confirmation before leaving setup.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * Renders each home with its icon, its name and a tick on the one checked row; mCheckPostion
     * of -1 means no row is checked.
     */
    public class HomeListAdapter extends ArrayAdapter<BLFamilyInfo> {
        private LayoutInflater mInflater;
        private int                mCheckPostion = -1;
        private Context            mContext;

        public HomeListAdapter(Context context, List<BLFamilyInfo> array) {
            // The resource ids are 0 because getView inflates its own row layout and never uses
            // ArrayAdapter's default view creation.
            super(context,0,0,array);
            mInflater = LayoutInflater.from(context);
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.find_device_choose_home_item, null);

                viewHolder.homeIcon = convertView.findViewById(R.id.home_icon);
                viewHolder.homeName = convertView.findViewById(R.id.home_name);
                viewHolder.imageSelect = convertView.findViewById(R.id.img_select);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BLFamilyInfo blFamilyInfo = getItem(position);

            ((RequestBuilder) BLImageLoader.load(mContext,blFamilyInfo.getIcon())
                    .placeholder(mContext.getResources().getDrawable(R.mipmap.icon_family_default)))
                    .into(viewHolder.homeIcon);

            viewHolder.homeName.setText(blFamilyInfo.getName());
            // Both branches are needed because a recycled row may still show the tick from the
            // position it last displayed.
            if(mCheckPostion == position){
                viewHolder.imageSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageSelect.setVisibility(View.GONE);
            }

            return convertView;
        }

        public void setCheckPosition(int mCheckPostion) {
            this.mCheckPostion = mCheckPostion;
            // Redraws the visible rows so the previous tick is cleared.
            notifyDataSetChanged();
        }

        public int getCheckPosition(){
            return mCheckPostion;
        }

        public class ViewHolder {
            ImageView homeIcon;
            TextView  homeName;
            ImageView imageSelect;
        }


    }
}
