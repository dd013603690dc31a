/*
 * Shows a list of plain strings, one per row in the item_layout text view. Tapping a row's text
 * pops up a short Toast with that text. The strings come from the list given to the constructor,
 * whose size is the row count.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<String> mDatas;

    public RecyclerAdapter(Context context, ArrayList<String> datas){

        mContext=context;

        mDatas=datas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout, parent, false);
        return new NormalHolder(view);    }

    /**
     * onCreateViewHolder only ever creates NormalHolder, so the cast in this body always holds.
     */
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        ((NormalHolder)holder).mTV.setText(mDatas.get(position));


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class NormalHolder extends RecyclerView.ViewHolder{

        public TextView mTV;

        public NormalHolder(View view) {
            super(view);
            mTV=view.findViewById(R.id.item_tv);
            // The listener is attached once per holder rather than per bind. It reads mTV's text
            // at tap time, so the Toast shows whatever string the recycled row holds at that
            // moment.
            mTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext,mTV.getText(),Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
