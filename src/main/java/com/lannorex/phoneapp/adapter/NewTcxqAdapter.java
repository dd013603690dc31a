/*
 * Lists the course lines of an order, one row per entry, each showing the course name and, when
 * the entry has a non-zero day count, that count followed by 天.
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
import com.lannorex.phoneapp.bean.BeanOrderInfo;

import java.util.List;

public class NewTcxqAdapter extends RecyclerView.Adapter<NewTcxqAdapter.ViewHolder> {
    private Context context;
    private List<BeanOrderInfo.DataBean.OrderInfoBean> list;

    public NewTcxqAdapter(Context context, List<BeanOrderInfo.DataBean.OrderInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public NewTcxqAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tcxqlist, parent, false);
        return new NewTcxqAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewTcxqAdapter.ViewHolder holder, int position) {
        // A day count of zero prints the name alone. Any other value prints the name, a space, the
        // days and 天; for example, course_name "Yoga" with days 30 gives "Yoga 30天".
        if (list.get(position).getDays() == 0) {
            holder.name.setText(list.get(position).getCourse_name());
        } else {
            holder.name.setText(list.get(position).getCourse_name() + " " + list.get(position).getDays() + "天");
        }
    }

    @Override
    public int getItemCount() {
        // One row per order line, read from the list passed to the constructor, which is kept by
        // reference.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
