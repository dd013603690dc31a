/*
 * Feeds a list of videos and articles plus one trailing loading row with a progress bar.
 * getItemCount reports one more than the list size, and getItemViewType marks that last position
 * as type 1. onCreateViewHolder therefore inflates item_zuixintwo for the last row and
 * item_zuixin_one for the rest; an empty list still yields the single footer. Content rows show
 * the teacher image, course name, title, date, cover and description. Their visibility is chosen
 * by the constructor's type and by each entry's content_type and is_free. updateData swaps the
 * list and refreshes, while setList only swaps it and leaves the refresh to the caller; taps on
 * content rows go to the listener by position.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanVideoList;

import java.util.List;

public class NewzuixinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BeanVideoList.DataBeanX.DataBean> list;
    /**
     * Only the value 2 is checked: it shows tv_laiyuan in place of the view count, and any other
     * value shows the count.
     */
    private int type;

    /**
     * Replaces the list without notifying. Call notifyDataSetChanged or use updateData afterwards,
     * or the shown rows and count stay those of the old list.
     */
    public void setList(List<BeanVideoList.DataBeanX.DataBean> list) {
        this.list = list;
    }

    public NewzuixinAdapter(Context context, List<BeanVideoList.DataBeanX.DataBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() is one past the last entry and exists only because getItemCount
        // adds one. For example, 3 entries give positions 0 to 2 as type 0 and position 3 as the
        // footer.
        if (position == list.size()) {
            return 1;
        }
        return 0;
    }

    public void updateData(List<BeanVideoList.DataBeanX.DataBean> newlist) {
        this.list = newlist;
        //刷新
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //根据条件返回需要加载的 item 布局文件
        if (viewType == 0) {
            //普通 Item 布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_zuixin_one, parent, false);
            return new ViewHolder(view);
        } else {
            //最底部的加载条目
            View view = LayoutInflater.from(context).inflate(R.layout.item_zuixintwo, parent, false);
            return new FooterHolder(view);//底部视图
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only content rows read from the list, so list.get(position) never receives the footer
        // index; the footer holder binds nothing.
        if (holder instanceof ViewHolder) {
            int content_type = list.get(position).getContent_type();

            Glide.with(context).load(list.get(position).getTeacher_img_small_arr().getArd()).error(R.drawable.errimg).into(((ViewHolder) holder).imghead);
            ((ViewHolder) holder).tvname.setText(list.get(position).getCourse_name());
            // Both visibilities are set on every bind, so a recycled row never keeps the previous
            // setting.
            if (type == 2) {
                ((ViewHolder) holder).tvviews.setVisibility(View.GONE);
                ((ViewHolder) holder).tvlaiyuan.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).tvviews.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvlaiyuan.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).tvviews.setText(list.get(position).getClick_num() + "观看");
            ((ViewHolder) holder).tvtittle.setText(list.get(position).getTitle());
            // content_type 1 shows only the cover image, 2 shows only the description text, and
            // any other value shows both.
            if (content_type == 1) {
                ((ViewHolder) holder).tvcontent.setVisibility(View.GONE);
                ((ViewHolder) holder).imgfengmian.setVisibility(View.VISIBLE);
            } else if (content_type == 2) {
                ((ViewHolder) holder).imgfengmian.setVisibility(View.GONE);
                ((ViewHolder) holder).tvcontent.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).imgfengmian.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvcontent.setVisibility(View.VISIBLE);
            }
            // is_free equal to 1 hides btn_mf; every other value shows it.
            if (list.get(position).getIs_free() == 1) {
                ((ViewHolder) holder).btnmf.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).btnmf.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).tvdate.setText(list.get(position).getCreated_at());

            // The cover loads with no placeholder or error image, unlike the head image, and it is
            // fetched even when content_type 2 hides it.
            Glide.with(context).load(list.get(position).getImg()).into((((ViewHolder) holder).imgfengmian));

            ((ViewHolder) holder).tvcontent.setText(list.get(position).getArticle_desc());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this content row was bound; footer taps
                    // reach no listener.
                    mOnItemClickListeners.onItemClicks(position);
                }
            });
        } else if (holder instanceof FooterHolder) {
            //底部视图
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, always present, even when the list is empty.
        return list.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imghead;
        private final ImageView imgfengmian;
        private final TextView tvname;
        private final TextView tvviews;
        private final TextView tvtittle;
        private final TextView tvcontent;
        private final TextView tvdate;
        private final Button btnmf;
        private final TextView tvlaiyuan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imghead = itemView.findViewById(R.id.img_head);
            imgfengmian = itemView.findViewById(R.id.img_fengmian);
            tvname = itemView.findViewById(R.id.tv_name);
            // tvviews is the view with id tv_time, and tvdate below is the view with id tv_gknum.
            tvviews = itemView.findViewById(R.id.tv_time);
            tvtittle = itemView.findViewById(R.id.tv_tittle);
            tvcontent = itemView.findViewById(R.id.tv_content);
            btnmf = itemView.findViewById(R.id.btn_mf);
            tvdate = itemView.findViewById(R.id.tv_gknum);
            tvlaiyuan = itemView.findViewById(R.id.tv_laiyuan);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        private final ProgressBar imgjiazai;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            imgjiazai = itemView.findViewById(R.id.pros);
        }
    }

    public void setOnItemClickListener(NewzuixinAdapter.OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public NewzuixinAdapter.OnItemClickListeners mOnItemClickListeners;

    public interface OnItemClickListeners {
        void onItemClicks(int position);
    }
}
