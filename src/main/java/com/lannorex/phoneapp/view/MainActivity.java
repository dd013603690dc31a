/*
 * Builds the home screen: a ViewPager2 with tabs whose pages and titles come from fragment_list, a
 * share label, and a mine area that opens MyviewActivity. On creation it routes the launch intent
 * twice, first by the push extras tspushid and tstype, then by a VIEW deep link's jump_type and
 * jump_url query parameters, each to a teacher, course, package or web screen. initData sends a
 * token refresh and a user-info request through the presenter, and onRespose writes their results
 * into SpUtil.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.bean.BeanUserInfo;
import com.lannorex.phoneapp.bean.HomePageBean;
import com.lannorex.phoneapp.frag.home.HomeFragment;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.DestroyActivityUtil;
import com.lannorex.phoneapp.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    private TabLayout tab_layout;
    private ViewPager2 viewpager;
    /**
     * Shared by the ViewPager2 adapter and the tab mediator: index i gives both the fragment of
     * page i and the title of tab i, so its size is the page count.
     */
    private List<HomePageBean> fragment_list;
    private LinearLayout myview;
    private TextView tvfx;
    /**
     * Read from SpUtil in initData and sent with the refresh request; onRespose stores the new
     * value under the same key but does not update this field.
     */
    private String refresh_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DestroyActivityUtil.destoryActivity("CenterActivity");

        fragment_list = new ArrayList<>();
        fragment_list.add(new HomePageBean(new HomeFragment(), "首页"));

        // Must run after fragment_list is filled, because the adapter and the TabLayoutMediator
        // set up in intvies read it for the page count and tab titles.
        intvies();


        //增加接收app推送的参数
        String tspushid = getIntent().getStringExtra("tspushid");
        // A missing tstype reads as 0, so a launch without push extras opens nothing here, as does
        // any value other than 1, 2, 3 and 5. For 2, 3 and 5 tspushid must hold a decimal integer;
        // for example tstype 3 with tspushid "42" opens LastxqActivity with courseids 42.
        int tstype = getIntent().getIntExtra("tstype", 0);
        if (tstype == 0) {
            //如果点击消息null不跳转
        } else if (tstype == 1) {
            //推送内容是链接

            Intent jump = new Intent(MainActivity.this, WebViewActivity.class);
            jump.putExtra("urll", tspushid);
            startActivity(jump);

        } else if (tstype == 2) {
            //推送内容是工作人员视频id
            int tspushvid = Integer.parseInt(tspushid);
            Intent jump = new Intent(MainActivity.this, NewXqActivity.class);
            jump.putExtra("teacherid", tspushvid);
            startActivity(jump);


        } else if (tstype == 3) {
            //推送课程
            int tspushvid = Integer.parseInt(tspushid);
            Intent jump = new Intent(MainActivity.this, LastxqActivity.class);
            jump.putExtra("courseids", tspushvid);
            startActivity(jump);

        } else if (tstype == 5) {
            int packageid = Integer.parseInt(tspushid);
            Intent jump = new Intent(MainActivity.this, SwichTcActivity.class);
            jump.putExtra("packageids", packageid);
            startActivity(jump);

        }


        //进入app深链接逻辑,
        Intent intent = getIntent();
        // Runs independently of the push branch above, so an intent carrying both push extras and
        // a VIEW action can start two screens.
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            //拿到Uri
            Uri uri = intent.getData();
            if (uri != null) {
                //从Uri中获取协议中携带的信息

                String jumpType = uri.getQueryParameter("jump_type");
                String url = uri.getQueryParameter("jump_url");

                try {
                    // jump_type picks the target and jump_url carries its URL or numeric id; for
                    // example jump_type=5&jump_url=17 opens SwichTcActivity with packageids 17,
                    // while jump_type=1 with a non-http(s) jump_url matches no branch and opens
                    // nothing.
                    int type = Integer.parseInt(jumpType);

                    if (type == 0) {
                        //跳首页
                        Intent jump = new Intent(MainActivity.this, MainActivity.class);
                        // The new intent carries no extras, action or data, so the MainActivity it
                        // starts routes nothing further.
                        startActivity(jump);

                    } else if (type == 1 && URLUtil.isNetworkUrl(url)) {
                        //跳转链接 (http/https only)
                        Intent jump = new Intent(MainActivity.this, WebViewActivity.class);
                        jump.putExtra("urll", url);
                        startActivity(jump);

                    } else if (type == 2) {
                        //工人作id视频跳转
                        int teacherid = Integer.parseInt(url);
                        Intent jump = new Intent(MainActivity.this, NewXqActivity.class);
                        jump.putExtra("teacherid", teacherid);
                        startActivity(jump);


                    } else if (type == 3) {
                        //课程id视频跳转
                        int courseid = Integer.parseInt(url);
                        Intent intentx = new Intent(MainActivity.this, LastxqActivity.class);
                        intentx.putExtra("courseids", courseid);
                        startActivity(intentx);

                    } else if (type == 5) {
                        //tc跳转
                        int tcid = Integer.parseInt(url);
                        Intent tcinten = new Intent(MainActivity.this, SwichTcActivity.class);
                        tcinten.putExtra("packageids", tcid);
                        startActivity(tcinten);
                    }
                } catch (NumberFormatException e) {
                    // No numeric jump_type, or no numeric jump_url for 2, 3 or 5: the link opens nothing.
                }

            }
        }


    }





    private void intvies() {
        tab_layout = findViewById(R.id.main_tab_layout);
        viewpager = findViewById(R.id.main_view_pager);
        myview = findViewById(R.id.main_rl_mine);
        tvfx = findViewById(R.id.tv_fx);


        ///清楚viewspage左右滑动
        viewpager.setUserInputEnabled(false);

        tvfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("分享");
            }
        });

        //我的 点击事件打开新的activity
        myview.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                openMyView();
            }
        });




        //viewpager2适配器
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), new Lifecycle() {
            // The Lifecycle given to the adapter is this anonymous one rather than the activity's:
            // adding and removing observers do nothing and the current state is null.
            @Override
            public void addObserver(@NonNull LifecycleObserver observer) {

            }

            @Override
            public void removeObserver(@NonNull LifecycleObserver observer) {

            }

            @Override
            public State getCurrentState() {
                return null;
            }
        });

        // 设置适配器
        viewpager.setAdapter(viewPagerAdapter);

        //其中，TabConfigurationStrategy 这个接口是用来配置 Tab 的样式的. 既然是会回调 onConfigureTab 方法，
        // 那么意味着 TabLayout 和 ViewPager2 关联的是会一个 TabLayoutMediator 对象。
        //所以，我们还需要把 TabLayout 和 ViewPager2 关联起来
        new TabLayoutMediator(tab_layout, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            // attach() creates one tab per adapter page and calls this for each position, so the
            // single entry in fragment_list gives one tab.
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The + "" turns a null title into the text "null" instead of passing null to
                // setText.
                tab.setText(fragment_list.get(position).getTitle() + "");
            }
        }).attach();

    }

    private void openMyView() {
        Intent intent = new Intent(this, MyviewActivity.class);
        startActivity(intent);

    }


    @Override
    public void initData() {
        //每次tuic进来刷新token(接口用于刷新token以及获取用户登录信息)
        //获取存在本地的refrese
        refresh_token = SpUtil.getString("refresh_token", "");

        // The 0 and 1 passed here are the what values onRespose branches on. The user-info request
        // goes out straight after the refresh request without waiting for its reply, and an empty
        // string is sent when no refresh token was stored.
        presenter.getData(0, ApiConfig.POST_REFRESHTOKEN, refresh_token);
        presenter.getData(1, ApiConfig.GET_USERINFO);


    }

    @Override
    public void initView() {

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
    public void onRespose(int what, int apiType, Object response) {
        //0代表刷新token  开始调。
        if (what == 0) {
            // Tokens are replaced only for code 10000 or 10001; any other code leaves the stored
            // tokens as they were and shows nothing to the user.
            BeanLogin beanLogin = (BeanLogin) response;
            int code = beanLogin.getCode();

            String msg = beanLogin.getMsg();
            if (code == 10000 || code == 10001) {
                //刷新成功

                BeanLogin.DataBean data = beanLogin.getData();
                String token = data.getToken();
                // This local shadows the refresh_token field, so the field keeps the value read in
                // initData. Because of the "" + prefix below, a null token or refresh token is
                // stored as the text "null".
                String refresh_token = data.getRefresh_token();
                SpUtil.put("token", "" + token);
                SpUtil.put("refresh_token", "" + refresh_token);


                Log.e("wxx", "走了刷新token:" + token + refresh_token);


            }


        }

        //1代表获取用户信息
        if (what == 1) {

            // Only code 10001 counts as success here; a success whose data is null or empty
            // returns without touching the stored profile, and any other code shows the server's
            // msg as a toast.
            BeanUserInfo beanUserInfo = (BeanUserInfo) response;
            int code = beanUserInfo.getCode();
            String msg = beanUserInfo.getMsg();
            if (code == 10001) {
                //请求成功
                BeanUserInfo.DataBean data = beanUserInfo.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                String username = data.getUsername();
                String phone = data.getPhone();
                int id = data.getId();
                String name = data.getName();
                String head_url = data.getHead_url();

                SpUtil.put("infousername", username);
                SpUtil.put("infophone", phone);
                // The numeric id is stored as a string, e.g. id 57 becomes "57".
                SpUtil.put("infouserid", id + "");
                SpUtil.put("infoname", name);
                SpUtil.put("headurl", head_url);


            } else {
                ToastUtils.showShort(msg);
            }


        }


    }

    @Override
    public void onError(int apiType, Throwable e) {

        // Every failed request, whatever its apiType, hides the loading view and shows the same
        // long toast, so a failed token refresh and a failed user-info load look alike.
        dismissLoading();
        ToastUtils.showLong("网络请求失败");


    }


    /**
     * Pages come straight from fragment_list: createFragment hands back the fragment already
     * stored at that index rather than building a new one, and getItemCount is the list size.
     */
    private class ViewPagerAdapter extends FragmentStateAdapter {


        public ViewPagerAdapter(@NonNull FragmentManager fragmentManager,
                                @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        //创建的Fragment的填充位置
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragment_list.get(position).getFragment();
        }

        //填充的Fragment的页数
        @Override
        public int getItemCount() {
            return fragment_list.size();
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
