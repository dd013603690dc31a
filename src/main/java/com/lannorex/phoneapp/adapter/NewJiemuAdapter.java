/*
 * Binds program entries to rows showing the entry's name and its header image with rounded
 * corners. Row taps go to a listener by position. The caller builds the adapter with the list,
 * sets the listener through setOnItemClickListener, and gets onItemClicks(position) on each tap.
 * The listener field is read at tap time without a null check, so it has to be set before rows can
 * be tapped.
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
import com.lannorex.phoneapp.bean.BeanJmList;

import java.util.List;

public class NewJiemuAdapter extends RecyclerView.Adapter<NewJiemuAdapter.ViewHolder> {
    private Context mContext;
    private List<BeanJmList.DataBeanX.DataBean> mlist;

    public NewJiemuAdapter(Context mContext, List<BeanJmList.DataBeanX.DataBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    @NonNull
    @Override
    public NewJiemuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_jiemulist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewJiemuAdapter.ViewHolder holder, int position) {
        holder.tvjmname.setText(mlist.get(position).getName());
        // The image address comes from getImg_head_arr().getArd(), joined with an empty string so
        // Glide receives a String. RoundedCorners(16) rounds the loaded bitmap's corners by 16
        // pixels.
        Glide.with(mContext).load(mlist.get(position).getImg_head_arr().getArd()+"").apply(RequestOptions.bitmapTransform(new RoundedCorners(16))).into(holder.imgjm);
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
        // The count follows the caller's list directly; the list is kept by reference, so edits to
        // it need a notify call before they appear.
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgjm;
        private final TextView tvjmname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgjm = itemView.findViewById(R.id.img_jm);
            tvjmname = itemView.findViewById(R.id.tv_jmname);
        }
    }

    public void setOnItemClickListener(NewJiemuAdapter.OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public NewJiemuAdapter.OnItemClickListeners mOnItemClickListeners;

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }
}
