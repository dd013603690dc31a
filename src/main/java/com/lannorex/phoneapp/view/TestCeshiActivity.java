/*
 * Fetches a JSON array of strings over HTTP on a worker thread, passes the body to the main thread
 * through a Handler, and lays the strings out as ViewPager pages, each page a one-row grid of
 * three. One Timer refetches the same URL every ten seconds and rebuilds the pages on each reply.
 * Another Timer turns the pager every five seconds. A PageIndicator with three dots follows page
 * changes, and onDestroy cancels both timers.
 */
package com.lannorex.phoneapp.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.HomeTopicPagerAdapter;
import com.lannorex.phoneapp.adapter.TestZhizhuAdapter;
import com.lannorex.phoneapp.util.PageIndicator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class TestCeshiActivity extends AppCompatActivity {
    /**
     * The worker thread sets this what value and handleMessage checks it; a message with any other
     * what is ignored.
     */
    public static final int SHOW_RESPONSE = 0;
    private JSONArray jsonArray;
    @BindView(R.id.topicViewPager)
    ViewPager topicViewPager;
    @BindView(R.id.dot_horizontal)
    LinearLayout topicIndicator;
    private TestZhizhuAdapter topzhishuAdapter;
    /**
     * Set in onCreate before the first request and before the refetch timer starts, then read by
     * timeoutTaskTwo on that timer's thread.
     */
    private String urlzhishu;
    /**
     * Used as both the first delay and the period of the page-turning timer.
     */
    private static final long TIMEOUT_MILLS = 5000L;
    /**
     * Created during field setup on the main thread, so handleMessage runs there and
     * initTypeViewPager may touch views. If ConvertUtils returns null for the body, the current
     * pages stay as they are.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOW_RESPONSE) {
                String response = (String) msg.obj;
                JSONArray quotes = ConvertUtils.bytes2JSONArray(response.getBytes());
                if (quotes != null) {
                    // One row of three items per screen, so each pager page holds at most three
                    // strings.
                    initTypeViewPager(1, 3, quotes);
                }
            }
        }
    };
    /**
     * Each Timer runs its task on its own background thread: timer turns pages and timerTwo
     * refetches.
     */
    Timer timer = new Timer();
    Timer timerTwo = new Timer();
    int page = 0;
    /**
     * The index wraps after 2, so the ticks at 5 s, 10 s and 15 s show items 1, 2 and 0.
     * setCurrentItem is posted to the UI thread because views may only change there.
     */
    private TimerTask timeoutTask = new TimerTask() {
        @Override
        public void run() {
            page++;
            if (page > 2){page=0;}
             runOnUiThread(() -> topicViewPager.setCurrentItem(page));
        }
    };
    /**
     * Every tick starts another request thread, and each reply that converts replaces the pager's
     * adapter.
     */
    private TimerTask timeoutTaskTwo = new TimerTask() {
        @Override
        public void run() {
            sendRequestWithHttpURLConnection(urlzhishu);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_ceshi);
        ButterKnife.bind(this);
        // The phoneapp.quote_url system property overrides the built-in default URL.
        urlzhishu = System.getProperty("phoneapp.quote_url", "https://quote.aigupiao.com/api/query_index.php?appversion=9.2.0&bundle_name=love_stock_pro&igptoken=YOUR_IGPTOKEN&lgStatus=YOUR_LG_STATUS&love_stock_pro_is_show_all=1&mds=YOUR_MDS&sign=YOUR_SIGN&source=ios&time=1644310476&u_id=YOUR_USER_ID&vtoken=YOUR_VTOKEN\\");
        // The first fetch runs at once; page turns start at 5 s and refetches at 10 s.
        sendRequestWithHttpURLConnection(urlzhishu);
        scheduleTimeout();
        scheduleTimeouttwo();
        // The indicator always gets a count of 3, whatever number of pages the data produces.
        topicViewPager.addOnPageChangeListener(new PageIndicator(this,topicIndicator,3));
    }

    /**
     * Copies each element into jsonArr by casting it to String, then cuts the list into pages of
     * lines*rowNum items. Each page is a RecyclerView with a rowNum-column grid, and the pages go
     * into a new HomeTopicPagerAdapter.
     */
    private void initTypeViewPager(int lines, int rowNum, JSONArray jsonArray) {

        ArrayList<String> jsonArr = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String bean = (String) jsonArray.get(i);
                jsonArr.add(bean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

            /**
             * 一屏几行 = lines
             * 每行几个 = rowNum
             */
            int totalSize = lines * rowNum;  //一屏总数
            //pager总数
            int pagerSize = jsonArray.length() / totalSize;
            if (jsonArray.length() % totalSize > 0) {
                pagerSize = pagerSize + 1;
            }

            //种类recyclerView集合
            ArrayList<RecyclerView> recyclerViewList = new ArrayList<>();
            for (int pageIndex = 0; pageIndex < pagerSize; pageIndex++) {

                RecyclerView recyclerView = new RecyclerView(getApplicationContext());

                //recyclerView固定行数列数
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), rowNum);
                recyclerView.setLayoutManager(gridLayoutManager);

                // For seven items, page 2 gets start 6 and end 9, clipped to 7, so the last page
                // holds one item.
                int start = pageIndex * totalSize;
                int end = (pageIndex + 1) * totalSize;
                if (end > jsonArray.length()) {
                    end = jsonArray.length();
                }
            /*recyclerView adapter*/
                ArrayList<String> dataBeanList = new ArrayList(jsonArr.subList(start, end));
                // The field ends up holding only the last page's adapter.
                topzhishuAdapter = new TestZhizhuAdapter(this,dataBeanList);
                recyclerView.setAdapter(topzhishuAdapter);
                recyclerViewList.add(recyclerView);

            }

            //添加到viewPager
            HomeTopicPagerAdapter homeTopicPagerAdapter = new HomeTopicPagerAdapter(recyclerViewList);
            topicViewPager.setAdapter(homeTopicPagerAdapter);
            int unit = AutoSizeUtils.dp2px(getApplicationContext(), 76);
            int height = unit; //高度默认一行
            if (jsonArray.length() > rowNum) {  //总数 大于 每行数量 则几行的高度
                height = unit * lines;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, height);
            topicViewPager.setLayoutParams(layoutParams);
            // Keeps every page alive off screen; with 3 pages the limit is 2.
            topicViewPager.setOffscreenPageLimit(pagerSize - 1);
        


    }

    /**
     * A TimerTask can be scheduled only once, so a second call to either schedule method throws
     * IllegalStateException.
     */
    public void scheduleTimeout() {
        timer.schedule(timeoutTask, TIMEOUT_MILLS, TIMEOUT_MILLS);
    }
    public void scheduleTimeouttwo() {
        timerTwo.schedule(timeoutTaskTwo, 10000, 10000);
    }
    /**
     * On a new thread, reads the whole body line by line, dropping line breaks, and posts it as
     * SHOW_RESPONSE. Any failure, including a 5 s connect timeout or a 5 s read timeout, is only
     * printed, and no message is sent.
     */
    private void sendRequestWithHttpURLConnection(String urlzhishu) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    URL url = new URL(urlzhishu);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    InputStream in = connection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    Message message = new Message();
                    message.what = SHOW_RESPONSE;
                    // 将服务器返回的结果存放到Message中
                    message.obj = response.toString();
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
    private static String revert(String str) {
        StringBuffer sb = new StringBuffer();
        String[] array = str.split("\\\\u");
        for (int i = 1; i < array.length; i++) {
            int hexVal = Integer.parseInt(array[i], 16);
            sb.append((char) hexVal);
        }
        return sb.toString();
    }
    /**
     * Cancelling both timers stops further page turns and refetches once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timerTwo.cancel();
    }
}
