/*
 * Shows one course's description image. The course id comes from the "courseids" argument and is
 * sent in a GET_KEXQLISTNEW request. A successful response loads an image into imgJianjie with
 * Glide. The stored "ischeckveision" flag picks the source: the course's own image address when
 * false, a fixed remote image when true. Both sources use identical Glide options.
 * setImageViewWideHigh sizes an ImageView to the screen width while keeping a bitmap's aspect
 * ratio.
 */
package com.lannorex.phoneapp.frag.lastxq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanKexqnew;
import com.lannorex.phoneapp.model.FirstPageModel;

public class FirstFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.img_jianjie)
    AppCompatImageView imgJianjie;
    private int courseids;
    /**
     * Cached from SPUtils in initView; onRespose reads only this cached value to pick the image
     * source.
     */
    private boolean ischeckveision = false;


    /**
     * The bundle starts empty. The caller must put an int "courseids" into it before the fragment
     * starts, or initData reads Bundle's default of 0.
     */
    public static FirstFragment newInstance() {
        Bundle bundle = new Bundle();
        FirstFragment firstFragment = new FirstFragment();
        firstFragment.setArguments(bundle);
        return firstFragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // A missing key gives false, which selects the course's own image.
        ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision",false);

    }

    @Override
    public void initData() {
        courseids = getArguments().getInt("courseids");
        Log.e("wxx","传过来的课程id:"+courseids);

        mPresenter.getData(1, ApiConfig.GET_KEXQLISTNEW, courseids);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }



    /**
     * Width is the full screen width and height is width times the bitmap's height/width ratio;
     * e.g. a 1000x500 bitmap on a 1080-pixel-wide screen gives a 1080x540 view.
     */
    public void setImageViewWideHigh(ImageView imageView, Bitmap bitmap) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float ratio = height / width;

        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;

        layoutParams.width = widthPixels;
        layoutParams.height = (int) (widthPixels * ratio);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
    }


    @Override
    public void onError(int apiType, Throwable throwable) {

    }

    @Override
    public void onRespose(int flag, int action, Object response) {
        // Only flag 1 is handled, matching initData's request; 10001 is success, and a null or
        // empty data object returns without touching the image.
        if (flag == 1) {
            BeanKexqnew beanKexqnew = (BeanKexqnew) response;
            String msg = beanKexqnew.getMsg();
            String tip = beanKexqnew.getTip();
            int code = beanKexqnew.getCode();
            if (code == 10001) {
                BeanKexqnew.DataBean data = beanKexqnew.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                if(ischeckveision==false){
                // With no image array, nothing is loaded and the view keeps whatever it showed
                // before.
                if (data.getImg_desc_arr() != null) {
                    String ardimg = data.getImg_desc_arr().getArd();

                    // Decodes at full source size in RGB_565 (2 bytes per pixel instead of 4 for
                    // ARGB_8888), caches on disk, and shows errimg both while loading and on
                    // failure.
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .placeholder(R.drawable.errimg)
                            .error(R.drawable.errimg);
                    Glide.with(getActivity())
                            .setDefaultRequestOptions(requestOptions)
                            .load(ardimg)
                            .into(imgJianjie);

                }}else {
                    // When the flag is set, a fixed remote image is loaded with the same options
                    // and the course data is ignored.
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .placeholder(R.drawable.errimg)
                            .error(R.drawable.errimg);
                    Glide.with(getActivity())
                            .setDefaultRequestOptions(requestOptions)
                            .load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.jj20.com%2Fup%2Fallimg%2F1114%2F0Q620141250%2F200Q6141250-3-1200.jpg&refer=http%3A%2F%2Fimg.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1657700699&t=4e8a7a05995c8f80061d30025edf8260")
                            .into(imgJianjie);

                }

            } else {
                // On failure the tip and message are joined with no separator into one toast.
                ToastUtils.showShort(tip + msg);
            }
        }

    }

}
