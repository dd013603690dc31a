/*
 * Shows banner images starting from the second entry of the list. The count is one less than the
 * list size, and each adapter position reads the list at position + 1. Images get rounded corners
 * and an error drawable. A tap reports the adapter position to the listener, which must be set
 * before any tap.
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

public class TuikeAdapter extends RecyclerView.Adapter<TuikeAdapter.ViewHolder> {
    private Context context;
    private List<BeanBanner.DataBean> list;

    public TuikeAdapter(Context context, List<BeanBanner.DataBean> list) {
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_jptukuketwo,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // the first entry of the list is skipped
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
        // Adapter position 0 loads list index 1. The URL comes from getImg_arr().getArd(),
        // RoundedCorners(8) rounds by 8 pixels, and R.drawable.errimg is shown if loading fails.
        Glide.with(context)
                .load(list.get(position+1).getImg_arr().getArd())
                .error(R.drawable.errimg)
                .apply(requestOptions)
                .into(holder.imgtwo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the adapter position, not the list index. The matching entry is
                // list.get(position + 1).
                mOnItemClickListeners.onItemClicks(position);
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgtwo;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgtwo=itemView.findViewById(R.id.img_two);

        }
    }

    @Override
    public int getItemCount() {
        // Pairs with the +1 offset in binding; the list is expected to hold at least one entry.
        return list.size()-1;
    }
    //添加Item点击监听
    public void setOnItemClickListener(OnItemClickListeners onItemClickListeners) {
        this.mOnItemClickListeners = onItemClickListeners;
    }

    public OnItemClickListeners mOnItemClickListeners;
    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }
}
