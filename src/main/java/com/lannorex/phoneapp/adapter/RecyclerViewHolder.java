/*
 * Holds the image and name views of one item_recyclerview row. They are looked up once when the
 * row is inflated, and RecyclerViewAdapter fills them on each bind.
 */
package com.lannorex.phoneapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivImage;
    public TextView tvName;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        ivImage = itemView.findViewById(R.id.adapter_iv_icon);
        tvName = itemView.findViewById(R.id.adapter_tv_name);
    }

}
