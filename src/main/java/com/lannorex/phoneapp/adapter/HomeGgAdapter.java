/*
 * Shows BeanBanner.DataBean images as item_homegg rows, each a single picture with rounded
 * corners, and reports taps by position. setList only swaps the list reference, so the caller must
 * then notify the adapter for RecyclerView to rebind. Binding reads getImg_arr().getArd() for each
 * entry, so every entry needs that image object present.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanBanner;

import java.util.List;

public class HomeGgAdapter  extends RecyclerView.Adapter<HomeGgAdapter.ViewHolder>{
    private Context context;
    private List<BeanBanner.DataBean> list;

    public HomeGgAdapter(Context context,List<BeanBanner.DataBean> list) {
        this.context = context;
        this.list = list;
    }
    
    /**
     * Does not notify RecyclerView itself; rows keep showing the old data until the caller calls a
     * notify method.
     */
    public void setList(List<BeanBanner.DataBean> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public HomeGgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homegg, parent, false);
        return new  HomeGgAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGgAdapter.ViewHolder holder, final int position) {

        // A 16 pixel radius, larger than the 5 and 10 used by the other image adapters. Failed
        // loads show errimg.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
        //设置图片
        Glide.with(context).load(list.get(position).getImg_arr().getArd()).error(R.drawable.errimg).apply(options).into(holder.imggg);

        //点击切换页面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a listener to be set first; position is the one captured at bind time.
                mOnItemClickListeners.onItemClicks(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list must not be given to the constructor or setList, since its size is read
        // directly here.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imggg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imggg=itemView.findViewById(R.id.img_gg);

        }
    }

    //设置监听事件
    public  OnItemClickListeners mOnItemClickListeners;
    /**
     * Replaces any earlier listener; only the latest one receives taps.
     */
    public  void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }
    public interface OnItemClickListeners{
        public void onItemClicks(int position);
    }
}
