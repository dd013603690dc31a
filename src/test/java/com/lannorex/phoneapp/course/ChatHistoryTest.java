package com.lannorex.phoneapp.course;

import static com.lannorex.phoneapp.course.CoursePageTest.click;
import static com.lannorex.phoneapp.course.CoursePageTest.login;
import static com.lannorex.phoneapp.course.CoursePageTest.row;
import static com.lannorex.phoneapp.course.CoursePageTest.waitForStart;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.view.ChatTimeActivity;
import com.lannorex.phoneapp.view.ChathistorActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chat room's history: its dates (ChatTimeActivity), then one date's transcript (ChathistorActivity). */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void datesOfARoomThenTheTranscriptOfOneDate() throws Exception {
        login("13800008401");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatTimeActivity.class).putExtra("chat_id", 1);
        ChatTimeActivity dates = Robolectric.buildActivity(ChatTimeActivity.class, intent).setup().get();
        RecyclerView dateList = dates.findViewById(R.id.histortime_recycle);
        TestBackend.idleUntil(() -> dateList.getAdapter() != null);
        assertEquals(2, dateList.getAdapter().getItemCount());
        click(row(dateList, R.id.tv_ltname, "1月8日 早间交流").findViewById(R.id.but_jr));

        Intent day = waitForStart(dates, ChathistorActivity.class);
        assertEquals("2024-01-08", day.getStringExtra("date"));
        ChathistorActivity transcript = Robolectric.buildActivity(ChathistorActivity.class, day).setup().get();
        RecyclerView lines = transcript.findViewById(R.id.recycler_histor);
        TestBackend.idleUntil(() -> lines.getAdapter() != null);
        assertEquals(3, lines.getAdapter().getItemCount());
        row(lines, R.id.item_tv, "08:57 张伟：老师，开盘后怎么看？");
    }
}
