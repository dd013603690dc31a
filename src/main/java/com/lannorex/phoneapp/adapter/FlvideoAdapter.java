/*
 * Renders BeanFlvideoList.DataBean entries as home_end_item_layout rows: a title, a creation time,
 * a view count with a fixed suffix and a thumbnail loaded through Glide with rounded corners. Row
 * taps go to the listener set through setOnItemClickListener, passing the bound position.
 * mPosition starts at -1, which is not a valid row index, and callers read and write it through
 * getmPosition and setmPosition.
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
import com.lannorex.phoneapp.bean.BeanFlvideoList;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FlvideoAdapter extends RecyclerView.Adapter<FlvideoAdapter.ViewHolder> {
    private List<BeanFlvideoList.DataBean> list;
    private Context context;
    private int mPosition;

    public FlvideoAdapter(List<BeanFlvideoList.DataBean> list, Context context) {
        this.list = list;
        // -1 lies outside every list range, so no real row matches the initial value.
        this.mPosition = -1;
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_end_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, final int position) {
        holder.title.setText(list.get(position).getTitle());
        holder.time.setText(list.get(position).getCreated_at());
        // The click count is concatenated with a fixed text suffix into one string.
        holder.tvbpfang.setText(list.get(position).getClick_num() + "人观看");

        // RoundedCorners takes its radius in pixels, so 5 gives the same pixel rounding on every
        // screen density and looks smaller on denser screens.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
        // If loading fails, for instance on a bad URL, Glide shows errimg instead. into() also
        // cancels any earlier load on the same recycled ImageView, so a reused row does not end up
        // showing the previous entry's image.
        Glide.with(context).load(list.get(position).getImg_url()).error(R.drawable.errimg).apply(options).into(holder.imgleft);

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
        return list.size();
    }

    public OnItemClickListeners mOnItemClickListeners;

    /**
     * Replaces any earlier listener.
     */
    public void setOnItemClickListener(OnItemClickListeners onItemClickListener) {
        mOnItemClickListeners = onItemClickListener;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imgleft;
        private final TextView title;
        private final TextView time;
        private final TextView tvbpfang;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            imgleft = itemView.findViewById(R.id.img_left);
            title = itemView.findViewById(R.id.text_title);
            time = itemView.findViewById(R.id.text_time);
            tvbpfang = itemView.findViewById(R.id.text_bofang);
        }
    }
}
