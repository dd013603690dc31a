/*
 * Shows BeanHomeicon.DataBean entries as item_homeicon tiles, each with an icon loaded by URL
 * through Glide and a name text. Row taps report the bound position to the listener set through
 * setOnItemClickListener. setList replaces the backing list by reference only, so a notify call
 * must follow for the tiles to refresh. The list must not be null, because getItemCount reads its
 * size directly.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanHomeicon;

import java.util.List;

public class HomeiconAdapter extends RecyclerView.Adapter<HomeiconAdapter.ViewHolder>{

    private Context context;
    private List<BeanHomeicon.DataBean> list;

    public HomeiconAdapter(Context context,  List<BeanHomeicon.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Does not notify RecyclerView; the caller must do that after swapping the list.
     */
    public void setList(List<BeanHomeicon.DataBean> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public HomeiconAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homeicon, parent, false);
        return new  HomeiconAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeiconAdapter.ViewHolder holder, final int position) {
        //设置文字
         holder.tvicon.setText(list.get(position).getName());
         //设置图片

        String url = list.get(position).getImg_url();
        // No transformation is applied, so icons keep their own shape, unlike the rounded images
        // of the other adapters. With error set, a null or failing URL shows errimg.
        Glide.with(context).load(url).error(R.drawable.errimg).into(holder.imgicon);

        //点击切换页面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a listener to be set first; position is the one captured when this tile
                // was bound.
                mOnItemClickListeners.onItemClicks(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the icon and name views once per inflated tile for reuse on every rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imgicon;
        private final TextView tvicon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgicon=itemView.findViewById(R.id.img_iconhead);
            tvicon=itemView.findViewById(R.id.tv_iconname);

        }
    }

    //设置监听事件
    public  OnItemClickListeners mOnItemClickListeners;
    /**
     * Replaces any earlier listener; only the latest one is called.
     */
    public  void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }
    public interface OnItemClickListeners{
        public void onItemClicks(int position);
    }
}
