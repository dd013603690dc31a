/*
 * Binds chat-room beans to rows that show a title and an enter button. A tap calls the listener
 * set through setOnItemClickListener with the position the row had when it was bound. The list is
 * held by reference, so the caller's edits appear after a notify call.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanltList;

import java.util.List;

/**
 * A teacher's live-chat rooms by title. Each row's enter button reports the row position.
 */
public class LtlistAdapter extends RecyclerView.Adapter<LtlistAdapter.ViewHolder> {
    /**
     * Shared with the caller; getItemCount and each bind read it live.
     */
    private List<BeanltList.DataBean> list;
    private Context context;

    public LtlistAdapter(List<BeanltList.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ltlist_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvltname.setText(list.get(position).getTitle());
        // The listener field is read at tap time, so it may be set after binding but must be set
        // before any tap.
        holder.btnjr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListeners.onItemClicks(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }

    /**
     * Looks up the title view and the enter button once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvltname;
        private final Button btnjr;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvltname = itemView.findViewById(R.id.tv_ltname);
            btnjr = itemView.findViewById(R.id.but_jr);
        }
    }
}
