/*
 * Uses view type 0 for data rows and 1 for the footer, picked when the position equals
 * list.size(). getItemCount is therefore list.size() + 1, so even an empty list shows the footer.
 * setLoadState stores the state and rebinds only the footer. The footer's tvstate is visible at
 * state 3 and hidden otherwise. Data rows show their title, created_at and click_num and report
 * their bound position when tapped.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanVideoList;

import java.util.List;

/**
 * Catalogue of a course: one row per video or article (title, date, view count), then one footer
 * row that says when there are no more pages. Data positions map straight onto the list because
 * the footer comes last.
 */
public class MuluAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BeanVideoList.DataBeanX.DataBean> list;
    private Context context;
    /**
     * 3 means every page has been loaded.
     */
    private int loadState;

    public MuluAdapter(List<BeanVideoList.DataBeanX.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // list.size() is the footer's index at the time of the call. For example, with 20 items
        // notifyItemChanged(20) rebinds the footer, so call this once the list has its final size.
        notifyItemChanged(list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 4 get type 0 and position 5 gets type 1.
        if (position == list.size()) {
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 gets the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mulu, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mulu_foot, parent, false);
            return new FooterHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, so list.get runs only for data rows. tvnum gets
        // click_num joined to a suffix, so a String reaches setText rather than the int overload,
        // which would read it as a resource id.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvtitle.setText(list.get(position).getTitle());
            ((ViewHolder) holder).tvtime.setText(list.get(position).getCreated_at());
            ((ViewHolder) holder).tvnum.setText(list.get(position).getClick_num() + "人观看");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position passed to this bind, captured by the listener.
                    mOnItemClickListeners.onItemClicks(position);
                }
            });
        } else if (holder instanceof FooterHolder) {
            if (loadState == 3) {
                ((FooterHolder) holder).tvstate.setVisibility(View.VISIBLE);
            } else {
                ((FooterHolder) holder).tvstate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvtitle;
        private final TextView tvtime;
        private final TextView tvnum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvtitle = itemView.findViewById(R.id.tv_mulutitle);
            tvtime = itemView.findViewById(R.id.tv_mulutime);
            tvnum = itemView.findViewById(R.id.tv_mulunum);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        private final TextView tvstate;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            tvstate = itemView.findViewById(R.id.tv_loadstate);
        }
    }

    public OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }
}
