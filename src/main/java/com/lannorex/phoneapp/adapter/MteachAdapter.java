/*
 * Binds teacher beans to rows of a name and a head image loaded with Glide, drawn with rounded
 * corners and replaced by errimg if loading fails. Each bind attaches new click listeners to the
 * row and to tvtop. Both listeners read the listener field and the holder position only when
 * tapped. setList swaps the backing reference, after which getItemCount and binding read the new
 * list.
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
import com.lannorex.phoneapp.bean.BeanTeacherList;

import java.util.List;

/**
 * All teachers, one row each with head image and name. A row tap opens the teacher, the pin
 * control asks the caller to move the row to the top. The caller moves rows with
 * notifyItemInserted/notifyItemRemoved, so clicks report the holder's current position.
 */
public class MteachAdapter extends RecyclerView.Adapter<MteachAdapter.ViewHolder> {
    /**
     * Held by reference; whenever the caller moves rows it must move the elements here too, so
     * that positions stay in step.
     */
    private List<BeanTeacherList.DataBean> list;
    private Context context;

    public MteachAdapter(List<BeanTeacherList.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the list without a rebind; the caller refreshes the adapter afterwards.
     */
    public void setList(List<BeanTeacherList.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mteach, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvteaname.setText(list.get(position).getName());
        // RoundedCorners takes its radius of 10 in pixels; the options are rebuilt on every bind.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // The image URL is img_head_arr's ard, so getImg_head_arr() must be non-null, or the bind
        // throws before Glide runs.
        Glide.with(context).load(list.get(position).getImg_head_arr().getArd()).error(R.drawable.errimg).apply(options).into(holder.imgtea);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can return NO_POSITION (-1), for instance after
                // notifyDataSetChanged until the next layout, so the listener may receive -1.
                mOnItemClickListeners.onItemClicks(holder.getAdapterPosition());
            }
        });
        holder.tvtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListeners.onTop(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the image, name and tvtop views once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgtea;
        private final TextView tvteaname;
        private final TextView tvtop;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgtea = itemView.findViewById(R.id.img_tea);
            tvteaname = itemView.findViewById(R.id.tv_teaname);
            tvtop = itemView.findViewById(R.id.tv_top);
        }
    }

    public OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    /**
     * A row tap fires onItemClicks, and a tap on tvtop fires onTop.
     */
    public interface OnItemClickListeners {
        void onItemClicks(int position);

        void onTop(int position);
    }
}
