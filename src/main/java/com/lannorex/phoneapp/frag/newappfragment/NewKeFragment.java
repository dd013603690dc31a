/*
 * Shows a course page with an image banner, a featured image with a list of promoted entries, and
 * three level shortcuts, and turns taps on any of them into navigation. initData asks the
 * presenter for two lists from the same endpoint, and the replies come back to onRespose tagged by
 * what: 0 fills keBanner, while 1 fills imgTuikeone with the first entry and recyclerTuike with
 * the list. The what-1 list is kept in data, which the list click listener and onViewClicked read
 * when a tap happens. Each entry carries a jump type and a jump URL, and the banner, list and
 * featured image each repeat the same type-to-screen mapping.
 */
package com.lannorex.phoneapp.frag.newappfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.TuikeAdapter;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.bean.BeanBanner;
import com.lannorex.phoneapp.bean.Beantiaomini;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpacesItemDecoration;
import com.lannorex.phoneapp.view.AllTeacherActivity;
import com.lannorex.phoneapp.view.JpkeActivity;
import com.lannorex.phoneapp.view.LastxqActivity;
import com.lannorex.phoneapp.view.NewXqActivity;
import com.lannorex.phoneapp.view.NewZxvideoActivity;
import com.lannorex.phoneapp.view.SwichTcActivity;
import com.lannorex.phoneapp.view.WebViewActivity;

import java.util.List;

/**
 * The type arguments pair the fragment with ConmmonPresenter and FirstPageModel; onRespose and
 * onError come from IConmmonView.
 */
