/*
 * Binds Beanzhishuhuan entries into item_zhishu rows, each showing a name and a number, and cycles
 * through the list so it can scroll on and on. getItemCount reports a huge count and
 * onBindViewHolder folds each position back into the list by modulo. The list is held by
 * reference, so its current contents decide both the count and the values bound.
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
import com.lannorex.phoneapp.bean.Beanzhishuhuan;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Repeats its list endlessly, ticker style. An empty list shows no rows, since binding divides by
 * its size.
 */
public class BanntestAdapter extends RecyclerView.Adapter<BanntestAdapter.ViewHolder> {

    private ArrayList<Beanzhishuhuan> list;
    private Context context;

    public BanntestAdapter(ArrayList<Beanzhishuhuan> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhishu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        // Endless scrolling: map the virtual position onto the real list
        int realPosition = position % list.size();
        holder.tvname.setText(list.get(realPosition).getName());
        // Appending an empty string turns the value into text, so setText always gets a
        // CharSequence whatever type the getter returns.
        holder.tvshu.setText(list.get(realPosition).getZhishuone() + "");
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE is the largest count an int can hold, so scrolling passes through the
        // list many times over before any end.
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvname;
        private final TextView tvshu;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            tvname = itemView.findViewById(R.id.tv_name);
            tvshu = itemView.findViewById(R.id.tv_shu);

        }
    }
}
