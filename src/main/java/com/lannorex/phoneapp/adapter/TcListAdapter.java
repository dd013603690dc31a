/*
 * Shows a list of priced entries as cards, with exactly one card highlighted as selected at a
 * time. The selected index lives in currentPosition. Each bind styles its row according to whether
 * its position matches that index. A tap stores the new index, rebinds every row with
 * notifyDataSetChanged, and then passes the index to the listener registered through
 * setOnItemClickListener. That listener must be set before any row can be tapped.
 */
package com.lannorex.phoneapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanTClist;

import java.util.List;

public class TcListAdapter extends RecyclerView.Adapter<TcListAdapter.ViewHolder> {
    private Context context;
    private List<BeanTClist.DataBean> list;
    /**
     * Compared with each bound position in onBindViewHolder. Only the click handler overwrites it,
     * so only one row at a time gets the selected drawables and colours.
     */
    private int currentPosition = 0;//默认选中第一项

    public TcListAdapter(Context context, List<BeanTClist.DataBean> list) {
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_tc_layout,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint({"NewApi", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A show_days value of 1 shows the duration label; any other value hides it.
        if(list.get(position).getShow_days()==1){
            holder.tvdays.setVisibility(View.VISIBLE);
        }else {
            holder.tvdays.setVisibility(View.GONE);
        }
        // Both branches set the same four properties, so a recycled holder never carries over the
        // styling of the row it showed before.
        if (currentPosition==position){
            holder.re_view.setBackgroundResource(R.drawable.tcyuanjiaoback);
            holder.tv_tcname.setTextColor(Color.parseColor("#6C2600"));
            holder.tv_tcmoney.setTextColor(Color.parseColor("#722E06"));
            holder.tvdays.setTextColor(Color.parseColor("#733305"));
            holder.tvdays.setBackgroundResource(R.drawable.text_bottom_yj);
        }else {
            holder.re_view.setBackgroundResource(R.drawable.tcweixuan);
            holder.tv_tcname.setTextColor(Color.parseColor("#323333"));
            holder.tv_tcmoney.setTextColor(Color.parseColor("#323333"));
            holder.tvdays.setTextColor(Color.parseColor("#7E7F80"));
            holder.tvdays.setBackgroundResource(R.drawable.text_bottom_two);
        }

        holder.tv_tcname.setText(list.get(position).getName());
        holder.tv_tcmoney.setText("¥"+list.get(position).getPrice());
       // The line price is compared as text, so only the exact string "0.00" suppresses it. For
       // example, "99.00" is shown as "¥99.00" and drawn struck through via the paint flag.
       if (!list.get(position).getPrice_line().equals("0.00")){
           holder.tv_moneyline.setText("¥"+list.get(position).getPrice_line());
           holder.tv_moneyline.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
       }
        // Days are concatenated into the label, e.g. days 30 gives "套餐时长30天".
        holder.tvdays.setText("套餐时长"+list.get(position).getDays()+"天");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound. notifyDataSetChanged rebinds
                // all rows so the previously selected card reverts to the unselected styling, and
                // the listener is called only after the highlight has moved.
                currentPosition=position;
                notifyDataSetChanged();
                mOnItemClickListeners.onItemClicks(position);
            }
        });
    }

    /**
     * Holds the row's views, looked up once by id from item_tc_layout so binding does not search
     * the hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_tcname;
        private final TextView tv_tcmoney;
        private final TextView tv_moneyline;
        private final TextView tvdays;
        private final RelativeLayout re_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tcname=itemView.findViewById(R.id.tv_tcname);
            tv_tcmoney=itemView.findViewById(R.id.tv_tcmoney);
            tv_moneyline=itemView.findViewById(R.id.tv_moneyline);
            tvdays=itemView.findViewById(R.id.tv_days);
            re_view=itemView.findViewById(R.id.rezong);
        }
    }

    //添加Item点击监听
    public void setOnItemClickListener(OnItemClickListeners onItemClickListeners) {
        this.mOnItemClickListeners = onItemClickListeners;
    }

    @Override
    public int getItemCount() {
        // The count follows the list reference given to the constructor, so changes to that list
        // appear after a notify call.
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
