/*
 * Shows the same comma-separated string format as TestZhizhuAdapter, read from a JSONArray instead
 * of a List. It reports Integer.MAX_VALUE items so the list can scroll practically without end.
 * Each position is mapped back onto the data with a modulo.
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

import org.json.JSONArray;
import org.json.JSONException;

public class TopzhishuAdapter extends RecyclerView.Adapter<TopzhishuAdapter.ViewHolder> {
    private Context context;
    private JSONArray jsonArray;

    public TopzhishuAdapter(Context context,JSONArray jsonArray) {
        this.context=context;
        this.jsonArray=jsonArray;

    }

    /**
     * Swaps the data without notifying; the caller must refresh the adapter for bound rows to
     * change.
     */
    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @NonNull
    @Override
    public TopzhishuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_zhishu,parent,false);
        return new TopzhishuAdapter.ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull TopzhishuAdapter.ViewHolder holder, int position) {
        try {
            // An empty array leaves the row unbound, and also avoids a modulo by zero, which would
            // throw ArithmeticException.
            if(jsonArray.length()!=0){
                // endless list: wrap around the data
                String[] result=((String)jsonArray.get(position%(jsonArray.length()))).split(",");
                // Field 4 is the label; fields 1 and 3 are used as in TestZhizhuAdapter, with a
                // rate of 0 falling to the down-arrow branch.
                holder.tvname.setText(result[4]);
                float rate=Float.parseFloat(result[3]);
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

        } catch (JSONException e) {
            // A JSONException from get is only logged, and the row keeps whatever it showed
            // before.
            e.printStackTrace();
        }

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

    @Override
    public int getItemCount() {
        // The count does not depend on jsonArray, so it stays the same when the data is swapped or
        // empty.
        return Integer.MAX_VALUE;
    }
}
