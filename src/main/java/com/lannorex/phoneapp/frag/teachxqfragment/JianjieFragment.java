/*
 * Shows a teacher's image. initView takes the teacher id from the host activity's intent, and
 * initData sends request code 0 with that id. onRespose then loads the returned image URL into
 * imgView with Glide, or shows the server message as a toast when the code is not 10001. onError
 * dismisses loading and shows a fixed toast. setImageViewWideHigh sizes an ImageView to the screen
 * width for a bitmap it is handed.
 */
package com.lannorex.phoneapp.frag.teachxqfragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanTeaImg;
import com.lannorex.phoneapp.model.FirstPageModel;

public class JianjieFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.img_view)
    ImageView imgView;

    /**
     * Stays 0 until initView runs, and also when the intent has no teacherid extra.
     */
    private int teacherid;

    public static JianjieFragment newInstance() {
        Bundle args = new Bundle();
        JianjieFragment fragment = new JianjieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        teacherid = getActivity().getIntent().getIntExtra("teacherid",0);
    }

    @Override
    public void initData() {
        // Request code 0 here matches case 0 in onRespose.
        mPresenter.getData(0,ApiConfig.GET_TEAXQHEADIMG,teacherid);
    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }
    // Scales the image view to screen width, keeping the bitmap's aspect ratio
    public void setImageViewWideHigh(ImageView imageView, Bitmap bitmap) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The cast to float comes before the division, so it is not integer division: a bitmap 400
        // wide and 300 high gives 0.75, and on a screen 1080 pixels wide the view becomes 1080 by
        // 810.
        float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
        // getActivity() must return the attached activity here, so the fragment has to be attached
        // when this runs.
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        layoutParams.width = widthPixels;
        // The int cast truncates, so a product such as 810.6 becomes 810.
        layoutParams.height = (int) (widthPixels * ratio);
        // The layout size already matches the bitmap's aspect ratio, so CENTER_CROP trims at most
        // a rounding sliver.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
    }
    @Override
    public void onRespose(int requestCode, int apiType, Object response) {
        // Only request code 0 is handled; other codes are ignored.
        switch (requestCode) {
            case 0:
                // The cast assumes request code 0 always delivers a BeanTeaImg.
                BeanTeaImg beanTeaImg = (BeanTeaImg) response;
                int code = beanTeaImg.getCode();
                String msg = beanTeaImg.getMsg();
                if (code == 10001) {
                    // Empty data ends handling with no image and no toast.
                    if (ObjectUtils.isEmpty(beanTeaImg.getData())){
                        return;
                    }
                    BeanTeaImg.DataBean.ImgBannerArrBean imgBannerArr = beanTeaImg.getData().getImg_banner_arr();
                    // A missing img_banner_arr likewise leaves the view unchanged.
                    if (imgBannerArr!=null){
                        String ard = imgBannerArr.getArd();
                        // Glide.with(this) ties the load to the fragment's lifecycle, and the ard
                        // string is used directly as the image source.
                        Glide.with(this).load(ard).into(imgView);
                    }
                } else {
                    // Only the server's msg is shown.
                    ToastUtils.showShort(msg);
                }
                break;
        }
    }

    @Override
    public void onError(int apiType, Throwable throwable) {
        dismissLoading();
        ToastUtils.showShort("网络请求失败");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jianjie;
    }

}
