/*
 * Shows recommended scenes as a list that mixes category headers with scene cards. An entry with a
 * non-null type name is a header that shows that name. Any other entry is a card whose label and
 * icon come from its SceneType, for the wake-up and sleep types of air conditioners and heat
 * pumps. Tapping a card hands its SceneTypeModel to the registered OnItemClickListener, if one is
 * set. The list is held by reference, so changes are made to it and then followed by a notify
 * call.
 */
package cn.com.broadlink.unify.app.scene2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.model.SceneType;
import cn.com.broadlink.unify.app.scene2.model.SceneTypeModel;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class SceneRecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Same list object the caller passed in; view types and bindings read it directly by position.
     */
    private List<SceneTypeModel> sceneTypeModels;

    /**
     * Public and may be null; the click handler checks it before use.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(SceneTypeModel sceneTypeModel);
    }

    public SceneRecommendListAdapter(List<SceneTypeModel> sceneTypeModels) {
        this.sceneTypeModels = sceneTypeModels;
    }

    @Override
    public int getItemViewType(int position) {
       // A non-null type name marks a header, so the name field also serves as the row-kind flag,
       // and card entries must leave it null.
       if(sceneTypeModels.get(position).getTypeName() != null){
           return VIEW_TYPE_HEADER;
       }else {
           return VIEW_TYPE_ITEM;
       }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_HEADER) {
            View me_scene_header = inflater.inflate(R.layout.item_scene_header, parent, false);
            return new SceneRecommendHeaderViewHolder(me_scene_header);
        } else {
            View me_scene_item = inflater.inflate(R.layout.item_scene_card2, parent, false);
            return new SceneRecommendTimerViewHolder(me_scene_item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if(holder instanceof SceneRecommendHeaderViewHolder){
            if(sceneTypeModels.get(i).getTypeName() != null){
                ((SceneRecommendHeaderViewHolder) holder).tvSceneHead.setText(sceneTypeModels.get(i).getTypeName());
                // Headers whose text equals the localized heat-pump label get a 20dp top margin.
                // The cast to RecyclerView.LayoutParams requires tv_scene_head to be the root of
                // item_scene_header, since only direct children of the RecyclerView carry those
                // params.
                if(sceneTypeModels.get(i).getTypeName().equals(BLMultiResourceFactory.text(R.string.common_device_config_hp))){
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((SceneRecommendHeaderViewHolder) holder).tvSceneHead.getLayoutParams();
                    // The params object is changed in place, and dp2px turns the 20dp into pixels
                    // for the screen.
                    layoutParams.topMargin = BLConvertUtils.dp2px(20);
                }
            }
        }else if(holder instanceof SceneRecommendTimerViewHolder){
            ((SceneRecommendTimerViewHolder) holder).tvEnable.setText(BLMultiResourceFactory.text(R.string.common_scene_mode_enable));
            // The air-conditioner and heat-pump wake-up types share one label and icon, and the
            // sleep pair below works the same way. Other types leave tvSceneMode and ivSceneIcon
            // as they were.
            if(sceneTypeModels.get(i).getSceneType() == SceneType.AIR_CONDITIONER_GET_UP || sceneTypeModels.get(i).getSceneType() == SceneType.HEAT_PUMP_GET_UP){
                ((SceneRecommendTimerViewHolder) holder).tvSceneMode.setText(BLMultiResourceFactory.text(R.string.common_scene_mode_wakeup));
                ((SceneRecommendTimerViewHolder) holder).ivSceneIcon.setImageResource(R.mipmap.icon_scene_wakeup);
            }
            if(sceneTypeModels.get(i).getSceneType() == SceneType.AIR_CONDITIONER_SLEEP || sceneTypeModels.get(i).getSceneType() == SceneType.HEAT_PUMP_SLEEP){
                ((SceneRecommendTimerViewHolder) holder).tvSceneMode.setText(BLMultiResourceFactory.text(R.string.common_scene_mode_sleep));
                ((SceneRecommendTimerViewHolder) holder).ivSceneIcon.setImageResource(R.mipmap.icon_scene_sleep);
            }
            // Only card rows get a click listener, so headers are not tappable.
            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if(onItemClickListener != null){
                        // The position is read at click time, so a card that has moved since
                        // binding still reports its current entry.
                        onItemClickListener.onItemClick(sceneTypeModels.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return sceneTypeModels.size();
    }

    public class SceneRecommendHeaderViewHolder extends RecyclerView.ViewHolder{
        TextView tvSceneHead;

        public SceneRecommendHeaderViewHolder(View itemView) {
            super(itemView);
            tvSceneHead = itemView.findViewById(R.id.tv_scene_head);
        }
    }

    /**
     * Holds the card's mode label, icon and enable text, looked up once per inflated
     * item_scene_card2.
     */
    public class SceneRecommendTimerViewHolder extends RecyclerView.ViewHolder{
        TextView tvSceneMode;
        ImageView ivSceneIcon;
        TextView tvEnable;
        public SceneRecommendTimerViewHolder(View itemView) {
            super(itemView);
            tvSceneMode = itemView.findViewById(R.id.tv_scene_mode);
            ivSceneIcon = itemView.findViewById(R.id.iv_scene_icon);
            tvEnable = itemView.findViewById(R.id.tv_enable);
        }
    }

    /**
     * Pass null to stop delivering card taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
