/*
 * Lists one course's service periods, one row per entry, each showing its start and end time after
 * fixed labels; MykeAdapter creates one for each course row and hands it that course's
 * getService_info() list.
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
import com.lannorex.phoneapp.bean.BeanUserKe;

import java.util.List;

public class MykequanAdapter extends RecyclerView.Adapter<MykequanAdapter.ViewHolder> {
    private Context context;
    private List<BeanUserKe.DataBean.ServiceInfoBean> list;

    public MykequanAdapter(Context context, List<BeanUserKe.DataBean.ServiceInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MykequanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mykequanxian, parent, false);
        return new MykequanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MykequanAdapter.ViewHolder holder, int position) {
        // The times are shown exactly as the bean returns them, with no formatting, after the
        // start and end labels.
        holder.tvstart.setText("开始时间："+list.get(position).getStart_time());
        holder.tvend.setText("结束时间："+list.get(position).getEnd_time());

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given at construction; that list is held by
        // reference, not copied.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvstart, tvend;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvstart = itemView.findViewById(R.id.tv_start);
            tvend = itemView.findViewById(R.id.tv_end);
        }
    }
}
