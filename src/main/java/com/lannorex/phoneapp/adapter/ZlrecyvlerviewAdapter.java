/*
 * Loads each string of the list as an image into the single ImageView of a layout_zlview row.
 * Unlike the other adapters here, the constructor takes the list first and the context second.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannorex.phoneapp.R;

import java.util.List;

public class ZlrecyvlerviewAdapter extends RecyclerView.Adapter<ZlrecyvlerviewAdapter.ViewHolder> {
    private List<String> list;
    private Context   context;
    public ZlrecyvlerviewAdapter(List<String> list, Context context) {
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_zlview,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The string concatenation turns a null entry into the text "null" rather than passing
        // null to Glide. The whole load, including any failure, is left to Glide.
        Glide.with(context).load(""+list.get(position)).into(holder.imgview);
    }

    @Override
    public int getItemCount() {
        // One row per string, with no header or offset.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgview;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgview=itemView.findViewById(R.id.imgviewzl);
        }
    }
}
