/*
 * Shows a dialog announcing a new app version, using the version name, download URL and
 * description from intent extras. The dialog cannot be cancelled. Pressing its upgrade button
 * starts an APK download through DownloadManager with forced upgrade and auto-install enabled, and
 * reveals a progress bar. The download listener fills that bar in percent. No presenter or model
 * is supplied, and the network callbacks do nothing.
 */
package com.lannorex.phoneapp.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.model.FirstPageModel;

public class UpdateappActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView, OnButtonClickListener {
    private ProgressBar progressBar;
    private String newversion, description,apkurl;
    private DownloadManager manager;
    private AlertDialog mDialog;
    /**
     * Converts raw progress to percent on a bar fixed at 100. For max=2000 and progress=500 this
     * gives 0.25*100=25. The double cast keeps the ratio from truncating to 0.
     */
    private OnDownloadListenerAdapter listenerAdapter = new OnDownloadListenerAdapter() {
        @Override
        public void downloading(int max, int progress) {
            progressBar.setMax(100);
            progressBar.setProgress((int) ((progress / (double) max) * 100));

        }

    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before showNoticeDialog because the dialog text and the later
        // download both use these fields.
        newversion=getIntent().getStringExtra("newversion");
        apkurl=getIntent().getStringExtra("apkurl");
        description=getIntent().getStringExtra("desccon");
        showNoticeDialog(newversion);

    }


    public void showNoticeDialog(String versionname) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.layout_update_app, null, false);
        mDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        // Sets the same view again with zero spacing on all sides, so the custom layout fills the
        // dialog without the default margins.
        mDialog.setView(view, 0, 0, 0, 0);

        TextView tvversionname=view.findViewById(R.id.tv_versionname);
        Button updateButton = view.findViewById(R.id.but_sj);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        // progressBar is assigned only here, and the download listener writes to it. The download
        // can only start from this dialog's button.
        progressBar=view.findViewById(R.id.update_progress);
        tvversionname.setText("新版本"+versionname+"来袭，点击升级给您新体验！");
        tv_desc.setText(description);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpdate();
                progressBar.setVisibility(View.VISIBLE);

            }
        });
        Window dialogWindow = mDialog.getWindow();
        // The transparent window background lets the layout's own background show without the
        // default dialog frame.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and taps outside the dialog do not dismiss it, so the user can only press
        // the upgrade button.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    private void startUpdate() {
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置按钮文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(true)
                //设置强制更新
                .setForcedUpgrade(true)
                //设置对话框按钮的点击监听
                .setButtonClickListener(this)
                //设置下载过程的监听
                .setOnDownloadListener(listenerAdapter);

        // The shared manager instance downloads to the fixed file name "wzcj.apk", from apkurl.
        manager = DownloadManager.getInstance(this);
        manager.setApkName("wzcj.apk")
                .setApkUrl(apkurl)
                .setSmallIcon(R.mipmap.zhenlogo)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionName(newversion)
                .setApkDescription(description)
                .download();
    }
    @Override
    public void onButtonClick(int id) {
        // The button id is only logged, and no action depends on it.
        Log.e("TAG", String.valueOf(id));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog before the activity's window goes away, so the dialog window is not
        // leaked.
        mDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_updateapp;
    }

    @Override
    public ConmmonPresenter getPresenter() {
        // Returning null means this screen has no presenter, and it issues no requests.
        return null;
    }

    @Override
    public FirstPageModel getModel() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onRespose(int type, int apiType, Object response) {

    }

    @Override
    public void onError(int apiType, Throwable ex) {

    }
}
