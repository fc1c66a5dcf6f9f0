/*
 * Shows two fixed cards for recommended scene modes and opens SceneDetailActivity for the card
 * that is tapped. onViewCreated fills the list and sets up InnerAdapter and the click listener,
 * which starts the detail screen for a result. Through onActivityResult, a successful result makes
 * the parent SceneMainFragment switch to its Me page. Each card's content is chosen by its
 * position alone.
 */
package cn.com.broadlink.unify.app.scene2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.activity.SceneDetailActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SceneRecommendFragment extends BaseFragment {
    /**
     * Request code linking startActivityForResult in the click listener to the check in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_SCENE = 512;
    /**
     * Only the list's size matters for display, because binding and clicks both go by position.
     * The list is cleared before it is refilled, so a recreated view still gets exactly two items.
     */
    public final List<Integer> mDataList = new ArrayList<>();
    @BLViewInject(id = R.id.rv_recommend)
    public RecyclerView mRecyclerView;

    public static SceneRecommendFragment getInstance() {
        return new SceneRecommendFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only on RESULT_OK does the parent switch to the Me
        // page, and only when the parent is SceneMainFragment.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_SCENE) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof SceneMainFragment) {
                ((SceneMainFragment) parentFragment).go2MePage();
            }
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_scene_recommend;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.mDataList.clear();
        this.mDataList.add(1);
        this.mDataList.add(2);
        BLBaseRecyclerAdapter<Integer> innerAdapter = new InnerAdapter(this.mDataList);
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setAdapter(innerAdapter);
        // Clicks arrive as a position, which the listener maps to a mode extra for the detail
        // screen.
        innerAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(SceneRecommendFragment.this.getActivity(), SceneDetailActivity.class);
                // Position 0 (wake-up) opens with MODE_WAKEUP and position 1 (sleep) with MODE_SLEEP. Any
                // other position would send no mode.
                if (position == 0) {
                    intent.putExtra("INTENT_KEY_MODE", SceneDetailActivity.MODE_WAKEUP);
                } else if (position == 1) {
                    intent.putExtra("INTENT_KEY_MODE", SceneDetailActivity.MODE_SLEEP);
                }
                SceneRecommendFragment.this.startActivityForResult(intent, REQUEST_CODE_ADD_SCENE);
            }
        });
    }

    /**
     * Binds each card by its position alone; the Integer values in the list are never read.
     */
    public static class InnerAdapter extends BLBaseRecyclerAdapter<Integer> {
        public InnerAdapter(List<Integer> list) {
            super(list, R.layout.item_scene_card2);
        }

        @Override
        public void onBindViewHolder(BLBaseViewHolder bLBaseViewHolder, int i) {
            // Position 0 becomes the wake-up card. Every other position, here only 1, falls
            // through to the sleep text and icon, so a third item would also show as sleep.
            super.onBindViewHolder(bLBaseViewHolder, i);
            // The enable label is the same on every card.
            bLBaseViewHolder.setText(R.id.tv_enable, BLMultiResourceFactory.text(R.string.common_scene_mode_enable));
            if (i == 0) {
                bLBaseViewHolder.setText(R.id.tv_scene_mode, BLMultiResourceFactory.text(R.string.common_scene_mode_wakeup));
                bLBaseViewHolder.setImageResource(R.id.iv_scene_icon, R.mipmap.icon_scene_wakeup);
                return;
            }
            bLBaseViewHolder.setText(R.id.tv_scene_mode, BLMultiResourceFactory.text(R.string.common_scene_mode_sleep));
            bLBaseViewHolder.setImageResource(R.id.iv_scene_icon, R.mipmap.icon_scene_sleep);
        }
    }
}
