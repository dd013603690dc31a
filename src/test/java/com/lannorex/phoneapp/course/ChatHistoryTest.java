/*
 * Walks a teacher's chat room through its history screens: log in, open the teacher page, enter
 * the room, open its dates, then open one date's transcript. Robolectric only records the intents
 * that clicks start, so each next screen is built by hand from the recorded intent. Each list is
 * filled from a backend reply, so the test waits for its adapter before counting rows.
 */
package com.lannorex.phoneapp.course;

import static com.lannorex.phoneapp.TestBackend.click;
import static com.lannorex.phoneapp.course.CoursePageTest.row;
import static com.lannorex.phoneapp.course.CoursePageTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.teacher.TeacherPagesTest;
import com.lannorex.phoneapp.view.ChatTimeActivity;
import com.lannorex.phoneapp.view.ChathistorActivity;
import com.lannorex.phoneapp.view.NewPlvLtActivity;
import com.lannorex.phoneapp.view.NewXqActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chat room's history, opened from the room: its dates (ChatTimeActivity), then one date's transcript (ChathistorActivity). */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {

    /**
     * Runs once for the class; every request below depends on the backend it starts.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void theRoomOpensItsDatesThenTheTranscriptOfOneDate() throws Exception {
        TeacherPagesTest.loggedIn("13800008401");
        Intent teacher = new Intent(RuntimeEnvironment.getApplication(), NewXqActivity.class).putExtra("teacherid", 1);
        // enterFreeRoom takes the built teacher page and returns the room it enters.
        NewPlvLtActivity room = TeacherPagesTest.enterFreeRoom(Robolectric.buildActivity(NewXqActivity.class, teacher).setup().get());
        click(room.findViewById(R.id.tv_history));
        // This pops the recorded intent; Robolectric does not start the screen, which is why the
        // next lines build it.
        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(ChatTimeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("chat_id", 0));
        ChatTimeActivity dates = Robolectric.buildActivity(ChatTimeActivity.class, intent).setup().get();
        RecyclerView dateList = dates.findViewById(R.id.histortime_recycle);
        // The adapter is set only after the dates reply arrives, so counting before this would
        // fail.
        TestBackend.idleUntil(() -> dateList.getAdapter() != null);
        assertEquals(2, dateList.getAdapter().getItemCount());
        // The click goes to the button inside the matching date row, not to the row itself.
        click(row(dateList, R.id.tv_ltname, "1月8日 早间交流").findViewById(R.id.but_jr));

        // waitForStart skips any other started intents until one for the transcript screen
        // appears.
        Intent day = waitForStart(dates, ChathistorActivity.class);
        assertEquals("2024-01-08", day.getStringExtra("date"));
        ChathistorActivity transcript = Robolectric.buildActivity(ChathistorActivity.class, day).setup().get();
        RecyclerView lines = transcript.findViewById(R.id.recycler_histor);
        TestBackend.idleUntil(() -> lines.getAdapter() != null);
        // Three lines are expected for that date; row then fails unless one of them shows exactly
        // the given text.
        assertEquals(3, lines.getAdapter().getItemCount());
        row(lines, R.id.item_tv, "08:57 张伟：老师，开盘后怎么看？");
    }
}
