/*
 * Lists teachers as rows with a small head image and a name, and passes the tapped row's position
 * to the listener set through setOnItemClickListener. The image address comes from
 * getImg_small_arr().getArd(), and errimg is shown if loading fails. The listener is called
 * without a null check, so it must be set before rows are tapped.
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
import com.lannorex.phoneapp.bean.BeanTeacherList;

import java.util.List;

public class NewhometeaAdapter extends RecyclerView.Adapter<NewhometeaAdapter.ViewHolder> {
    private Context context;
    private List<BeanTeacherList.DataBean> list;

    public NewhometeaAdapter(Context context, List<BeanTeacherList.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.newhometea_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewhometeaAdapter.ViewHolder holder, int position) {
        // getImg_small_arr() is dereferenced directly, so each teacher bean needs a non-null image
        // object.
        String ard = list.get(position).getImg_small_arr().getArd();
        Glide.with(context).load(ard).error(R.drawable.errimg).into(holder.imghead);
        holder.tvteaname.setText(list.get(position).getName());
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
        // The row count follows the list passed to the constructor, which is held by reference.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imghead;
        private final TextView tvteaname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imghead = itemView.findViewById(R.id.img_head);
            tvteaname = itemView.findViewById(R.id.tv_teaname);
        }
    }

    public void setOnItemClickListener(NewhometeaAdapter.OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public NewhometeaAdapter.OnItemClickListeners mOnItemClickListeners;

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }
}
