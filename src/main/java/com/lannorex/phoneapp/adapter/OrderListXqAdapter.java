/*
 * Lists the items of one order, one row per entry, showing the course name followed directly by
 * its day count and the 天 suffix. For example, a course "Math" with 30 days shows as "Math30天".
 * OrderListAdapter creates one of these per order row and hands it that order's order_info list.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanOrderList;

import java.util.List;

public class OrderListXqAdapter extends RecyclerView.Adapter<OrderListXqAdapter.VieHolder> {

    private Context context;

    private List<BeanOrderList.DataBeanX.DataBean.OrderInfoBean> list;

    public OrderListXqAdapter(Context context, List<BeanOrderList.DataBeanX.DataBean.OrderInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tcxqlist, parent, false);
        return new VieHolder(view);
    }

    @Override
    public void onBindViewHolder( VieHolder holder, int position) {

        // No separator is added between name and number, and only tv_name of the item_tcxqlist
        // layout is filled.
        holder.tvname.setText(list.get(position).getCourse_name() + list.get(position).getDays()+"天");


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VieHolder extends RecyclerView.ViewHolder {


        private final TextView tvname;

        public VieHolder(View itemView) {
            super(itemView);

            tvname = itemView.findViewById(R.id.tv_name);

        }
    }
}
