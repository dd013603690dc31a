/*
 * Walks a serialized question list forward from a start index, one question per screen, using a
 * single adapter that is re-pointed at each question's answers. Next first copies the ticked
 * answers into that question's picked list. It then either advances or, on the last question,
 * submits the whole list. onRespose handles the submit reply: code 10001 opens the result screen,
 * and any other code shows the server's message and the screen stays.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.TitwoAdapter;
import com.lannorex.phoneapp.bean.BeanCepingResult;
import com.lannorex.phoneapp.bean.BeanQuestion;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.DestroyActivityUtil;

import java.util.List;

/**
 * Re-answering the questionnaire from the question tapped in QuestionActivity. It receives a copy
 * of the whole list, shows one question at a time from "tiposition" on, and after the last one
 * submits the answers and the total score itself, since QuestionActivity reads nothing back.
 */
public class QuestiontwoActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    private LinearLayout linBack;
    private TextView titleName;
    private TextView tvTitle;
    private RecyclerView recyDaan;
    private Button btnNext;
    private TitwoAdapter adapter;
    private List<BeanQuestion> list;
    /**
     * Index into list of the question on screen. It only grows, from the start index up to
     * list.size() - 1.
     */
    private int tiposition;
    private int courseids;
    private int orderid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_questiontwo;
    }

    @Override
    public void initView() {
        linBack = findViewById(R.id.lin_back);
        titleName = findViewById(R.id.title_name);
        tvTitle = findViewById(R.id.tv_title);
        recyDaan = findViewById(R.id.recy_daan);
        btnNext = findViewById(R.id.btn_next);
        titleName.setText("重新答题");
        tiposition = getIntent().getIntExtra("tiposition", 0);
        // Both extras are required: list.get below fails if the list is absent or if tiposition
        // falls outside it.
        list = (List<BeanQuestion>) getIntent().getSerializableExtra("beanlist");
        courseids = getIntent().getIntExtra("courseids", 0);
        orderid = getIntent().getIntExtra("orderid", 0);

        BeanQuestion question = list.get(tiposition);
        // The adapter starts on the first question shown. Later questions reuse it through setList
        // instead of getting a new adapter.
        adapter = new TitwoAdapter(this, question.getAnswers(), question.getId());
        recyDaan.setLayoutManager(new LinearLayoutManager(this));
        recyDaan.setAdapter(adapter);
        adapter.setOnItemClickListener(new TitwoAdapter.OnItemClickListeners() {
            @Override
            public void onItemClicks(int position, List<BeanQuestion.AnswersBean> answers, int xuancount) {
                adapter.notifyDataSetChanged();
                // A multiple-choice question can be left with nothing ticked; it cannot be passed
                // that way.
                btnNext.setEnabled(xuancount > 0);
            }
        });
        // Sets the title and button for the start question. For a one-question list at index 0 the
        // button already reads 提交.
        showQuestion();

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before tiposition moves, so picked reflects the question being left.
                // Questions before the start index keep the picked values they arrived with.
                savePicked(list.get(tiposition));
                // With 10 questions and tiposition 8, a click moves to 9 and showQuestion relabels
                // the button 提交; the next click submits.
                if (tiposition < list.size() - 1) {
                    tiposition++;
                    BeanQuestion next = list.get(tiposition);
                    adapter.setList(next.getAnswers(), next.getId());
                    adapter.notifyDataSetChanged();
                    showQuestion();
                } else {
                    submit();
                }
            }
        });
    }

    private void showQuestion() {
        BeanQuestion question = list.get(tiposition);
        tvTitle.setText(question.getId() + "," + question.getTitle());
        btnNext.setText(tiposition < list.size() - 1 ? "下一题" : "提交");
        // Each new question starts with Next enabled, whatever is ticked. Only a tap that leaves
        // nothing selected turns it off.
        btnNext.setEnabled(true);
    }

    /**
     * Rewrites picked from the answers marked isselect 1, so the two stay in agreement.
     */
    private void savePicked(BeanQuestion question) {
        List<String> picked = question.getPicked();
        picked.clear();
        List<BeanQuestion.AnswersBean> answers = question.getAnswers();
        for (int j = 0; j < answers.size(); j++) {
            if (answers.get(j).getIsselect() == 1) {
                picked.add(answers.get(j).getOpt());
            }
        }
    }

    /**
     * Same request as QuestionActivity's submit, with the edited questionnaire as its JSON and
     * the sum of the selected answers' points as its score.
     */
    private void submit() {
        showLoading();
        // Counts every question in the list, including those before the start index, so the score
        // covers the full questionnaire. For example, answers worth 2 and 3 ticked anywhere give
        // 5.
        int zongfen = 0;
        for (int i = 0; i < list.size(); i++) {
            List<BeanQuestion.AnswersBean> answers = list.get(i).getAnswers();
            for (int j = 0; j < answers.size(); j++) {
                if (answers.get(j).getIsselect() == 1) {
                    zongfen = zongfen + answers.get(j).getPoint();
                }
            }
        }
        // The JSON carries both the isselect flags and the picked lists for every question.
        String json = new Gson().toJson(list);
        presenter.getData(0, ApiConfig.POST_SAVEPINGCEJSON, courseids, json, zongfen, orderid);
    }

    @Override
    public void initData() {

    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    @Override
    public void onRespose(int type, int apiType, Object bean) {
        // Only type 0, the save request, is answered here. dismissLoading pairs with the
        // showLoading in submit.
        if (type == 0) {
            dismissLoading();
            BeanCepingResult result = (BeanCepingResult) bean;
            if (result.getCode() == 10001) {
                String score_res = result.getData().getScore_res();
                Intent intent = new Intent(this, PingceSuccesActivity.class);
                intent.putExtra("scoreres", score_res);
                intent.putExtra("courseids", courseids);
                startActivity(intent);
                // The questionnaire list below still shows the old answers, so it is closed too.
                DestroyActivityUtil.destoryActivity("QuestionActivity");
                finish();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        }
    }

    @Override
    public void onError(int apiType, Throwable e) {
        // Also hides the spinner that submit showed, so after a failed request the user can tap
        // submit again.
        dismissLoading();
        ToastUtils.showShort("网络请求失败" + e.getMessage());
    }
}
