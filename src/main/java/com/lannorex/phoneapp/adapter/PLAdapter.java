/*
 * Shows a list of comments. For each entry it loads the user's head image with Glide, fills in the
 * user name, creation time and content text, and sizes a RatingBar from the entry's star value.
 * The list given to the constructor is used as is, and its size is the row count.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanPLlist;

import java.util.List;

public class PLAdapter extends RecyclerView.Adapter<PLAdapter.ViewHolder> {

    private Context context;

    private List<BeanPLlist.DataBeanX.DataBean> list;

    public PLAdapter(Context context, List<BeanPLlist.DataBeanX.DataBean> list) {

        this.context = context;
        this.list = list;

    }

    @Override
    public PLAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_plitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PLAdapter.ViewHolder holder, int position) {


        // When the image URL fails to load, Glide shows the errimg drawable instead.
        Glide.with(context).load(list.get(position).getHead_url())
                .error(R.drawable.errimg)
                .into(holder.yhhead);

        holder.yhname.setText(list.get(position).getUser_name());

        holder.tvtime.setText(list.get(position).getCreated_at());

        holder.pltv.setText(list.get(position).getContent());
        // setNumStars sets how many stars the bar draws, so a star value of 4 gives a bar of four
        // stars.
        int star = list.get(position).getStar();

        holder.xingpro.setNumStars(star);

    }


    @Override
    public int getItemCount() {

        return list.size();
    }

    /**
     * Looks up the five views once per inflated row, so binding only has to set their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView yhhead;
        private final TextView yhname;
        private final TextView tvtime;
        private final RatingBar xingpro;
        private final TextView pltv;

        public ViewHolder(View itemView) {
            super(itemView);

            yhhead = itemView.findViewById(R.id.img_yhhead);
            yhname = itemView.findViewById(R.id.tv_yhname);
            tvtime = itemView.findViewById(R.id.tv_time);
            xingpro = itemView.findViewById(R.id.xingpross);
            pltv = itemView.findViewById(R.id.tvpl);

        }
    }
}
