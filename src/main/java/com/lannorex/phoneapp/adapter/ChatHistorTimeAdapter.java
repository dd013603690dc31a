/*
 * Lists BeanHistorlist.DataBean entries as item_ltlist_layout rows, each with a title and a button
 * with a fixed label. The button, not the whole row, forwards taps to the OnItemClickListeners
 * listener set through setOnItemClickListener. It passes the row's position so the caller can find
 * the entry in its own copy of the list. The listener must be set before any button is tapped,
 * since onClick calls it directly.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanHistorlist;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ChatHistorTimeAdapter extends RecyclerView.Adapter<ChatHistorTimeAdapter.ViewHolder> {
    private List<BeanHistorlist.DataBean> list;
    private Context context;

    public ChatHistorTimeAdapter(List<BeanHistorlist.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ltlist_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, final int position) {
        holder.tvltname.setText(list.get(position).getTitle());
        // The label is written on every bind and is the same for every row.
        holder.btnjr.setText("查看回顾");

        //设置监听
        holder.btnjr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was last bound, so it indexes the
                // list as it stood at that bind.
                mOnItemClickListeners.onItemClicks(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //设置监听事件

    public OnItemClickListeners mOnItemClickListeners;

    /**
     * Replaces any earlier listener; only one listener receives taps at a time.
     */
    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {

        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    /**
     * Callback for a button tap; position indexes the list passed to the constructor.
     */
    public interface OnItemClickListeners {
        public void onItemClicks(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvltname;
        private final Button btnjr;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            tvltname = itemView.findViewById(R.id.tv_ltname);
            btnjr = itemView.findViewById(R.id.but_jr);
        }
    }
}
