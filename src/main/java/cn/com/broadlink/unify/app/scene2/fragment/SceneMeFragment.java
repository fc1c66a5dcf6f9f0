/*
 * Lists the family's scenes as swipeable cards that can be enabled, edited or deleted, and keeps
 * that list in step with SceneMePresenter. The presenter is injected and attached in onAttach.
 * onViewCreated builds the adapter, starts a pull-to-refresh whose handler calls
 * loadSceneInFamily, and wires the card callbacks back to the presenter. The ISceneMeView
 * callbacks rewrite mDataList and switch between the list, the empty hint and the initial query
 * view. EventBus messages either redraw the cards or close an open swipe menu.
 */
package cn.com.broadlink.unify.app.scene2.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrHandler;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.ConstantScene;
import cn.com.broadlink.unify.app.scene2.activity.SceneDetailActivity;
import cn.com.broadlink.unify.app.scene2.presenter.SceneMePresenter;
import cn.com.broadlink.unify.app.scene2.view.ISceneMeView;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.data_logic.scene2.util.SceneUtil;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;
import cn.com.broadlink.unify.libs.data_logic.device.message.MessageEvent;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneMeFragment extends BaseFragment implements ISceneMeView {
    /**
     * Request code for the edit screen opened by an item click; onActivityResult acts only on
     * results that carry this code.
     */
    public static final int REQUEST_CODE_EDIT = 768;
    public static final String TAG = SceneMeFragment.class.getSimpleName();

    @BLViewInject(id = R.id.btn_add, textKey = R.string.common_main_sence_button_add_sence)
    public Button mBtnAdd;
    public boolean mDeleteItemFlag;
    public int mEditPosition;
    @BLViewInject(id = R.id.group_empty)
    public ViewGroup mEmptyGroup;
    /**
     * Cards handed to InnerAdapter's constructor. The list is only changed in place, and each
     * change is followed by a notify call on the adapter.
     */
    public final List<SceneTimerDB> mDataList = new ArrayList<>();
    public InnerAdapter mInnerAdapter;
    /**
     * Filled by AndroidSupportInjection.inject in onAttach, so it is null before the fragment is
     * attached.
     */
    public SceneMePresenter mPresenter;
    @BLViewInject(id = R.id.pull_refresh_view)
    public PtrClassicRefreshLayout mPtrClassicRefreshLayout;
    @BLViewInject(id = R.id.group_init_query)
    public ViewGroup mQueryGroup;
    @BLViewInject(id = R.id.rcv_scene_list)
    public RecyclerView mRecyclerView;
    @BLViewInject(id = R.id.tv_empty_dsc, textKey = R.string.common_scene_add_tip)
    public TextView mTvEmpty;
    public boolean mUpdateItemFlag;
    @BLViewInject(id = R.id.group_content)
    public ViewGroup mViewGroup;
    /**
     * Where the last ACTION_DOWN on the list landed, kept for the tap check in the list's touch
     * listener.
     */
    public float mDownX;
    public float mDownY;

    /**
     * Must run after mInnerAdapter is created in onViewCreated, or these setters would be called
     * on a null adapter.
     */
    private void addListener() {
        this.mInnerAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnItemClickListener<SceneTimerDB>() {
            @Override
            public void invoke(SceneTimerDB sceneTimerDB) {
                // Non-admins can't open a scene for editing, so the tap is ignored.
                if (!BLUserPermissions.isAdmin()) {
                    return;
                }
                Intent intent = new Intent(SceneMeFragment.this.getActivity(), SceneDetailActivity.class);
                // Opens the detail screen for this scene in MODE_EDIT. The result comes back in
                // onActivityResult under REQUEST_CODE_EDIT.
                intent.putExtra("INTENT_KEY_MODE", SceneDetailActivity.MODE_EDIT);
                intent.putExtra("INTENT_KEY_SCENE_INFO", sceneTimerDB);
                SceneMeFragment.this.startActivityForResult(intent, REQUEST_CODE_EDIT);
            }
        });
        // The delete request goes to the presenter; the row is only removed later, in onDelete, by
        // matching the scene in mDataList.
        this.mInnerAdapter.setOnItemDeleteListener(sceneTimerDB -> SceneMeFragment.this.mPresenter.deleteScene(sceneTimerDB));
        this.mInnerAdapter.setEnableListener(new InnerAdapter.OnEnableListener() {
            @Override
            public void onEnable(SceneTimerDB sceneTimerDB, boolean enable) {
                // enable is the requested new state. The checkbox has already flipped on screen,
                // so if rollbackEnable is called later the row is redrawn from the scene's
                // isEnable.
                SceneMeFragment.this.mPresenter.upsertEnableStatus(sceneTimerDB, enable);
            }
        });
    }

    /**
     * Closes the menu held in SwipeMenuLayout's static view cache, if there is one. Any exception
     * raised here is swallowed.
     */
    private void closeSwipeMenu() {
        try {
            if (SwipeMenuLayout.getViewCache() != null) {
                SwipeMenuLayout.getViewCache().smoothClose();
            }
        } catch (Exception unused) {
        }
    }

    public static SceneMeFragment getInstance() {
        return new SceneMeFragment();
    }

    /**
     * Starts an automatic refresh; the handler set in onViewCreated is what calls the presenter.
     * The null check skips this when the layout was never bound.
     */
    private void initData() {
        BLLogUtils.i("SceneMeFragment -> initData");
        if (this.mPtrClassicRefreshLayout != null) {
            this.mPtrClassicRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful edit result that carries data is handled. The edit and delete edit
        // types both reload the cached scene list, and any other type returns.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDIT && intent != null) {
            int editType = intent.getIntExtra("INTENT_KEY_EDIT_TYPE", 0);
            if (editType != ConstantScene.INTENT_VALUE_EDIT_TYPE_EDIT) {
                if (editType != ConstantScene.INTENT_VALUE_EDIT_TYPE_DELETE) {
                    return;
                }
                this.mPresenter.loadSceneCacheList();
            } else {
                this.mPresenter.loadSceneCacheList();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first: mPresenter stays null until it runs, and attachView is called
        // on it next.
        AndroidSupportInjection.inject(this);
        this.mPresenter.attachView(this);
        // greenrobot EventBus throws if the same subscriber registers twice, so an already
        // registered fragment returns early. onDetach unregisters to match.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDelete(SceneTimerDB sceneTimerDB) {
        // indexOf relies on SceneTimerDB's equals, and a scene not found (index -1) is ignored.
        // When the last card goes, the empty hint is shown while the list view itself stays
        // visible with no rows.
        int index = this.mDataList.indexOf(sceneTimerDB);
        if (index != -1) {
            this.mDataList.remove(index);
            this.mInnerAdapter.notifyItemRemoved(index);
            if (this.mDataList.isEmpty()) {
                this.mEmptyGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        String type = messageEvent.type;
        char eventIndex = '\uffff';
        switch (type.hashCode()) {
            case -1177870972:
                if (type.equals("temp_unit_changed")) {
                    eventIndex = 0;
                    break;
                }
                break;
            case -206895661:
                if (type.equals("scene_me_visible_changed")) {
                    eventIndex = 1;
                    break;
                }
                break;
        }
        switch (eventIndex) {
            case 0:
                // Redraws every card, which rebinds each card's summary text.
                this.mInnerAdapter.notifyDataSetChanged();
                return;
            case 1:
                closeSwipeMenu();
                return;
            default:
                return;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        BLLogUtils.i("SceneMeFragment -> onHiddenChanged");
    }

    @Override
    public void onLoadFailure() {
        // A failed load ends the spinner and hides the query view but keeps any cards already
        // loaded; the empty hint appears only when there are none.
        this.mQueryGroup.setVisibility(View.GONE);
        this.mPtrClassicRefreshLayout.refreshComplete();
        if (this.mDataList.isEmpty()) {
            this.mRecyclerView.setVisibility(View.GONE);
            this.mEmptyGroup.setVisibility(View.VISIBLE);
            return;
        }
        this.mEmptyGroup.setVisibility(View.GONE);
        this.mRecyclerView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void onLoadSuccess(List<SceneTimerDB> list) {
        this.mQueryGroup.setVisibility(View.GONE);
        this.mPtrClassicRefreshLayout.refreshComplete();
        // An empty result shows the empty hint and returns before mDataList is touched, so earlier
        // cards stay in the list. A non-empty result replaces the whole list.
        if (list.isEmpty()) {
            this.mRecyclerView.setVisibility(View.GONE);
            this.mEmptyGroup.setVisibility(View.VISIBLE);
            return;
        }
        this.mEmptyGroup.setVisibility(View.GONE);
        this.mRecyclerView.setVisibility(View.VISIBLE);
        this.mDataList.clear();
        this.mDataList.addAll(list);
        this.mInnerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoading(boolean loading) {
        // The loading display belongs to the parent, so outside SceneMainFragment this does
        // nothing.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof SceneMainFragment) {
            ((SceneMainFragment) parentFragment).showLoading(loading);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BLLogUtils.i("SceneMeFragment -> onViewCreated");
        this.mPtrClassicRefreshLayout.getHeader().setStyle(R.mipmap.icon_refresh_dropdown,
                getResources().getColor(R.color.theme_normal),
                getResources().getDrawable(R.drawable.animated_progress_style_blue));
        this.mPtrClassicRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Pull-down is judged from mRecyclerView rather than from the content view passed
                // in.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, SceneMeFragment.this.mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Refreshes of this layout load the scenes here, through the presenter.
                SceneMeFragment.this.mPresenter.loadSceneInFamily();
            }
        });
        // Only admins see the add button; INVISIBLE keeps its space in the layout for everyone
        // else.
        this.mBtnAdd.setVisibility(BLUserPermissions.isAdmin() ? View.VISIBLE : View.INVISIBLE);
        this.mBtnAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Adding a scene starts from the recommendation page, which is reached through the
                // parent SceneMainFragment.
                Fragment parentFragment = SceneMeFragment.this.getParentFragment();
                if (parentFragment instanceof SceneMainFragment) {
                    ((SceneMainFragment) parentFragment).go2RecommendPage();
                }
            }
        });
        // A tap (down and up within 5px) on the list closes any open swipe menu
        this.mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // The down position is kept in fields until the matching up.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownX = motionEvent.getX();
                    mDownY = motionEvent.getY();
                }
                // Worked case: a down at (100, 200) and an up at (103, 204) differ by 3 and 4,
                // both within 5, so it counts as a tap. An up at (100, 206) is 6 away and leaves
                // the menu open.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && v.getId() != 0
                        && Math.abs(mDownX - motionEvent.getX()) <= 5.0f
                        && Math.abs(mDownY - motionEvent.getY()) <= 5.0f) {
                    closeSwipeMenu();
                }
                // Returning false leaves the event to the RecyclerView, so scrolling and item
                // clicks still work.
                return false;
            }
        });
        // The adapter has to exist before addListener sets its callbacks and before initData's
        // refresh can deliver results into it.
        this.mInnerAdapter = new InnerAdapter(this.mDataList);
        this.mRecyclerView.setAdapter(this.mInnerAdapter);
        initData();
        addListener();
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        BLLogUtils.i("SceneMeFragment -> onHiddenChanged");
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_scene_me;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void recoverUIData(List<SceneTimerDB> list) {
        this.mDataList.clear();
        this.mDataList.addAll(list);
        this.mInnerAdapter.notifyDataSetChanged();
        if (this.mDataList.isEmpty()) {
            this.mRecyclerView.setVisibility(View.GONE);
            this.mEmptyGroup.setVisibility(View.VISIBLE);
            return;
        }
        this.mEmptyGroup.setVisibility(View.GONE);
        this.mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Restarts the refresh from outside the fragment; the null check covers calls made before the
     * view's fields are bound.
     */
    public void reloadData() {
        BLLogUtils.i("SceneMeFragment -> reloadData");
        if (this.mPtrClassicRefreshLayout != null) {
            BLLogUtils.i("SceneMeFragment -> Refreshing");
            this.mPtrClassicRefreshLayout.setRefreshing();
        }
    }

    @Override
    public void rollbackEnable(SceneTimerDB sceneTimerDB) {
        // Matches by job id instead of equals, so a different SceneTimerDB object for the same job
        // still finds its row. Payload 1 takes the partial bind path, which only resets the
        // checkbox from isEnable.
        int position = -1;
        for (int index = 0; index < this.mDataList.size(); index++) {
            if (Objects.equals(this.mDataList.get(index).getJobId(), sceneTimerDB.getJobId())) {
                position = index;
                break;
            }
        }
        if (position != -1) {
            this.mInnerAdapter.notifyItemChanged(position, 1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page closes any open swipe menu; becoming visible changes nothing here.
        if (!isVisibleToUser) {
            closeSwipeMenu();
        }
    }

    /**
     * Binds each scene into a SwipeMenuLayout row with three parts: a content area that fires the
     * item-click listener, a delete area behind the swipe, and an enable checkbox. The callbacks
     * only report the scene that was tapped, and the fragment decides what happens next.
     */
    public static class InnerAdapter extends BLBaseRecyclerAdapter<SceneTimerDB> {
        /**
         * Receives checkbox taps along with the requested state; while it is null, taps are
         * ignored.
         */
        public OnEnableListener mEnableListener;
        public OnItemClickListener<SceneTimerDB> mOnItemDeleteListener;

        public interface OnEnableListener {
            void onEnable(SceneTimerDB sceneTimerDB, boolean enable);
        }

        public InnerAdapter(List<SceneTimerDB> list) {
            super(list, R.layout.item_scene_card);
        }

        public void setEnableListener(OnEnableListener onEnableListener) {
            this.mEnableListener = onEnableListener;
        }

        public void setOnItemDeleteListener(OnItemClickListener<SceneTimerDB> onItemDeleteListener) {
            this.mOnItemDeleteListener = onItemDeleteListener;
        }

        @Override
        public void onBindViewHolder(final BLBaseViewHolder bLBaseViewHolder, int i) {
            final SceneTimerDB sceneTimerDB = this.mBeans.get(i);
            bLBaseViewHolder.setText(R.id.tv_scene_name, sceneTimerDB.getName());
            // The description is a summary of the scene's action after parseAction2H5 has
            // converted it.
            bLBaseViewHolder.setText(R.id.tv_scene_desc, cn.com.broadlink.unify.app.scene2.utils.SceneUtil.actionSummary(SceneUtil.getInstance().parseAction2H5(sceneTimerDB.getAction())));
            CheckBox checkBox = (CheckBox) bLBaseViewHolder.itemView.findViewById(R.id.iv_check);
            checkBox.setTag(Integer.valueOf(i));
            checkBox.setChecked(sceneTimerDB.isEnable());
            ((SwipeMenuLayout) bLBaseViewHolder.itemView).setSwipeEnable(BLUserPermissions.isAdmin());
            checkBox.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    if (InnerAdapter.this.mEnableListener != null) {
                        // The requested state is the opposite of the stored flag, not of the
                        // checkbox: a scene with isEnable true asks for false. The scene object
                        // itself isn't changed here.
                        InnerAdapter.this.mEnableListener.onEnable(sceneTimerDB, !sceneTimerDB.isEnable());
                    }
                }
            });
            bLBaseViewHolder.itemView.findViewById(R.id.content_layout).setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    if (InnerAdapter.this.mOnItemClickListener != null) {
                        InnerAdapter.this.mOnItemClickListener.invoke(sceneTimerDB);
                    }
                }
            });
            bLBaseViewHolder.itemView.findViewById(R.id.delete_layout).setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    ((SwipeMenuLayout) bLBaseViewHolder.itemView).smoothClose();
                    if (InnerAdapter.this.mOnItemDeleteListener != null) {
                        InnerAdapter.this.mOnItemDeleteListener.invoke(sceneTimerDB);
                    }
                }
            });
        }

        @Override
        public void onBindViewHolder(BLBaseViewHolder bLBaseViewHolder, int i, List<Object> list) {
            super.onBindViewHolder(bLBaseViewHolder, i, list);
            // A non-empty payload, such as the one rollbackEnable sends, also resets the checkbox
            // from the stored flag, which undoes a tap whose change did not go through.
            if (!list.isEmpty()) {
                ((CheckBox) bLBaseViewHolder.itemView.findViewById(R.id.iv_check)).setChecked(this.mBeans.get(i).isEnable());
            }
        }
    }
}
