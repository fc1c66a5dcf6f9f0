/*
 * Shows saved scene timers in one list that mixes section headers with scene cards. An entry with
 * a null job id is a header, and only its name is shown. Every other entry becomes a swipeable
 * card with a name, an action summary, an enable checkbox and a delete action, and only admins can
 * swipe to reach the delete action. Taps, toggles and deletes go to the listeners set through the
 * two setters. The list is held by reference, so the owner changes it and then notifies the
 * adapter.
 */
package cn.com.broadlink.unify.app.scene2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.data_logic.scene2.util.SceneUtil;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class SceneMeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_AIR_CONDITIONER_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Same list object the caller passed in; positions and view types are read straight from it.
     */
    private List<SceneTimerDB> sceneTimerDBList;

    /**
     * Public and may be null, so each use checks it first.
     */
    public OnItemClickListener onItemClickListener;

    private OnEnableListener mEnableListener;

    public interface OnItemClickListener {

        void onItemClick(SceneTimerDB sceneTimerDB);

        void onItemDelete(SceneTimerDB sceneTimerDB);
    }

    public interface OnEnableListener {

        void onEnable(SceneTimerDB sceneTimerDB, boolean isEnable);
    }

    public SceneMeListAdapter(List<SceneTimerDB> sceneTimerDBList) {
        this.sceneTimerDBList = sceneTimerDBList;
    }

    @Override
    public int getItemViewType(int position) {
        // A null job id marks a header row, so headers and cards share one list and one index
        // space.
        if (sceneTimerDBList.get(position).getJobId() == null) {
            return VIEW_TYPE_AIR_CONDITIONER_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_AIR_CONDITIONER_HEADER) {
            View me_scene_header = inflater.inflate(R.layout.item_scene_header, parent, false);
            return new SceneTimerHeaderViewHolder(me_scene_header);
        } else {
            View me_scene_item = inflater.inflate(R.layout.item_scene_card, parent, false);
            return new SceneTimerViewHolder(me_scene_item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

       if(holder instanceof SceneTimerHeaderViewHolder) {
           if(sceneTimerDBList.get(i).getJobId() == null) {
               ((SceneTimerHeaderViewHolder) holder).tvSceneHead.setText(sceneTimerDBList.get(i).getName());
           }
       } else if(holder instanceof SceneTimerViewHolder) {
           // The description comes from converting the stored action with parseAction2H5 and then
           // summarising it with the app-level SceneUtil, not the imported data-logic one. The
           // checked-change listener is cleared before setChecked, so restoring a recycled row's
           // state does not fire onEnable for the wrong scene.
           SceneTimerDB sceneTimerDB = sceneTimerDBList.get(i);
           ((SceneTimerViewHolder) holder).tvSceneName.setText(sceneTimerDB.getName());
           ((SceneTimerViewHolder) holder).tvSceneDesc.setText(cn.com.broadlink.unify.app.scene2.utils.SceneUtil.actionSummary(SceneUtil.getInstance().parseAction2H5(sceneTimerDB.getAction())));
           ((SceneTimerViewHolder) holder).ivCheck.setOnCheckedChangeListener(null);
           ((SceneTimerViewHolder) holder).ivCheck.setChecked(sceneTimerDB.isEnable());

           ((SwipeMenuLayout) holder.itemView).setSwipeEnable(BLUserPermissions.isAdmin());

           ((SceneTimerViewHolder) holder).contentLayout.setOnClickListener(new OnSingleClickListener() {
               @Override
               public void doOnClick(View v) {
                   // The position is read at click time rather than captured at bind time. A
                   // position of -1 or one past the end is ignored, so a tap during a list change
                   // cannot index out of range.
                   if(onItemClickListener != null && holder.getBindingAdapterPosition() != -1 && holder.getBindingAdapterPosition() < sceneTimerDBList.size()) {
                       onItemClickListener.onItemClick(sceneTimerDBList.get(holder.getBindingAdapterPosition()));
                   }
               }
           });

           ((SceneTimerViewHolder) holder).ivCheck.setTag(i);
           ((SceneTimerViewHolder) holder).ivCheck.setChecked(sceneTimerDB.isEnable());
           ((SwipeMenuLayout) holder.itemView).setSwipeEnable(BLUserPermissions.isAdmin());
           ((SceneTimerViewHolder) holder).ivCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   if (mEnableListener != null) {
                       BLLogUtils.d("SceneMePresenter", "ivCheck" + !sceneTimerDB.isEnable());
                       // Sends the inverse of the stored enable flag for the entry captured at
                       // bind time, rather than the checkbox's isChecked value.
                       mEnableListener.onEnable(sceneTimerDB, !sceneTimerDB.isEnable());
                   }
               }
           });

           ((SceneTimerViewHolder) holder).deleteLayout.setOnClickListener(new OnSingleClickListener() {
               @Override
               public void doOnClick(View v) {
                   ((SwipeMenuLayout) holder.itemView).smoothClose();
                   // The swipe menu is closed first, and the entry captured at bind time is the
                   // one reported for deletion.
                   if (onItemClickListener != null) {
                       onItemClickListener.onItemDelete(sceneTimerDB);
                   }
               }
           });

       }

    }

    @Override
    public int getItemCount() {
        return sceneTimerDBList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The super call already runs the full two-argument bind. Any non-empty payload then sets
        // the checkbox again from the entry's enable flag.
        if (!payloads.isEmpty()) {
            SceneTimerDB sceneTimerDB = sceneTimerDBList.get(position);

            ((CheckBox) holder.itemView.findViewById(R.id.iv_check)).setChecked(sceneTimerDB.isEnable());
        }
    }

    public class SceneTimerHeaderViewHolder extends RecyclerView.ViewHolder{
        TextView tvSceneHead;

        public SceneTimerHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSceneHead = itemView.findViewById(R.id.tv_scene_head);
        }
    }

    /**
     * Card views are looked up once per inflated card. Binding casts the root to SwipeMenuLayout,
     * so item_scene_card's root view must be one.
     */
    public class SceneTimerViewHolder extends RecyclerView.ViewHolder{

        TextView tvSceneName;
        TextView tvSceneDesc;
        CheckBox ivCheck;
        FrameLayout deleteLayout;

        FrameLayout contentLayout;
        public SceneTimerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSceneName = itemView.findViewById(R.id.tv_scene_name);
            tvSceneDesc = itemView.findViewById(R.id.tv_scene_desc);
            ivCheck = itemView.findViewById(R.id.iv_check);
            deleteLayout = itemView.findViewById(R.id.delete_layout);
            contentLayout = itemView.findViewById(R.id.content_layout);
        }
    }



    /**
     * Pass null to stop delivering taps and deletes.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Pass null to stop reporting enable toggles.
     */
    public void setEnableListener(OnEnableListener enableListener) {
        mEnableListener = enableListener;
    }
}
