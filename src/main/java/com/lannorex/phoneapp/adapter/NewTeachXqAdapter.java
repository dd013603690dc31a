/*
 * Lists a teacher's courses, each row showing a cover image, a title and a price, and passes the
 * tapped position to a listener. On every bind it reads the stored boolean ischeckveision from
 * SPUtils' default preferences. When that flag is true the price view is hidden. Otherwise the row
 * shows the price string, or 免费 when the price is exactly "0.00". Images load through Glide with
 * 5-pixel rounded corners and errimg as both placeholder and error image. The listener from
 * setOnItemClickListener is called without a null check, so it must be set before taps.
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

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanTeacherXQ;

import java.util.List;

public class NewTeachXqAdapter extends RecyclerView.Adapter<NewTeachXqAdapter.ViewHolder> {
    private List<BeanTeacherXQ.DataBeanX.DataBean> list;
    private Context context;

    public NewTeachXqAdapter(List<BeanTeacherXQ.DataBeanX.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_teaxq_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The flag is read on every bind rather than cached, so a change takes effect on rows
        // bound after it; the default of false shows prices.
        boolean ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision", false);
        if (ischeckveision) {
            holder.price.setVisibility(View.GONE);
        } else {
            // This is an exact text comparison: "0.00" becomes 免费, while "0" or "0.0" would be
            // shown unchanged.
            if ("0.00".equals(list.get(position).getPrice())) {
                holder.price.setText("免费");
            } else {
                holder.price.setText(list.get(position).getPrice());
            }
        }
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
        // errimg covers both the wait while loading and a failed load; getImg_head_arr() is
        // dereferenced directly, so each course bean needs a non-null image object.
        Glide.with(context).load(list.get(position).getImg_head_arr().getArd()).placeholder(R.drawable.errimg).error(R.drawable.errimg).apply(options).into(holder.imgleft);
        holder.title.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                mOnItemClickListeners.onItemClicks(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imgleft;
        private final TextView price;
        private final TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgleft = itemView.findViewById(R.id.img_left);
            // The price is written into the view with id text_endtime.
            price = itemView.findViewById(R.id.text_endtime);
            title = itemView.findViewById(R.id.text_title);
        }
    }

    public void setOnItemClickListener(NewTeachXqAdapter.OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public NewTeachXqAdapter.OnItemClickListeners mOnItemClickListeners;

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }
}
