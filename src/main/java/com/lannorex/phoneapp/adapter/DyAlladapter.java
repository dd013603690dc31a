/*
 * Shows BeanDylist.DataBean names in item_dyall_layout rows and reports row taps by position.
 * setList swaps the backing list by reference and does not notify the RecyclerView, so the caller
 * must call a notify method afterwards for the rows to change. A null list gives zero rows rather
 * than failing, so the adapter can be built before data arrives.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanDylist;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DyAlladapter extends RecyclerView.Adapter<DyAlladapter.ViewHolder> {

    private List<BeanDylist.DataBean> list;
    private Context context;

    public DyAlladapter(List<BeanDylist.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<BeanDylist.DataBean> list) {
        this.list = list;
    }

    //创建Viewhorder
    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        //创建view
        View view = LayoutInflater.from(context).inflate(R.layout.item_dyall_layout, parent, false);

        //返回ViewHolder

        return new ViewHolder(view);
    }

    //绑定数据

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, final int position) {

        //绑定实体数据
        holder.dyname.setText(list.get(position).getName());

        //给item设置点击事件

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requires setOnItemClickListener to have been called first; position is the value
                // captured when the row was bound.
                mOnItemClickListeners.onItemClicks(position);
            }
        });


    }


    //获取条目总数

    @Override
    public int getItemCount() {
        // A null list counts as 0 and a list of 4 as 4. With zero rows RecyclerView asks for no
        // bindings, so onBindViewHolder never reads a null list.
        return list != null ? list.size() : 0;
    }


    /**
     * Receiver of row taps; it is public, so callers can also assign it directly instead of using
     * the setter.
     */
    public OnItemClickListeners mOnItemClickListeners;

    /**
     * Replaces any earlier listener; only the latest one is called.
     */
    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {

        this.mOnItemClickListeners = mOnItemClickListeners;
    }


    public interface OnItemClickListeners {
        public void onItemClicks(int position);
    }

    //创建Holder

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView dyname;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            //查找控件id
            dyname = itemView.findViewById(R.id.tv_dyname);

        }
    }
}
