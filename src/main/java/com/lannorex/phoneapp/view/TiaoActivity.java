/*
 * Checks whether a video may be played and then hands off to a live-scene player screen. initData
 * sends a request of type 1 with the video id. onRespose reads its code and either continues or
 * shows one of two dialogs. On success the code stores an encrypted string and sends a type 2
 * request for the course. The type 2 response gives the room id, and the encrypted string from
 * step one is decrypted into a video id. After an SDK login, NewBfActivity is launched. The type 2
 * step depends on strjiami from the type 1 step, so the two requests must run in that order.
 * onError replaces the loading state with retry and finish buttons.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanLTtoken;
import com.lannorex.phoneapp.bean.BeanVidjiami;
import com.lannorex.phoneapp.bean.BeanvideoQx;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.AESCBCUtil;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.DestroyActivityUtil;
import com.lannorex.phoneapp.util.SpUtil;

public class TiaoActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView{
    /**
     * The default of 100000 is passed to the player unless a "#2077" response replaces it with the
     * server's video_try value.
     */
    private int video_try=100000;
    private CommonDialog dialog, dialogtwo;
    private String channel_id, ketittle,roomId;
    private int newvideoid,newcourid,list_or_chat,content_type;
    private String vid;
    private boolean ischeckveision;
    private String strjiami,shvid;
    /**
     * Created in onCreate and used only by loginLivezx after the type 2 response succeeds.
     */
    private PLVSceneLoginManager loginManager;
    @BindView(R.id.btn_chongshi)
    Button btnChongshi;
    @BindView(R.id.btn_finsh)
    Button btnFinsh;
    @BindView(R.id.tv_text)
    TextView tvText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DestroyActivityUtil.addDestoryActivityToMap(this, "TiaoActivity");
        loginManager = new PLVSceneLoginManager();
        // The loading indicator stays up until a type 1 response or onError dismisses it. The type
        // 2 path never dismisses it.
        showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiao;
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
    public void initView() {
        // When true, the player gets shvid instead of the decrypted vid, and list_or_chat is
        // forced to 1.
        ischeckveision=SPUtils.getInstance().getBoolean("ischeckveision",false);
        newvideoid = getIntent().getIntExtra("newvideoid", 0);
        newcourid = getIntent().getIntExtra("newcourseid", 0);
        // Defaults to 1 when the caller sets no extra. In the normal path the value is passed on
        // unchanged to the player.
        list_or_chat = getIntent().getIntExtra("islist_or_chat", 1);
        channel_id = getIntent().getStringExtra("channel_id");
        ketittle = getIntent().getStringExtra("ketittle");
        shvid=getIntent().getStringExtra("shvid");
        // onRespose calls setMessage on both dialogs, so both must be built before the first
        // response arrives.
        todialog();
        todialogtwo();
    }

    private void todialog() {
        dialog = new CommonDialog(this);
        // This two-button dialog is shown for code 10014. Positive opens SwichTcActivity with the
        // course id and leaves this screen open. Negative closes the dialog and finishes the
        // activity.
        dialog.setMessage("").setTitle("提示").setIseditvisb(false)
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                Intent intent=new Intent(TiaoActivity.this,SwichTcActivity.class);
                intent.putExtra("courseids",newcourid);
                startActivity(intent);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                finish();
            }
        });
    }
    private void todialogtwo() {
        dialogtwo = new CommonDialog(this);
        // This single-button dialog serves every other failure. Its positive button finishes the
        // activity, and the negative callback is left empty.
        dialogtwo.setMessage("").setTitle("提示").setIseditvisb(false)
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialogtwo.dismiss();
                finish();
            }

            @Override
            public void onNegtiveClick() {

            }
        });
    }
    @Override
    public void initData() {
        // The type 1 request. The leading 1 is the type that onRespose branches on, and the retry
        // button repeats the same call.
        presenter.getData(1, 15,newvideoid);
    }

    @Override
    public void onRespose(int type, int status, Object response) {
        //type 1视频全限   2:登录
        if (type==1){
            dismissLoading();
            BeanvideoQx beanvideoQx=(BeanvideoQx)response;
             String msg=beanvideoQx.getMsg();
             String tip=beanvideoQx.getTip();
             // Both dialogs get the server message before any branch runs, so whichever one is
             // shown displays it.
             dialog.setMessage(msg);
             dialogtwo.setMessage(msg);
            int code=beanvideoQx.getCode();
            // On 10001 an empty data object stops the flow with a toast. The screen is then left
            // without a dialog or a second request.
            if (code==10001){
                if (ObjectUtils.isEmpty(beanvideoQx.getData())){
                    ToastUtils.showShort("数据为空");
                    return;
                }
                strjiami=beanvideoQx.getData().getJiami();
                // The type 2 request uses the course id. Its answer is handled in the block below,
                // which reads strjiami set just above.
                presenter.getData(2, 62,0,newcourid);
            }else if (code==10014){
                dialog.show();
            }else if (code==10002){
                // Code 10002 continues only when tip is exactly "#2077". It then shows msg as a
                // toast and takes both the encrypted string and the trial value from data.
                if ("#2077".equals(tip)){
                    ToastUtils.showShort(msg);
                    strjiami=beanvideoQx.getData().getJiami();
                    video_try=beanvideoQx.getData().getVideo_try();
                    presenter.getData(2, 62,0,newcourid);
                }else {
                    dialogtwo.show();
                }
            }else {
                dialogtwo.show();
            }

        }
            // This is a separate if rather than else-if. Since type is either 1 or 2, only one
            // block runs per response.
            if (type==2){
                BeanLTtoken ttoken=(BeanLTtoken)response;
                int code=ttoken.getCode();
                String msg=ttoken.getMsg();
                dialogtwo.setMessage(msg);
                if (code==10001){
                    roomId=ttoken.getData().getData().getRoomId();
                    boolean is_service=ttoken.getData().isIs_service();
                    String   userType=ttoken.getData().getData().getUserType();
                    final String aeskey=getResources().getString(R.string.aeskey);
                    final String aesiv=getResources().getString(R.string.aesiv);
                    //反转
                    StringBuffer     sb;
                    // The key and iv from resources are reversed character by character before
                    // use, so a resource "abcd" becomes the key "dcba".
                    sb=new StringBuffer(aeskey);
                    String newaeskey=sb.reverse().toString();

                    StringBuffer    sb2=new StringBuffer(aesiv);
                    String newaesiv=sb2.reverse().toString();

                    // strjiami holds the value from the type 1 response. Its decrypted text is
                    // trimmed and then parsed as JSON, and only the vid field is used.
                    String  strvid= AESCBCUtil.decrypt(strjiami,newaeskey,newaesiv);
                    Gson gson = new Gson();
                    vid= gson.fromJson( strvid.trim(),BeanVidjiami.class).getVid();
                    Log.e("wxx", "请求来的视频id" + vid);
                    if (ischeckveision) {//是审核期间
                        Log.e("wxx", "传过来的视频id" + shvid);
                        if (ObjectUtils.isEmpty(shvid)) {
                            // This fallback is used in the review path when the caller passed no
                            // shvid extra.
                            shvid = "73b1a21799d5209f0f9f688d9ff20196_7";
                        }
                        loginLivezx(shvid, roomId,video_try,newcourid, 1,is_service,userType);
                    } else {//非审核期间
                        loginLivezx(vid, roomId,video_try,newcourid, list_or_chat, is_service,userType);
                    }
                }else {
                    dialogtwo.show();
                }

            }

    }
    /**
     * Reads the user's id, name, avatar and SDK credentials from SpUtil, with "" when a key is
     * absent. It logs into the live SDK for roomId and, on success, launches NewBfActivity with
     * both these values and the passed parameters.
     */
    private void loginLivezx(String vid, String roomId, int videotry, int newcourid, int list_or_chat, boolean isservice,String usertype) {
        String user_ids= SpUtil.getString("infouserid","");
        String name=SpUtil.getString("infousername","");
        String headurl=SpUtil.getString("headurl","");
        String newuserId = SpUtil.getString("plvuserid","");
        String newappId=SpUtil.getString("plvappid","");
        String newappSecret=SpUtil.getString("plvappSecret","");

        loginManager.loginLiveNew(newappId, newappSecret, newuserId, roomId,  new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                // The account is registered with the config filler before launch, using the same
                // three credentials that the login just accepted.
                PLVLiveChannelConfigFiller.setupAccount(newuserId, newappId, newappSecret);
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                //通过isCloudClassSceneSupportType方法判断是否是支持的类型
                if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                    PLVLaunchResult launchResult = NewBfActivity.launchLives(TiaoActivity.this, roomId,
                           channelType , user_ids,name, vid,headurl,videotry,newcourid,ketittle,newvideoid,list_or_chat, isservice,usertype);
                    // A launch that is rejected only shows its error message, and this activity
                    // stays open.
                    if (!launchResult.isSuccess()) {
                        com.plv.thirdpart.blankj.utilcode.util.ToastUtils.showShort(launchResult.getErrorMessage());
                    }
                } else {
                    com.plv.thirdpart.blankj.utilcode.util.ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                }
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable throwable) {
                com.plv.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorMessage);
                throwable.printStackTrace();
            }
        });
    }
    @Override
    public void onError(int apiType, Throwable ex) {
        // The retry and finish buttons appear in place of the status text. Retry sends the type 1
        // request again, but showLoading is not called again.
        btnChongshi.setVisibility(View.VISIBLE);
        btnFinsh.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.GONE);
        dismissLoading();
        ToastUtils.showLong("网络请求失败" + ex.getMessage());
        }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_chongshi, R.id.btn_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chongshi:
                // Only the first request is repeated, and a success on retry moves on to the type
                // 2 step as before.
                presenter.getData(1, 15,newvideoid);

                break;
            case R.id.btn_finsh:
                finish();

                break;
        }
    }
}
