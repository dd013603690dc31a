/*
 * Shows the answer options of one question, each with a selection icon driven by its isselect flag
 * (1 means selected). A tap changes the flags directly in the list, counts the options now
 * selected, and passes the position, the same list and that count to the listener. The click
 * handler does not call notifyDataSetChanged itself, so the icons change only when the listener or
 * its caller refreshes the adapter. questionid chooses between toggling an option and choosing
 * exactly one.
 */
package com.lannorex.phoneapp.adapter;

import android.annotation.SuppressLint;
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
import com.lannorex.phoneapp.bean.BeanQuestion;

import java.util.List;

public class TitwoAdapter extends RecyclerView.Adapter<TitwoAdapter.ViewHolder> {
    private Context context;
    private List<BeanQuestion.AnswersBean> list;

    /**
     * questionid must not be null, because the click handler calls equals on it.
     */
    public TitwoAdapter(Context context, List<BeanQuestion.AnswersBean> list, String questionid) {
        this.context = context;
        this.list = list;
        this.questionid = questionid;

    }

    /**
     * Replaces the data and the selection mode without notifying; the caller must refresh the
     * adapter for rows to be rebound.
     */
    public void setList(List<BeanQuestion.AnswersBean> list, String questionid) {
        this.list = list;
        this.questionid = questionid;

    }

    private String questionid;
    private int currentPosition = -1;
    public OnItemClickListeners mOnItemClickListeners;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_titwo, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"NewApi", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvdaan.setText(list.get(position).getCont());
        // Any isselect value other than 1 shows the unselected icon.
        if (list.get(position).getIsselect() == 1) {
            Glide.with(context).load(R.mipmap.tixuanzhcon).into(holder.imgxuan);
        } else {
            Glide.with(context).load(R.mipmap.tiweixuanzhicon).into(holder.imgxuan);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // questions 9 and 12 allow multiple answers; the others only one
                if (questionid.equals("9") || questionid.equals("12")) {
                    // Toggles between 1 and 2; any value other than 1, including 0, becomes 1.
                    if (list.get(position).getIsselect() == 1) {
                        list.get(position).setIsselect(2);
                    } else {
                        list.get(position).setIsselect(1);
                    }
                } else {
                    // Single choice: every option is cleared to 2 first, so at most one is
                    // selected afterwards. Tapping the already selected option leaves it selected.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsselect(2);
                    }
                    list.get(position).setIsselect(1);

                }
                // Counted after the change. In multi mode with two options ticked this gives 2; in
                // single mode it is always 1.
                int xuancount = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsselect() == 1) {
                        xuancount++;
                    }
                }
                mOnItemClickListeners.onItemClicks(position, list, xuancount);


            }


        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgxuan;
        private final TextView tvdaan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgxuan = itemView.findViewById(R.id.img_xuan);
            tvdaan = itemView.findViewById(R.id.tv_daan);
        }
    }

    //添加Item点击监听
    public void setOnItemClickListener(OnItemClickListeners onItemClickListeners) {
        this.mOnItemClickListeners = onItemClickListeners;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * list is the adapter's own list after modification, so the receiver sees the live selection
     * flags.
     */
    public interface OnItemClickListeners {
        void onItemClicks(int position, List<BeanQuestion.AnswersBean> list, int xuancount);
    }
}
