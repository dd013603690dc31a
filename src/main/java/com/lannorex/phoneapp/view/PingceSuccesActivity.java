package com.lannorex.phoneapp.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.util.DestroyActivityUtil;

/**
 * Risk rating result. Shows the rating the server computed ("scoreres"); finishing closes the
 * whole rating flow (disclosure, signing, questionnaire), so the user is back at the order, which
 * reloads the rating in its onResume.
 */
public class PingceSuccesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingce_succes);
        LinearLayout linBack = findViewById(R.id.lin_back);
        TextView titleName = findViewById(R.id.title_name);
        TextView tvScoreres = findViewById(R.id.tv_scoreres);
        Button btnWancheng = findViewById(R.id.btn_wancheng);
        titleName.setText("评测结果");
        tvScoreres.setText(getIntent().getStringExtra("scoreres"));

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DestroyActivityUtil.destoryActivity("QuestionActivity");
                DestroyActivityUtil.destoryActivity("PingCetwoActivity");
                DestroyActivityUtil.destoryActivity("PingCeActivity");
                finish();
            }
        };
        linBack.setOnClickListener(close);
        btnWancheng.setOnClickListener(close);
    }
}