public class NewKeFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    /**
     * These views are assigned by NewKeFragment_ViewBinding and set back to null by its unbind, so
     * they can only be used between those two calls.
     */
    @BindView(R.id.ke_banner)
    Banner keBanner;
    @BindView(R.id.img_tuikeone)
    ImageView imgTuikeone;
    @BindView(R.id.recycler_tuike)
    RecyclerView recyclerTuike;
    @BindView(R.id.lin_keone)
    LinearLayout linKeone;
    @BindView(R.id.lin_ketwo)
    LinearLayout linKetwo;
    @BindView(R.id.lin_kethree)
    LinearLayout linKethree;
    /**
     * Entries of the what-1 reply: index 0 is the featured image and index 1 onward back the list
     * rows. It stays null until that reply arrives with code 10001, and each later such reply
     * replaces it, even an empty one.
     */
    private List<BeanBanner.DataBean> data;

    /**
     * Returns a new instance on every call; mPresenter, which initData uses, is inherited from
     * BaseNetFragment.
     */
    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    /**
     * Returns a new FirstPageModel on every call, matching the model type argument of
     * BaseNetFragment.
     */
    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }


    /**
     * Dispatches on what, the tag that initData passes to getData; apiType is not read. Both tags
     * cast the response to BeanBanner, and any what other than 0 or 1 is ignored. Only code 10001
     * goes further; any other code shows msg in a short toast and leaves the views as they were.
     */
    @Override
    public void onRespose(int what, int apiType, Object response) {
        if (what == 0) {
            BeanBanner beanBanner = (BeanBanner) response;
            int code = beanBanner.getCode();
            String msg = beanBanner.getMsg();
            if (code == 10001) {
                // The click listener below captures this local list, so banner taps index this
                // reply's entries and not the field data.
                final List<BeanBanner.DataBean> databanner = beanBanner.getData();
                // A null or empty list returns before an adapter is set, so the banner keeps
                // whatever it showed before.
                if (ObjectUtils.isEmpty(databanner)) {
                    return;
                }
                // The adapter loads each entry's getImg_arr().getArd() image, with errimg shown
                // both while loading and on failure. addBannerLifecycleObserver lets the banner
                // follow this fragment's lifecycle events, and RectangleIndicator draws the page
                // markers.
                keBanner.setAdapter(new BannerImageAdapter<BeanBanner.DataBean>(databanner) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BeanBanner.DataBean data, int position, int size) {
                        // FIT_XY stretches each image to fill the holder, ignoring its aspect
                        // ratio.
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(holder.itemView)
                                .load(data.getImg_arr().getArd())
                                .placeholder(R.drawable.errimg)
                                .error(R.drawable.errimg)
                                .into(holder.imageView);
                    }
                }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(getActivity()));

                keBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Types 2, 3 and 5 need jump_url to be a decimal integer: an empty one opens
                        // nothing, and Integer.parseInt throws NumberFormatException on other text.
                        int type = databanner.get(position).getJump_type();
                        String jump_url = databanner.get(position).getJump_url();
                        // Type 0 does nothing, and so do types 4 and 9 and any value below 0 or
                        // above 10, because no branch matches them.
                        if (type == 0) {
                            return;
                        } else if (type == 1) {
                            //跳转网页
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("urll", jump_url);
                            startActivity(intent);
                        } else if (type == 2) {
                            //跳转讲师
                            if (ObjectUtils.isEmpty(jump_url)) {
                                return;
                            }
                            int teacherid = Integer.parseInt(jump_url);
                            Intent intent = new Intent(getActivity(), NewXqActivity.class);
                            intent.putExtra("teacherid", teacherid);
                            startActivity(intent);
                        } else if (type == 3) {
                            //跳转课程
                            if (ObjectUtils.isEmpty(jump_url)) {
                                return;
                            }
                            int courseids = Integer.parseInt(jump_url);
                            Intent intent = new Intent(getActivity(), LastxqActivity.class);
                            intent.putExtra("courseids", courseids);
                            startActivity(intent);

                        } else if (type == 5) {
                            //跳转套餐
                            if (ObjectUtils.isEmpty(jump_url)) {
                                return;
                            }
                            int packageid = Integer.parseInt(jump_url);
                            Intent intent = new Intent(getActivity(), SwichTcActivity.class);
                            intent.putExtra("packageids", packageid);
                            startActivity(intent);

                        } else if (type == 6) {
                            //小程序跳转
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            String userName = "";
                            String path = "";
                            // Any jump_url other than exactly "" is parsed by Gson as JSON into
                            // Beantiaomini, whose userName and path fill the mini program request.
                            // The request always asks for the release build and is sent through
                            // the api object held by MyApplication.
                            if (!"".equals(jump_url)) {
                                Gson gson = new Gson();
                                Beantiaomini bean = gson.fromJson(jump_url, Beantiaomini.class);
                                userName = bean.getUserName();
                                path = bean.getPath();
                                req.userName = userName;
                                req.path = path;
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                MyApplication.getApplication().api.sendReq(req);
                                return;
                            } else {
                                return;
                            }
                        } else if (type == 7) {
                            //跳转otherapp
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // Uri.parse accepts any string, and ACTION_VIEW with no target class
                            // leaves the system to choose an installed app that handles the URI's
                            // scheme.
                            Uri content_url = Uri.parse(jump_url);
                            intent.setData(content_url);
                            startActivity(intent);
                        } else if (type == 8) {
                            //跳转所有讲师
                            startActivity(new Intent(getActivity(), AllTeacherActivity.class));

                        } else if (type == 10) {
                            // Like type 8, type 10 ignores jump_url and opens a fixed screen.
                            startActivity(new Intent(getActivity(), NewZxvideoActivity.class));
                        }

                    }
                });
            } else {
                ToastUtils.showShort(msg);
            }
        }
        // This is a separate if, not an else-if, but what cannot be both 0 and 1, so at most one
        // of the two branches runs per reply.
        if (what == 1) {
            BeanBanner beanBanner = (BeanBanner) response;
            int code = beanBanner.getCode();
            String msg = beanBanner.getMsg();
            if (code == 10001) {
                // The list is stored before the empty check, so an empty reply still clears data,
                // and later taps on the featured image then return early.
                data = beanBanner.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                // Only entry 0's image is loaded here; its jump target is handled by the
                // img_tuikeone case in onViewClicked.
                String ard = data.get(0).getImg_arr().getArd();
                // RoundedCorners takes its radius in pixels, so the corners are 8 px at any screen
                // density; no placeholder is set, only the error drawable.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));
                Glide.with(this)
                        .load(ard)
                        .apply(options)
                        .error(R.drawable.errimg)
                        .into(imgTuikeone);
                // Each what-1 reply builds a new adapter and click listener that replace the
                // previous ones.
                TuikeAdapter adapter = new TuikeAdapter(getActivity(), data);
                recyclerTuike.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Row position maps to data.get(position + 1). For example, tapping row 0 opens the second entry
                // of the response.
                adapter.setOnItemClickListener(new TuikeAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        // the first entry is shown in imgTuikeone, the list starts at the second
                        int jump_type = data.get(position + 1).getJump_type();
                        String jump_url = data.get(position + 1).getJump_url();
                        // This uses the same jump-type mapping as the banner listener, with the
                        // same extra keys and target screens.
                        if (jump_type == 0) {
                            return;
                        } else if (jump_type == 1) {
                            //跳转webview
                            //跳转网页
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("urll", jump_url);
                            startActivity(intent);
                        } else if (jump_type == 2) {
                            //跳转讲师
                            if (ObjectUtils.isEmpty(jump_url)) {
                                return;
                            }
                            int teacherid = Integer.parseInt(jump_url);
                            Intent intent = new Intent(getActivity(), NewXqActivity.class);
                            intent.putExtra("teacherid", teacherid);
                            startActivity(intent);
                        } else if (jump_type == 3) {
                            //跳转课程
                            if (ObjectUtils.isEmpty(jump_url)) {
                                return;
                            }
                            int courseids = Integer.parseInt(jump_url);
                            Intent intent = new Intent(getActivity(), LastxqActivity.class);
                            intent.putExtra("courseids", courseids);
                            startActivity(intent);
                        } else if (jump_type == 5) {
                            //跳转套餐
                            if (ObjectUtils.isEmpty(jump_url)) {
                                return;
                            }
                            int packageid = Integer.parseInt(jump_url);
                            Intent intent = new Intent(getActivity(), SwichTcActivity.class);
                            intent.putExtra("packageids", packageid);
                            startActivity(intent);

                        } else if (jump_type == 6) {
                            //小程序跳转
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            String userName = "";
                            String path = "";
                            if (!"".equals(jump_url)) {
                                Gson gson = new Gson();
                                Beantiaomini bean = gson.fromJson(jump_url, Beantiaomini.class);
                                userName = bean.getUserName();
                                path = bean.getPath();
                                req.userName = userName;
                                req.path = path;
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                MyApplication.getApplication().api.sendReq(req);
                                return;
                            } else {
                                return;
                            }
                        } else if (jump_type == 7) {
                            //跳转otherapp
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(jump_url);
                            intent.setData(content_url);
                            startActivity(intent);
                        } else if (jump_type == 8) {
                            //跳转所有讲师
                            startActivity(new Intent(getActivity(), AllTeacherActivity.class));
                        } else if (jump_type == 10) {
                            startActivity(new Intent(getActivity(), NewZxvideoActivity.class));
                        }

                    }
                });
            } else {
                ToastUtils.showShort(msg);
            }
        }

    }


    /**
     * One handler serves four views. The three level shortcuts open JpkeActivity with kelevel 1, 2
     * or 3, and the featured image follows entry 0 of data.
     */
    @OnClick({R.id.lin_keone, R.id.lin_ketwo, R.id.lin_kethree, R.id.img_tuikeone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_keone:
                Intent intent1 = new Intent(getActivity(), JpkeActivity.class);
                intent1.putExtra("kelevel", 1);
                startActivity(intent1);
                break;
            case R.id.lin_ketwo:
                Intent intent2 = new Intent(getActivity(), JpkeActivity.class);
                intent2.putExtra("kelevel", 2);
                startActivity(intent2);
                break;
            case R.id.lin_kethree:
                Intent intent3 = new Intent(getActivity(), JpkeActivity.class);
                intent3.putExtra("kelevel", 3);
                startActivity(intent3);
                break;
            case R.id.img_tuikeone:
                // Covers taps that happen before the what-1 reply arrives, while data is still
                // null, and taps after an empty reply.
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                int jump_type = data.get(0).getJump_type();
                String jump_url = data.get(0).getJump_url();
                if (jump_type == 0) {
                    return;
                } else if (jump_type == 1) {
                    //跳转webview
                    //跳转网页
                    if (ObjectUtils.isEmpty(jump_url)) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("urll", jump_url);
                    startActivity(intent);
                } else if (jump_type == 2) {
                    //跳转讲师
                    if (ObjectUtils.isEmpty(jump_url)) {
                        return;
                    }
                    int teacherid = Integer.parseInt(jump_url);
                    Intent intent = new Intent(getActivity(), NewXqActivity.class);
                    intent.putExtra("teacherid", teacherid);
                    startActivity(intent);
                } else if (jump_type == 3) {
                    //跳转课程
                    if (ObjectUtils.isEmpty(jump_url)) {
                        return;
                    }
                    int courseids = Integer.parseInt(jump_url);
                    Intent intent = new Intent(getActivity(), LastxqActivity.class);
                    intent.putExtra("courseids", courseids);
                    startActivity(intent);
                } else if (jump_type == 5) {
                    //跳转套餐
                    if (ObjectUtils.isEmpty(jump_url)) {
                        return;
                    }
                    int packageid = Integer.parseInt(jump_url);
                    Intent intent = new Intent(getActivity(), SwichTcActivity.class);
                    intent.putExtra("packageids", packageid);
                    startActivity(intent);

                } else if (jump_type == 6) {
                    //小程序跳转
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    String userName = "";
                    String path = "";
                    if (!"".equals(jump_url)) {
                        Gson gson = new Gson();
                        Beantiaomini bean = gson.fromJson(jump_url, Beantiaomini.class);
                        userName = bean.getUserName();
                        path = bean.getPath();
                        req.userName = userName;
                        req.path = path;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        MyApplication.getApplication().api.sendReq(req);
                        return;
                    } else {
                        return;
                    }
                } else if (jump_type == 7) {
                    //跳转otherapp
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(jump_url);
                    intent.setData(content_url);
                    startActivity(intent);
                } else if (jump_type == 8) {
                    //跳转所有讲师
                    startActivity(new Intent(getActivity(), AllTeacherActivity.class));
                } else if (jump_type == 10) {
                    startActivity(new Intent(getActivity(), NewZxvideoActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Failures are dropped: no toast is shown, and the banner, featured image and list stay as
     * they are.
     */
    @Override
    public void onError(int apiType, Throwable e) {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that NewKeFragment_ViewBinding looks up, because a
        // missing one makes binding throw.
        return R.layout.fragment_new_ke;
    }

    @Override
    public void initView() {
        // recyclerTuike must already be bound here. Each call adds another decoration, so the
        // spacing would stack if this ran twice on the same view.
        recyclerTuike.addItemDecoration(new SpacesItemDecoration(10));
    }

    @Override
    public void initData() {
        // Both requests go to POST_Banner and differ only in the what tag (0 or 1), which
        // onRespose switches on, and in the last argument (6 or 7). Each tag fills its own views,
        // so neither reply depends on the other.
        mPresenter.getData(0, ApiConfig.POST_Banner, 0, 6);
        mPresenter.getData(1, ApiConfig.POST_Banner, 0, 7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adds nothing to the base implementation.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
