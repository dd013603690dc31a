/*
 * Lists the courses in a package, one row each, with the course name and its in-package price from
 * rate_price. All rows share one DataBean, and its day count is appended to every name when
 * showdays is 1.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanTCxq;

import java.util.List;

public class TCxqAdapter extends RecyclerView.Adapter<TCxqAdapter.ViewHolder> {


    private Context context;

    private List<BeanTCxq.DataBean.InfoBean> list;

    private BeanTCxq.DataBean bean;

    /**
     * Only the value 1 adds the day count to the names; any other value shows the names alone.
     */
    private int showdays;

    public TCxqAdapter(Context context, List<BeanTCxq.DataBean.InfoBean> list,BeanTCxq.DataBean bean,int showdays) {
        this.context = context;
        this.list = list;
        this.bean = bean;
        this.showdays = showdays;

    }

    @Override
    public TCxqAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tcxqlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( TCxqAdapter.ViewHolder holder, int position) {

        int days = bean.getDays();//天数


            if (showdays==1){
                // Example: course "Math" in a package of 30 days reads "Math   30天", with three
                // spaces between.
                holder.name.setText(list.get(position).getCourse_name()+"   "+days+"天");
            }else {
                holder.name.setText(list.get(position).getCourse_name());
            }

        // The price is shown between a fixed prefix and the 元 suffix; for example, a rate price of
        // 99 ends in "99元".
        holder.price.setText("套餐内价格"+ list.get(position).getRate_price()+"元");



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private final TextView name;
        private final TextView price;

        public ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_name);
            price = itemView.findViewById(R.id.tv_price);

        }
    }
}
