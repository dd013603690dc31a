/*
 * Shows a list of orders. Each row has the package name, creation time, status, price and a
 * collapsible nested list of that order's items, which OrderListXqAdapter builds. The flag passed
 * to the constructor decides, for every row, whether the relaquxiao area is shown. Row taps are
 * handed out rather than handled here: the reone area reports position and status name through
 * OnItemClickListeners, and the btnqudingdan button reports position through
 * OnItemClickListenerstwo. Both listeners have to be set before the user taps. The rethree area
 * opens and closes the nested list inside the row itself.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanOrderList;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    private Context context;

    private List<BeanOrderList.DataBeanX.DataBean> list;

    /**
     * Only the value 1 shows the relaquxiao area in each row; any other value hides it.
     */
    private  int isshowdingdan;

    public OrderListAdapter(Context context, List<BeanOrderList.DataBeanX.DataBean> list,int isshowdingdan) {

        this.context = context;
        this.list = list;
        this.isshowdingdan=isshowdingdan;

    }

    /**
     * Swaps the backing list without notifying RecyclerView, so the caller has to call a notify
     * method afterwards for the rows to change.
     */
    public void setList(List<BeanOrderList.DataBeanX.DataBean> list) {
        this.list = list;
    }

    @Override
    public OrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.orderlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( OrderListAdapter.ViewHolder holder, int position) {
        // Visibility is set on every bind, in both directions, because a recycled row may still
        // carry the other state.
        if (isshowdingdan==1){
            holder.relaquxiao.setVisibility(View.VISIBLE);
        }else {
            holder.relaquxiao.setVisibility(View.GONE);
        }

        holder.tittle.setText(list.get(position).getPackage_name());

        holder.time.setText(list.get(position).getCreated_at());

        holder.stats.setText(list.get(position).getStatus_name());

        holder.price.setText(list.get(position).getPrice());

         // Read once here so the click listener below reports the status of the order this row was
         // bound to.
         String status_name = list.get(position).getStatus_name();

        List<BeanOrderList.DataBeanX.DataBean.OrderInfoBean> order_info = list.get(position).getOrder_info();

        // A new nested adapter and layout manager are made on each bind, so the details list
        // always reflects the current order's order_info entries.
        OrderListXqAdapter orderListXqAdapter = new OrderListXqAdapter(context, order_info);

        holder.recyxq.setAdapter(orderListXqAdapter);

        holder.recyxq.setLayoutManager(new LinearLayoutManager(context));
        orderListXqAdapter.notifyDataSetChanged();
        // Each row starts collapsed, a recycled one too; its own details list's visibility is its
        // state.
        holder.recyxq.setVisibility(View.GONE);
        // The downward arrow matches the collapsed state set just above.
        Glide.with(context).load(R.drawable.bottomjticon).into(holder.imgjt);

        holder.reone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListeners.onItemClicks(position,status_name);
            }
        });


        holder.rethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The nested list's visibility is the row's only open/closed state. Opening it
                // switches the arrow to the right-pointing icon, and closing it restores the
                // downward one.
                if (holder.recyxq.getVisibility()!=View.VISIBLE){
                    holder.recyxq.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.rightjticon).into(holder.imgjt);
                }else {
                    holder.recyxq.setVisibility(View.GONE);
                    Glide.with(context).load(R.drawable.bottomjticon).into(holder.imgjt);
                }

            }
        });

        holder.btnqudingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenerstwo.onItemClickstwo(position);
            }
        });


    }


    @Override
    public int getItemCount() {

        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private final TextView tittle;
        private final TextView time;
        private final TextView stats;
        private final TextView price;
        private final ImageView imgjt;
        private final RecyclerView recyxq;
        private final RelativeLayout rethree;
        private final RelativeLayout reone;
        private final RelativeLayout relaquxiao;
        private final Button btnqudingdan;

        public ViewHolder(View itemView) {
            super(itemView);
            tittle = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            stats= itemView.findViewById(R.id.tv_stats);
            price = itemView.findViewById(R.id.tv_price);
            imgjt = itemView.findViewById(R.id.img_jt);
            recyxq = itemView.findViewById(R.id.recyxq);
            rethree=itemView.findViewById(R.id.re_three);
            reone = itemView.findViewById(R.id.re_one);
            relaquxiao =itemView.findViewById(R.id.rela_quxiao);
            btnqudingdan = itemView.findViewById(R.id.btn_qudingdan);


        }
    }

    /**
     * Receives reone taps; it stays null until setOnItemClickListener is called.
     */
    public OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;

    }

    public interface OnItemClickListeners {
        public void onItemClicks(int position, String statusName);
    }

    /**
     * Receives btnqudingdan taps; it is set through setOnItemClickListenertwo.
     */
    public OnItemClickListenerstwo mOnItemClickListenerstwo;

    public void setOnItemClickListenertwo(OnItemClickListenerstwo mOnItemClickListenerstwo) {
        this.mOnItemClickListenerstwo = mOnItemClickListenerstwo;

    }

    public interface OnItemClickListenerstwo {
        public void onItemClickstwo(int position);
    }
}
