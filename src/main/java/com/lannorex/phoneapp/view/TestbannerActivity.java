package com.lannorex.phoneapp.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.BanntestAdapter;
import com.lannorex.phoneapp.bean.Beanzhishuhuan;

import java.util.ArrayList;

/**
 * Test screen for the endless ticker: BanntestAdapter in a horizontal list that starts in the
 * middle of its virtual range, so it scrolls both ways without an end.
 */
public class TestbannerActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testbanner);
        ButterKnife.bind(this);

        ArrayList<Beanzhishuhuan> list = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.testbanner_names);
        for (int i = 0; i < names.length; i++) {
            Beanzhishuhuan bean = new Beanzhishuhuan();
            bean.setName(names[i]);
            bean.setZhishuone(i + 1);
            list.add(bean);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerview.setAdapter(new BanntestAdapter(list, this));
        recyclerview.scrollToPosition(Integer.MAX_VALUE / 2);
    }
}
