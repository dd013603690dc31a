/*
 * Renders each string as one row by splitting it on commas and reading fields by index. Field 4 is
 * the label, field 1 is the shown value, and field 3 is a rate parsed as a float. A positive rate
 * selects the up-arrow colours; zero or a negative rate selects the down-arrow colours.
 */
package com.lannorex.phoneapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;

import java.util.List;

public class TestZhizhuAdapter extends RecyclerView.Adapter<TestZhizhuAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    public TestZhizhuAdapter(Context context, List<String> list) {
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_zhishu,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry needs at least five comma-separated fields and a number at index 3. Otherwise
        // binding throws ArrayIndexOutOfBoundsException or NumberFormatException.
        String[] result=list.get(position).split(",");
        holder.tvname.setText(result[4]);
        float rate=Float.parseFloat(result[3]);
        // A rate of exactly 0 takes the else branch. The "+" is added by hand because
        // float-to-string adds no sign: "a,12.5,b,1.5,N" shows "▲12.5  +1.5%", while a rate of
        // -0.8 shows "▼12.5 -0.8%".
        if (rate>0){
            holder.reback.setBackgroundColor(Color.parseColor("#FBF3F4"));
            holder.tvshu.setTextColor(Color.parseColor("#922221"));
            holder.tvshu.setText("▲"+result[1]+"  +"+rate+"%");
        }else {
            holder.reback.setBackgroundColor(Color.parseColor("#EEF8EF"));
            holder.tvshu.setTextColor(Color.parseColor("#1F9017"));
            holder.tvshu.setText("▼"+result[1]+" "+rate+"%");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvname,tvshu;
        private final RelativeLayout reback;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            reback=itemView.findViewById(R.id.re_background);
            tvname=itemView.findViewById(R.id.tv_name);
            tvshu=itemView.findViewById(R.id.tv_shu);
        }
    }
}
