/*
 * Holds the bean list by reference and binds only click handling; subclasses fill the row views.
 * Each bind attaches click and long-click listeners that look up the row's position at tap time.
 * The position goes to the position listener, or else the item from getItem goes to the item
 * listener.
 */
package cn.com.broadlink.uiwidget.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter over a list of beans: rows come from layoutId(viewType) (by default the layout
 * given to the constructor), and taps on a row go to the listener set, by position or by item.
 */
public class BLBaseRecyclerAdapter<T> extends RecyclerView.Adapter<BLBaseViewHolder> {

    public interface OnClickListener {
        void onClick(int position);
    }

    public interface OnItemClickListener<T> {
        void invoke(T item);
    }

    public interface OnLongClickListener {
        boolean onLongClick(int position);
    }

    protected List<T> mBeans;
    private int mLayoutId;
    protected OnClickListener mClickListener;
    protected OnItemClickListener<T> mOnItemClickListener;
    private OnLongClickListener mOnLongClickListener;

    public BLBaseRecyclerAdapter(List<T> beans) {
        this(beans, 0);
    }

    public BLBaseRecyclerAdapter(List<T> beans, int layoutId) {
        mBeans = beans;
        mLayoutId = layoutId;
    }

    /** The row layout; subclasses without a constructor layout override this or layoutId(int). */
    public int layoutId() {
        return mLayoutId;
    }

    public int layoutId(int viewType) {
        return layoutId();
    }

    @Override
    public BLBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId(viewType), parent, false);
        return new BLBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BLBaseViewHolder holder, int position) {
        // Listeners are attached at bind time only if one is set then, so rows bound before a
        // listener is set stay without one until they are bound again.
        if (mClickListener != null || mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time because rows can move without a rebind.
                // NO_POSITION means the row is being removed or the data is waiting for a layout,
                // and the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The position listener wins when both are set.
                if (mClickListener != null) {
                    mClickListener.onClick(pos);
                } else if (mOnItemClickListener != null) {
                    mOnItemClickListener.invoke(getItem(pos));
                }
            });
        }
        if (mOnLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int pos = holder.getAdapterPosition();
                // An unknown position returns false, leaving the long press unconsumed.
                return pos != RecyclerView.NO_POSITION && mOnLongClickListener.onLongClick(pos);
            });
        }
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, so every partial update becomes a full bind.
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    public T getItem(int position) {
        // Null for a null list or for a position outside 0 to size - 1.
        return mBeans == null || position < 0 || position >= mBeans.size() ? null : mBeans.get(position);
    }

    public List<T> getData() {
        return mBeans;
    }

    public void setData(List<T> beans) {
        // Only the reference changes; the caller issues the notify call.
        mBeans = beans;
    }

    public void setOnItemClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }
}
