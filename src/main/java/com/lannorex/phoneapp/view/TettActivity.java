/*
 * Handles deep links. On an ACTION_VIEW intent it reads jump_type and jump_url from the link's
 * query and opens one screen for that type: NewMainActivity for 0, WebViewActivity for 1, and
 * NewXqActivity, LastxqActivity or SwichTcActivity for 2, 3 and 5. For those three it passes
 * jump_url parsed as an int. Back navigation rebuilds the parent stack when needed.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

import butterknife.ButterKnife;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.util.DestroyActivityUtil;

public class TettActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tett);
        ButterKnife.bind(this);
        DestroyActivityUtil.addDestoryActivityToMap(this,"TettActivity");

        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                // Each parameter is null when absent, and parseInt(null) throws
                // NumberFormatException, which the catch below handles.
                String jump_type = uri.getQueryParameter("jump_type");
                String jump_url = uri.getQueryParameter("jump_url");
                try {
                    int jumpType = Integer.parseInt(jump_type);
                    if (jumpType == 0){
                        startActivity(new Intent(TettActivity.this,NewMainActivity.class));
                    }else if (jumpType == 1 && URLUtil.isNetworkUrl(jump_url)){
                        Intent intent1 = new Intent(TettActivity.this,WebViewActivity.class);
                        intent1.putExtra("urll",jump_url);
                        startActivity(intent1);
                    }else if (jumpType == 2){
                        // For example, jump_type=2&jump_url=17 opens NewXqActivity with teacherid
                        // 17.
                        int teacherId = Integer.parseInt(jump_url);
                        Intent intent1 = new Intent(TettActivity.this,NewXqActivity.class);
                        intent1.putExtra("teacherid",teacherId);
                        startActivity(intent1);
                    }else if (jumpType == 3){
                        int courseId = Integer.parseInt(jump_url);
                        Intent intent1 = new Intent(TettActivity.this,LastxqActivity.class);
                        intent1.putExtra("courseids",courseId);
                        startActivity(intent1);
                    }else if (jumpType == 5){
                        int packageId = Integer.parseInt(jump_url);
                        Intent intent1 = new Intent(TettActivity.this,SwichTcActivity.class);
                        intent1.putExtra("packageids",packageId);
                        startActivity(intent1);
                    }
                } catch (NumberFormatException e) {
                    // No numeric jump_type, or no numeric jump_url for 2, 3 or 5: the link opens nothing.
                }

            }
        }
    }
    @Override
    public void onBackPressed() {
        // When this activity is the task root, as after a link, or a new task is needed, it
        // rebuilds the parent's back stack. Otherwise it returns to the existing parent with
        // clear-top, then lets default back handling run.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NavUtils.navigateUpTo(this, upIntent);
        }
        super.onBackPressed();
    }
}
