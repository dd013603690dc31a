/*
 * Feeds an endless, wrapping list. Each row loads an image URL with Glide, showing the launcher
 * icon while it loads, and shows a name. Both come from the entry at the row position modulo the
 * list size. Views come from RecyclerViewHolder.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.RecyclerViewBean;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder>  {
    private Context mContext;
    /**
     * Created once from mContext in the constructor and reused for every inflated row.
     */
    private LayoutInflater mInflater;
    private List<RecyclerViewBean> mList;


    public RecyclerViewAdapter(Context mContext, List<RecyclerViewBean> mList) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mList = mList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mInflater.inflate(R.layout.item_recyclerview, parent, false));
    }

    @Override
    public void onBindViewHolder(  RecyclerViewHolder holder, int position) {
        // Example: with 3 entries, position 7 maps to 7 % 3 = 1, so the second entry is shown.
        // getItemCount returns 0 for an empty list, which keeps this modulo from dividing by zero.
        Glide.with(mContext).load(mList.get(position % mList.size()).getImageUrl()).placeholder(R.mipmap.ic_launcher).into(holder.ivImage);
        holder.tvName.setText(mList.get(position % mList.size()).getName());
    }

    // Endless list: positions wrap around the data, so an empty list shows nothing
    @Override
    public int getItemCount() {
        return mList == null || mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
