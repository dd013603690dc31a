/*
 * Shows teacher head images from BeanTeacherList.DataBean entries as item_home_teach rows, each a
 * single picture loaded through Glide with rounded corners and errimg on failure. Taps on a row go
 * to the OnItemClickListeners listener with the row's position, which the caller uses to look up
 * the teacher in the same list it passed in. The list is kept by reference with no setter, so
 * changes must go to that same list object and be followed by a notify call.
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
import com.lannorex.phoneapp.bean.BeanTeacherList;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeTeacherAdapter extends RecyclerView.Adapter<HomeTeacherAdapter.ViewHolder> {
    private List<BeanTeacherList.DataBean> list;
    private Context context;

    public HomeTeacherAdapter(List<BeanTeacherList.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_home_teach,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTeacherAdapter.ViewHolder holder, final int position) {

        // Options are rebuilt on every bind. The 10 pixel radius is in pixels, so corners look
        // smaller on denser screens.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // getImg_head_arr must be non-null for every entry, or binding throws before Glide starts.
        Glide.with(context).load(list.get(position).getImg_head_arr().getArd()).
                error(R.drawable.errimg).apply(options).into(holder.imgteach);

        //点击item事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOnItemClickListener to have been called first; position is the value
                // captured when the row was bound.
                mOnItemClickListeners.onItemClicks(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the constructor's list directly, so a null list is not allowed.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imgteach;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            imgteach = itemView.findViewById(R.id.img_teach);

        }
    }

    //设置点击事件接口
    public OnItemClickListeners mOnItemClickListeners;

    /**
     * Replaces any earlier listener.
     */
    public void setOnItemClickListener(OnItemClickListeners listener) {
        mOnItemClickListeners = listener;
    }

    public interface OnItemClickListeners {
        public void onItemClicks(int position);
    }
 }
