/*
 * Lists coupons with their amount, spending threshold, name, tip and end time. isall switches
 * between red text with a visible selection icon and black text with the icon hidden.
 * currentPosition holds the selected row and can be set from outside or by a tap. A tap stores the
 * index, rebinds all rows, and then calls the listener, which must be set first.
 */
package com.lannorex.phoneapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanYhqList;

import java.util.List;

public class YhqListAdapter extends RecyclerView.Adapter<YhqListAdapter.ViewHolder> {
    private Context context;
    private List<BeanYhqList.DataBean> list;
    /**
     * 1 selects the red, selectable styling; any other value gives black text and hides the
     * selection icon.
     */
    private int isall;
    /**
     * -1 matches no position, so no row starts selected.
     */
    private int currentPosition = -1;

    public YhqListAdapter(Context context, List<BeanYhqList.DataBean> list, int isall) {
        this.context = context;
        this.list = list;
        this.isall = isall;

    }

    /**
     * Only stores the index without notifying; the caller must refresh the adapter for the icons
     * to change.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yhq, parent, false);
        return new ViewHolder(view);
    }
    @SuppressLint({"NewApi", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isall == 1) {
            holder.tvamount.setTextColor(Color.RED);
            holder.tvlimit.setTextColor(Color.RED);
            holder.imgxuan.setVisibility(View.VISIBLE);
        } else {
            holder.tvamount.setTextColor(Color.BLACK);
            holder.tvlimit.setTextColor(Color.BLACK);
            holder.imgxuan.setVisibility(View.GONE);
        }

        // The matching row gets the selected icon and every other row the unselected one. The
        // image is loaded even while the icon is hidden.
        if (currentPosition == position) {
            Glide.with(context).load(R.mipmap.xuanzicon).into(holder.imgxuan);
        } else {
            Glide.with(context).load(R.mipmap.weixuanzicon).into(holder.imgxuan);
        }

        holder.tvamount.setText(list.get(position).getAmount());
        // Threshold example: limit_amount 100 shows "满100可用".
        holder.tvlimit.setText("满" + list.get(position).getLimit_amount() + "可用");

        holder.tvquanname.setText(list.get(position).getCoupon_name());
        holder.tvtip.setText(list.get(position).getLimit_tips());
        // The end time is shown as returned, after the "过期时间：" prefix.
        holder.quanendtime.setText("过期时间：" + list.get(position).getEnd_time());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs whatever isall is, so taps still change the selection and reach the
                // listener when the icon is hidden.
                currentPosition = position;
                notifyDataSetChanged();
                mOnItemClickListeners.onItemClicks(position);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvtip;
        private final TextView tvquanname;
        private final TextView quanendtime;
        private final TextView tvamount;
        private final TextView tvlimit;
        private final ImageView imgxuan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvamount = itemView.findViewById(R.id.tv_amount);
            tvlimit = itemView.findViewById(R.id.tv_limit_am);
            tvquanname = itemView.findViewById(R.id.tv_quanname);
            quanendtime = itemView.findViewById(R.id.quan_endtime);
            tvtip = itemView.findViewById(R.id.tv_tip);
            imgxuan = itemView.findViewById(R.id.img_xuan);
        }
    }

    //添加Item点击监听
    public void setOnItemClickListener(OnItemClickListeners onItemClickListeners) {
        this.mOnItemClickListeners = onItemClickListeners;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Receives the tapped adapter position, which is also the index into list.
     */
    public OnItemClickListeners mOnItemClickListeners;

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }
}
