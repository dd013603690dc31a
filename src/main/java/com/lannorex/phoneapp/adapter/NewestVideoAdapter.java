/*
 * Lists videos, each row showing the teacher's small image, a title, a creation time and a play
 * count, and reports taps by position to a listener. The caller supplies the list first and the
 * context second, then the listener. The list reference is kept as given, so changes to it need a
 * notify call before they appear. The listener field is read at tap time without a null check, so
 * it must be set before rows are tapped.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanVideoList;

import java.util.List;

public class NewestVideoAdapter extends RecyclerView.Adapter<NewestVideoAdapter.ViewHolder> {
    private List<BeanVideoList.DataBeanX.DataBean> list;
    private Context context;

    public NewestVideoAdapter(List<BeanVideoList.DataBeanX.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_end_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // created_at is shown as the bean returns it, with no date formatting.
        holder.texttime.setText(list.get(position).getCreated_at());
        holder.texttitle.setText(list.get(position).getTitle());
        // The click count followed by 人观看; for example, a count of 120 shows 120人观看.
        holder.tvbpfang.setText(list.get(position).getClick_num()+"人观看");
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
        // The teacher image comes from getTeacher_img_small_arr().getArd() with 5-pixel rounded
        // corners. errimg shows if loading fails, and no placeholder is set.
        Glide.with(context).load(list.get(position).getTeacher_img_small_arr().getArd()).error(R.drawable.errimg).apply(options).into(holder.imgleft);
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
        private final TextView texttitle;
        private final TextView texttime,tvbpfang;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgleft = itemView.findViewById(R.id.img_left);
            texttitle = itemView.findViewById(R.id.text_title);
            texttime = itemView.findViewById(R.id.text_time);
            // The play count goes into the view with id text_bofang, and the time into text_time.
            tvbpfang = itemView.findViewById(R.id.text_bofang);
        }
    }

    public void setOnItemClickListener(NewestVideoAdapter.OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public NewestVideoAdapter.OnItemClickListeners mOnItemClickListeners;

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }
}
