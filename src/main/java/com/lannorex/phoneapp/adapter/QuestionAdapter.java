/*
 * Shows answered questions. Each row shows the question id and title joined by a comma, and below
 * that the picked answer options, one per line as the option id and its content. Picked ids are
 * matched to the question's answers by comparing each picked id with every option's opt value.
 * Tapping a row passes its position to the listener set through setOnItemClickListener.
 */
package com.lannorex.phoneapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanQuestion;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    private Context context;

    private List<BeanQuestion> list;

    public QuestionAdapter(Context context, List<BeanQuestion> list) {

        this.context = context;
        this.list = list;

    }

    @Override
    public QuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datione, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionAdapter.ViewHolder holder, int position) {

        String title = list.get(position).getTitle();

        String id = list.get(position).getId();

        // For example, id "3" and title "Which colour" give "3,Which colour".
        holder.tvtitle.setText(id+","+title);

        List<String> picked = list.get(position).getPicked();

        List<BeanQuestion.AnswersBean> answers = list.get(position).getAnswers();

        ArrayList<String> answerLines = new ArrayList<>();

        // For each picked id the full answer list is scanned, so lines follow the order of picked,
        // not of answers. An opt that appears twice in answers adds one line per copy, and a
        // picked id with no matching opt adds nothing. Example: picked ["C","A"] with options A,
        // B, C gives the line for C, then the line for A.
        for (int i=0;i<picked.size();i++){

            String pickid = picked.get(i);

            for (int k=0;k<answers.size();k++){

                String opt = answers.get(k).getOpt();

                if (pickid.equals(opt)){

                    // The option id and its content are separated by one space.
                    answerLines.add(opt+" "+answers.get(k).getCont());
                }
            }

        }


        // Matches are joined with newlines; any other count (none, or more than five) is joined
        // the same way, so a recycled row never keeps the previous question's answers.
        if (answerLines.size()==1){
            holder.daantv.setText(answerLines.get(0));

        }else if (answerLines.size()==2){
            holder.daantv.setText(answerLines.get(0)+"\n"+answerLines.get(1));

        }else if (answerLines.size()==3){
            holder.daantv.setText(answerLines.get(0)+"\n"+answerLines.get(1)+"\n"+answerLines.get(2));

        }else if (answerLines.size()==4){
            holder.daantv.setText(answerLines.get(0)+"\n"+answerLines.get(1)+"\n"+answerLines.get(2)+"\n"+answerLines.get(3));

        }else if (answerLines.size()==5){
            holder.daantv.setText(answerLines.get(0)+"\n"+answerLines.get(1)+"\n"+answerLines.get(2)+"\n"+answerLines.get(3)+"\n"+answerLines.get(4));

        }else {
            holder.daantv.setText(TextUtils.join("\n", answerLines));
        }




        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position reported is the one this row was bound at.
                mOnItemClickListeners.onItemClicks(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private final TextView tvtitle;
        private final TextView daantv;

        public ViewHolder(View itemView) {
            super(itemView);

            tvtitle = itemView.findViewById(R.id.tv_title);

            daantv = itemView.findViewById(R.id.tv_daan);
        }
    }


    /**
     * Has to be set before rows are tapped, since the click handler calls it without a check.
     */
    public OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListener(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;

    }

    public interface OnItemClickListeners {
        public void onItemClicks(int position);
    }

}
