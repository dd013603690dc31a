/*
 * Shows one row per course, each holding the course name, an arrow icon and a nested list of that
 * course's service periods drawn by MykequanAdapter. Every bind builds a fresh nested adapter from
 * the row's getService_info() and collapses the nested list. Expansion state therefore lives only
 * in the row's views and is reset on each rebind. Tapping the re_two area toggles the nested list
 * and swaps the arrow. Tapping re_one reports the row position to the listener from
 * setOnItemClickListener, which is called without a null check, so it must be set before any tap.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanUserKe;

import java.util.List;

public class MykeAdapter extends RecyclerView.Adapter<MykeAdapter.ViewHolder> {
    private Context context;
    private List<BeanUserKe.DataBean> list;
    /**
     * Stores the callback for taps on re_one; the click handler reads this field at tap time, so
     * setting it after rows are bound still takes effect.
     */
    public void setOnItemClickListener(MykeAdapter.OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public MykeAdapter.OnItemClickListeners mOnItemClickListeners;

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }

    public MykeAdapter(Context context, List<BeanUserKe.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MykeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mynewke, parent, false);
        return new MykeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MykeAdapter.ViewHolder holder, int position) {
        holder.tittle.setText(list.get(position).getCourse_name());
        // A new nested adapter on every bind keeps a recycled row from showing the service entries
        // of the course it showed before.
        MykequanAdapter mykequanAdapter = new MykequanAdapter(context, list.get(position).getService_info());
        holder.recyclerView.setAdapter(mykequanAdapter);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mykequanAdapter.notifyDataSetChanged();
        // Each row starts collapsed, a recycled one too; its own list's visibility is its state.
        holder.recyclerView.setVisibility(View.GONE);
        Glide.with(context).load(R.drawable.bottomjticon).into(holder.imgjt);
        holder.retwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility doubles as the toggle state: GONE or INVISIBLE both count as
                // collapsed. The first tap expands the list and shows rightjticon; the next tap
                // collapses it and restores bottomjticon.
                if (holder.recyclerView.getVisibility() != View.VISIBLE) {
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.rightjticon).into(holder.imgjt);
                } else {
                    holder.recyclerView.setVisibility(View.GONE);
                    Glide.with(context).load(R.drawable.bottomjticon).into(holder.imgjt);
                }
            }
        });
        holder.reone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this row had when it was bound.
                mOnItemClickListeners.onItemClicks(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads the caller's list directly; that list is kept by reference, so changes
        // to it need a notify call before they show.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tittle;
        private final RecyclerView recyclerView;
        private final RelativeLayout reone, retwo;
        private final ImageView imgjt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tittle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recyquanxian);
            reone = itemView.findViewById(R.id.re_one);
            retwo = itemView.findViewById(R.id.re_two);
            imgjt = itemView.findViewById(R.id.img_jt);
        }
    }
}
