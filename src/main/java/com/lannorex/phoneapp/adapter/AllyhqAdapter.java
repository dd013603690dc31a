/*
 * Shows a list of BeanYhqList.DataBean entries in a RecyclerView, one item_all_yhq row per entry
 * with a name, a limit text and an amount. RecyclerView calls onCreateViewHolder to inflate a row
 * and keep its three text views, then onBindViewHolder to fill them from the entry at that
 * position. The list given to the constructor is read directly, so the row count follows its
 * current size.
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
import com.lannorex.phoneapp.bean.BeanYhqList;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AllyhqAdapter extends RecyclerView.Adapter<AllyhqAdapter.ViewHolder> {
    private List<BeanYhqList.DataBean> list;
    private Context context;

    public AllyhqAdapter(Context context, List<BeanYhqList.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView but leaves attaching the row to RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_yhq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        holder.tvquaname.setText(list.get(position).getCoupon_name());
        holder.tvcontent.setText(list.get(position).getLimit_tips());
        // The amount gets a ¥ prefix by string concatenation, so an amount of 20 shows as ¥20.
        holder.tvprice.setText("¥" + list.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks the three text views up once per inflated row, so rebinding a recycled row does not
     * search its view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvquaname;
        private final TextView tvcontent;
        private final TextView tvprice;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            tvquaname = itemView.findViewById(R.id.tv_quanname);
            tvcontent = itemView.findViewById(R.id.tv_content);
            tvprice = itemView.findViewById(R.id.tv_price);
        }
    }
}
