/*
 * Shows scenes in a RecyclerView, split by scene id: a scene with an id gets a loaded icon, a
 * spinning run indicator while executing, and onClick, while an entry without an id uses a bundled
 * icon resource and onOneKeyClick. Execution results arrive through notifyDataSetChanged(HashMap),
 * which turns each result string into an ExecuteState stored by scene id and then redraws. One
 * rotation Animation per scene id is created on first bind and reused in later binds.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene.common.ExecuteState;
import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class HomeSceneAdapter extends BLBaseRecyclerAdapter<BLSceneInfo> {

    public OnItemClickListener                       mOnItemClickListener;

    /**
     * Entries are only added or overwritten by notifyDataSetChanged(HashMap), never removed, so a
     * scene shows its last reported state until a new one arrives.
     */
    public HashMap<String, ExecuteState>             mSceneExcStatusMap    = new HashMap<>();

    /**
     * One rotation animation per scene id, created on first bind of that scene and reused
     * afterwards.
     */
    public HashMap<String, Animation>                mSceneExecutingAnimList = new HashMap<>();

    public HomeSceneAdapter(List<BLSceneInfo> list) {
        super(list, R.layout.item_home_top_scene);
    }

    /**
     * Maps cancel, fail, success and running to states; any other string falls back to CANCEL, so
     * "pending" yields CANCEL. The result must not be null, because a switch on a null string
     * throws NullPointerException.
     */
    private ExecuteState convertExeStatus(String result) {
        ExecuteState excutState = ExecuteState.CANCEL;
        switch (result) {
            case "cancel": {
                excutState = ExecuteState.CANCEL;
                break;
            }
            case "fail": {
                excutState = ExecuteState.FAIL;
                break;
            }
            case "success": {
                excutState = ExecuteState.COMPLETE;
                break;
            }
            case "running": {
                excutState = ExecuteState.EXECUTING;
                break;
            }
            default:
                break;
        }
        return excutState;
    }

    public void notifyDataSetChanged(HashMap<String, SceneExecuteTaskInfo> excStateSceneMap) {
        // Merges into the existing states; a scene absent from this map keeps whatever state it
        // had before.
        Set<String> sceneIds = excStateSceneMap.keySet();
        for (String sceneId : sceneIds) {
            ExecuteState excutState = convertExeStatus(excStateSceneMap.get(sceneId).getResult());
            mSceneExcStatusMap.put(sceneId, excutState);
        }
        super.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.tv_name, getItem(position).getFriendlyName());
        ImageView iconView = (ImageView) holder.get(R.id.iv_icon);
        ImageView runState = (ImageView) holder.get(R.id.iv_run_state);
        final LinearLayout itemLayout = (LinearLayout) holder.get(R.id.item_layout);
        if (!TextUtils.isEmpty(getItem(position).getSceneId())) {
            BLImageLoader.load(iconView.getContext(), getItem(position).getIcon())
                    .placeholder(R.mipmap.icon_scence_default)
                    .into(iconView);

            // A scene with no recorded state gets null here and so takes the idle branch below.
            final ExecuteState executeState = mSceneExcStatusMap.get(getItem(position).getSceneId());

            Animation wa     = mSceneExecutingAnimList.get(getItem(position).getSceneId());
            // The animation is loaded only once per scene id and then cached.
            if (wa == null) {
                wa = AnimationUtils.loadAnimation(runState.getContext(), R.anim.anim_loop_rotation);
                mSceneExecutingAnimList.put(getItem(position).getSceneId(), wa);
            }

            if (executeState == ExecuteState.EXECUTING) {
                runState.setVisibility(View.VISIBLE);
                runState.setImageResource(R.mipmap.icon_sence_loading);
                runState.startAnimation(wa);
                // ImageView.setAlpha(int) takes 0 to 255, so 50 dims the icon to about a fifth
                // while the scene executes, and 255 restores full opacity.
                iconView.setAlpha(50);
            } else {
                iconView.setAlpha(255);
                runState.setVisibility(View.GONE);
                // Clearing the view and cancelling the cached animation stop any rotation left
                // from an earlier run or from another scene bound to this recycled row.
                runState.clearAnimation();
                if (wa != null) {
                    wa.cancel();
                }
            }

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The state passed is the one captured at bind time, not reread when
                        // tapped.
                        mOnItemClickListener.onClick(getItem(holder.getAdapterPosition()), executeState);
                    }
                }
            });
        } else {
            // Without a scene id the icon string is treated as a drawable resource id and must
            // parse as an integer, or parseInt throws NumberFormatException.
            iconView.setImageResource(Integer.parseInt(getItem(position).getIcon()));
            runState.setVisibility(View.GONE);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Entries without a scene id report through onOneKeyClick and never carry
                        // an execution state.
                        mOnItemClickListener.onOneKeyClick(getItem(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped scene and the state it showed when last bound, which is null if no
         * result was ever recorded.
         */
        void onClick(BLSceneInfo sceneInfo, ExecuteState covertExeStatus);

        void onOneKeyClick(BLSceneInfo sceneInfo);
    }

}
