/*
 * Shows the family's scenes as a pull-to-refresh list, grouped under an air-conditioner header and
 * a heat-pump header, and hands loading, deleting and enable changes to an injected presenter. The
 * presenter is injected and bound in onAttach. It is asked to load on every resume and every pull,
 * and it answers through the view callbacks, which switch between the loading, empty and list
 * views. updateData rebuilds the shared mDataList from two group buffers that each keep their
 * header at index 0, and onDelete relies on that layout to drop a header once its group is empty.
 * Quick taps on the list and losing visibility both close any open swipe menu.
 */
package cn.com.broadlink.unify.app.scene2.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.pull.PtrClassicDefaultHeader;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrHandler;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneHeatDetailActivity;
import cn.com.broadlink.unify.app.scene2.adapter.SceneMeListAdapter;
import cn.com.broadlink.unify.app.scene2.presenter.SceneMePresenter;
import cn.com.broadlink.unify.app.scene2.view.ISceneMeView;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dagger.android.support.AndroidSupportInjection;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneMeUpdateFragment extends BaseFragment implements ISceneMeView{

    @BLViewInject(id = R.id.btn_add, textKey = R.string.common_main_sence_button_add_sence)
    private Button         mBtnAdd;
    @BLViewInject(id = R.id.group_init_query)
    private ViewGroup      mQueryGroup;
    @BLViewInject(id = R.id.pull_refresh_view)
    private PtrClassicRefreshLayout mPtrClassicRefreshLayout;
    @BLViewInject(id = R.id.group_empty)
    private ViewGroup      mEmptyGroup;
    @BLViewInject(id = R.id.rcv_scene_list)
    private RecyclerView   mRecyclerView;
    /**
     * Rows handed to the adapter: an optional air header and its scenes, then an optional heat
     * header and its scenes. The adapter holds this same list, so it is only cleared and refilled,
     * never replaced.
     */
    private final List<SceneTimerDB> mDataList = new ArrayList<>();
    /**
     * Group buffers rebuilt by updateData. While a buffer is non-empty, index 0 holds the matching
     * header, so a size of 1 means only the header is left.
     */
    private List<SceneTimerDB> sceneTimerDBAirList = new ArrayList<>();
    private List<SceneTimerDB> sceneTimerDBHeatList = new ArrayList<>();

    /**
     * Header rows reused across every rebuild; onDelete removes them from mDataList by object
     * lookup.
     */
    private SceneTimerDB sceneTimerDbAir = new SceneTimerDB(BLMultiResourceFactory.text(R.string.common_device_config_ac));
    private SceneTimerDB sceneTimerDbHeat = new SceneTimerDB(BLMultiResourceFactory.text(R.string.common_device_config_hp));

    @BLViewInject(id = R.id.tv_empty_dsc, textKey = R.string.common_scene_add_tip)
    private TextView tvEmptyDesc;

    private SceneMeListAdapter mSceneMeListAdapter;

    private static final String TAG = "SceneMeUpdateFragment";

    protected SceneMePresenter mPresenter;

    @Override
    public int provideLayout() {
        return R.layout.fragment_scene_me_update;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before attachView, since mPresenter is null until then.
        AndroidSupportInjection.inject(this);
        mPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BLLogUtils.i("onResume SceneMeUpdateFragment -> initData");
        // Reloads on every resume, not only on first creation; pull-to-refresh triggers the same
        // load.
        mPresenter.loadSceneInFamily();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BLLogUtils.d("SceneMeUpdateFragment -> onViewCreated");

        final PtrClassicDefaultHeader header = mPtrClassicRefreshLayout.getHeader();
        header.setStyle(R.mipmap.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal), ResourcesCompat.getDrawable(getResources(),R.drawable.animated_progress_style_blue, null));

        mPtrClassicRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes mRecyclerView rather than the content view, so the pull check is made
                // against the list itself.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadSceneInFamily();
            }
        });

        // Non-admins get INVISIBLE rather than GONE, so the button keeps its space in the layout.
        mBtnAdd.setVisibility(BLUserPermissions.isAdmin() ? View.VISIBLE : View.INVISIBLE);
        mBtnAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Fragment parentFragment = getParentFragment();
                // Does nothing unless this fragment is hosted inside SceneMainFragment.
                if (parentFragment instanceof SceneMainFragment) {
                    ((SceneMainFragment) parentFragment).go2RecommendPage();
                }
            }
        });

        // The listener always returns false, so the list still receives every touch for scrolling
        // and clicks.
        mRecyclerView.setOnTouchListener((v, motionEvent) -> handleTouchEvent(v, motionEvent));

        mSceneMeListAdapter = new SceneMeListAdapter(mDataList);
        mSceneMeListAdapter.setEnableListener((sceneTimerDB, enable) -> mPresenter.upsertEnableStatus(sceneTimerDB, enable));
        mSceneMeListAdapter.setOnItemClickListener(new SceneMeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SceneTimerDB sceneTimerDB) {

                // Only admins can open a scene for editing; taps by other users are ignored.
                if(!BLUserPermissions.isAdmin()){
                    return;
                }

                // The heat-pump detail screen is the default. Only an extern whose sceneType
                // parses as airConditioner switches to the air screen, so a missing or unparsable
                // extern opens the heat screen.
                Intent intent2Detail = new Intent(getActivity(), SceneHeatDetailActivity.class);
                if(sceneTimerDB != null && sceneTimerDB.getExtern() != null && "airConditioner".equals(getExternType(sceneTimerDB.getExtern()))){
                    intent2Detail = new Intent(getActivity(), SceneAirDetailActivity.class);
                }

                intent2Detail.putExtra("INTENT_KEY_MODE", "MODE_EDIT");
                intent2Detail.putExtra("INTENT_KEY_SCENE_INFO", sceneTimerDB);
                startActivity(intent2Detail);
            }


            @Override
            public void onItemDelete(SceneTimerDB sceneTimerDB) {
                mPresenter.deleteScene(sceneTimerDB);
            }

        });
        mRecyclerView.setAdapter(mSceneMeListAdapter);
    }


    @Override
    public void onLoading(boolean show) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof SceneMainFragment) {
            ((SceneMainFragment) parentFragment).showLoading(show);
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onLoadSuccess(List<SceneTimerDB> scenes) {
        // Both success and failure end the initial query view and any running pull-to-refresh.
        mQueryGroup.setVisibility(View.GONE);
        mPtrClassicRefreshLayout.refreshComplete();
        // On an empty result only the empty view is shown; mDataList is not touched here.
        if (scenes.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyGroup.setVisibility(View.VISIBLE);
        } else {
            mEmptyGroup.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            updateData(scenes);
        }
    }

    /**
     * Parses extern as JSON and returns its sceneType string. Malformed JSON or a missing key both
     * raise JSONException, which is logged and turned into null. Example: an extern of
     * {"sceneType":"heatPump"} yields heatPump.
     */
    private String getExternType(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            return jsonObject.getString("sceneType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void updateData(List<SceneTimerDB> scenes) {

        // All three lists are cleared first, so repeated loads never duplicate rows or headers.
        sceneTimerDBAirList.clear();
        sceneTimerDBHeatList.clear();
        mDataList.clear();

        // Anything not tagged airConditioner goes into the heat group, including a null extern,
        // unparsable JSON and unknown types.
        for (SceneTimerDB sceneTimerDB : scenes) {
            if(sceneTimerDB.getExtern() != null){
                String type = getExternType(sceneTimerDB.getExtern());
                if("airConditioner".equals(type)){
                    sceneTimerDBAirList.add(sceneTimerDB);
                }else if("heatPump".equals(type)){
                    sceneTimerDBHeatList.add(sceneTimerDB);
                }else{
                    sceneTimerDBHeatList.add(sceneTimerDB);
                }
            }else{
                sceneTimerDBHeatList.add(sceneTimerDB);
            }
        }

        // Example: scenes A (airConditioner), H (heatPump) and X (no extern) give mDataList = [air
        // header, A, heat header, H, X]. A group with no scenes gets no header.
        if(!sceneTimerDBAirList.isEmpty()){
            sceneTimerDBAirList.add(0, sceneTimerDbAir);
            mDataList.addAll(sceneTimerDBAirList);
        }

        if(!sceneTimerDBHeatList.isEmpty()){
            sceneTimerDBHeatList.add(0, sceneTimerDbHeat);
            mDataList.addAll(sceneTimerDBHeatList);
        }

        // A full refresh is used because rows and headers can shift anywhere in the list.
        mSceneMeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailure() {
        // Keeps whatever was loaded before; the empty view appears only when nothing has been
        // listed yet.
        mQueryGroup.setVisibility(View.GONE);
        mPtrClassicRefreshLayout.refreshComplete();
        if (mDataList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyGroup.setVisibility(View.VISIBLE);
        } else {
            mEmptyGroup.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onDelete(SceneTimerDB sceneTimerDB) {
        // indexOf uses equals, so the row is removed only if an equal entry is still listed;
        // otherwise nothing happens.
        int indexOf = mDataList.indexOf(sceneTimerDB);
        if (indexOf != -1) {
            mDataList.remove(indexOf);

            // The group is picked by the same sceneType rule as updateData, so the scene is taken
            // from the buffer it was added to.
            if(sceneTimerDB.getExtern() != null){
                String type = getExternType(sceneTimerDB.getExtern());
                if("airConditioner".equals(type)){
                    sceneTimerDBAirList.remove(sceneTimerDB);
                    // Example: the air buffer [header, A] loses A and has size 1, so the air
                    // header is removed from mDataList as well.
                    if(sceneTimerDBAirList.size() == 1){
                        mDataList.remove(sceneTimerDbAir);
                    }
                }else if("heatPump".equals(type)){
                    sceneTimerDBHeatList.remove(sceneTimerDB);
                    if(sceneTimerDBHeatList.size() == 1){
                        mDataList.remove(sceneTimerDbHeat);
                    }
                }else{
                    sceneTimerDBHeatList.remove(sceneTimerDB);
                    if(sceneTimerDBHeatList.size() == 1){
                        mDataList.remove(sceneTimerDbHeat);
                    }
                }
            }else{
                sceneTimerDBHeatList.remove(sceneTimerDB);
                if(sceneTimerDBHeatList.size() == 1){
                    mDataList.remove(sceneTimerDbHeat);
                }
            }

            mSceneMeListAdapter.notifyDataSetChanged();
            // Only the empty view is made visible; the list's visibility is left as it is.
            if (mDataList.isEmpty()) {
                mEmptyGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void recoverUIData(List<SceneTimerDB> scenes) {
        // Same as onLoadSuccess, but leaves the query view and pull-to-refresh state alone.
        if (scenes.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyGroup.setVisibility(View.VISIBLE);
        } else {
            mEmptyGroup.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            updateData(scenes);
        }
    }

    @Override
    public void rollbackEnable(SceneTimerDB scene) {
        int indexOf = -1;
        // Matches by job id rather than by object, so a scene instance coming from the presenter
        // still finds its row.
        for (int i = 0; i < mDataList.size(); i++) {
            if (Objects.equals(mDataList.get(i).getJobId(), scene.getJobId())) {
                indexOf = i;
                break;
            }
        }
        if (indexOf != -1) {
            // Rebinds just that row with payload 1, so it is redrawn from its current data.
            mSceneMeListAdapter.notifyItemChanged(indexOf, 1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        BLLogUtils.e("isVisibleToUser" + isVisibleToUser);
        // Closes any open swipe menu when the page stops being visible to the user.
        if (!isVisibleToUser) {
            closeSwipeMenu();
        }
    }

    /**
     * 获取当前正处于非初始位置的 SwipeMenuLayout, 并关闭
     */
    private void closeSwipeMenu() {
        try {
            // Null-checks SwipeMenuLayout's static cache before closing it; any exception is
            // logged and ignored.
            if (SwipeMenuLayout.getViewCache() != null) {
                SwipeMenuLayout.getViewCache().smoothClose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Touch-down position, kept between events so that ACTION_UP can measure how far the finger
     * travelled.
     */
    private float scrollX, scrollY;
    private boolean handleTouchEvent(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            scrollX = motionEvent.getX();
            scrollY = motionEvent.getY();
        }
        // Treats an up within 5 px of the down point on both axes as a tap, and only for a view
        // with a non-zero id. Example: down at (100, 200) and up at (103, 204) closes the menu; up
        // at (110, 204) does not, since 10 > 5.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && view.getId() != 0) {
            if (Math.abs(scrollX - motionEvent.getX()) <= 5 && Math.abs(scrollY - motionEvent.getY()) <= 5) {
                closeSwipeMenu();
            }
        }
        return false;
    }

    /**
     * Creates a fresh instance with no arguments.
     */
    public static SceneMeUpdateFragment getInstance() {
        return new SceneMeUpdateFragment();
    }
}
