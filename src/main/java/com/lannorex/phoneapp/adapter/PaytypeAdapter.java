/*
 * Shows payment methods as a single-choice list, where each row has an icon loaded from the
 * entry's image URL, the method name and a selection mark. The selected index lives in
 * currentPosition and starts at 0, so the first row is marked before any tap. Only a row tap
 * changes it; the tap redraws all rows and then tells the listener which index was chosen.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanPayType;

import java.util.List;

public class PaytypeAdapter extends RecyclerView.Adapter<PaytypeAdapter.ViewHolder>{


    private Context context;

    private List<BeanPayType.DataBean> list;

    /**
     * Index of the marked row. It is not checked against the list size, so with an empty list
     * nothing is marked.
     */
    private int currentPosition = 0;

    public PaytypeAdapter(Context context, List<BeanPayType.DataBean> list) {

        this.context = context;
        this.list = list;

    }



    @Override
    public PaytypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paytype, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaytypeAdapter.ViewHolder holder, int position) {

        Glide.with(context)
                .load(list.get(position).getImg())
                .into(holder.imgpay);

        holder.payname.setText(list.get(position).getName());

        // Both branches load an icon, so a recycled row never keeps the mark of the row it showed
        // before.
        if (currentPosition==position){
            Glide.with(context).load(R.mipmap.xuanzicon).into(holder.imgxuan);
        }else {
            Glide.with(context).load(R.mipmap.weixuanzicon).into(holder.imgxuan);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The state is updated and every row rebound before the callback runs, so the
                // previous row loses its mark and the listener sees the new choice already on
                // screen. Example: tapping row 2 while row 0 is marked sets currentPosition to 2
                // and rebinds rows 0 and 2 with their icons swapped.
                currentPosition = position;
                notifyDataSetChanged();
                mOnItemClickListeners.onItemClicks(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private final ImageView imgpay;
        private final TextView payname;
        private final ImageView imgxuan;

        public ViewHolder(View itemView) {
            super(itemView);

            imgpay = itemView.findViewById(R.id.img_pay);
            payname = itemView.findViewById(R.id.tv_payname);
            imgxuan = itemView.findViewById(R.id.img_xuan);


        }
    }


    /**
     * Has to be set through setOnItemClickListener before a row is tapped, since the tap handler
     * calls it directly.
     */
    public OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;

    }

    public interface OnItemClickListeners {
        public void onItemClicks(int position);
    }
}
