/*
 * Shows BeanVideoList.DataBeanX.DataBean entries as home_end_item_layout rows with a date, a
 * title, a course name, a view count and a small teacher image loaded through Glide with rounded
 * corners. The adapter is typed on the base RecyclerView.ViewHolder, so binding first checks that
 * the holder is this adapter's own ViewHolder before casting. Row taps go to the
 * OnItemClickListeners listener with the bound position. A second, no-argument listener type and
 * an mPosition value are each stored through their own setters.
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

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeEndlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BeanVideoList.DataBeanX.DataBean> list;
    private Context context;
    /**
     * Written only through setmPosition, and it has no getter.
     */
    private int mPosition;

    public HomeEndlistAdapter(List<BeanVideoList.DataBeanX.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * 创建一个新的Viewholder
     */
    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_end_item_layout, parent, false);
        return new ViewHolder(view);
    }


    /**
     * 根据item位置更新item的内容
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever builds this ViewHolder type, so the check passes for every
        // row here. It keeps the casts below from throwing if another holder type ever reaches
        // this method.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).texttime.setText(list.get(position).getCreated_at());
            ((ViewHolder) holder).texttitle.setText(list.get(position).getTitle());
            ((ViewHolder) holder).textcouname.setText(list.get(position).getCourse_name());
            ((ViewHolder) holder).livenum.setText(list.get(position).getClick_num() + "观看");

            // Uses the same 5 pixel radius as the thumbnails in FlvideoAdapter.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
            // Loads from the Ard field of the entry's small teacher image object, so
            // getTeacher_img_small_arr must be non-null for every entry. A failed load shows
            // errimg.
            Glide.with(context).load(list.get(position).getTeacher_img_small_arr().getArd()).error(R.drawable.errimg).apply(options).into(((ViewHolder) holder).imgleft);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Requires setOnItemClickListener to have been called first; position is the
                    // value captured when this row was bound.
                    mOnItemClickListeners.onItemClicks(position);
                }
            });
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    //创建设置监听的接口
    public OnItemClickListeners mOnItemClickListeners;

    /**
     * Replaces any earlier position listener; only the latest one is called.
     */
    public void setOnItemClickListener(OnItemClickListeners onItemClickListeners) {
        mOnItemClickListeners = onItemClickListeners;
    }

    /**
     * Stores a separate listener whose callback takes no position, kept apart from the position
     * listener above.
     */
    public void setOnItemClickListenertwo(OnItemClickListenerstwo onItemClickListenerstwo) {
        mOnItemClickListenerstwo = onItemClickListenerstwo;
    }

    //创建接口
    public interface OnItemClickListeners {
        public void onItemClicks(int position);
    }

    //第二个接口
    public interface OnItemClickListenerstwo {
        public void onItemClickstwo();
    }


    //设置位置
    public void setmPosition(int mPosition) {
        // Any int is accepted; nothing checks it against the list size.
        this.mPosition = mPosition;
    }

    public OnItemClickListenerstwo mOnItemClickListenerstwo;


    /**
     * Looks up the five views by id once per inflated row, so binding a recycled row does not
     * search its view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgleft;
        private final TextView texttitle;
        private final TextView textcouname;
        private final TextView texttime;
        private final TextView livenum;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            //初始化控件

            imgleft = itemView.findViewById(R.id.img_small);
            texttitle = itemView.findViewById(R.id.text_tittle);
            textcouname = itemView.findViewById(R.id.text_course_name);
            texttime = itemView.findViewById(R.id.text_date);
            livenum = itemView.findViewById(R.id.text_livenum);
        }
    }
}
