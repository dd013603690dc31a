/*
 * Entry screen that asks for camera, audio, storage and internet permissions on Android 6.0 and
 * up, then sends a signed-in user on to MainActivity. A stored non-empty token forwards the push
 * id and type extras to MainActivity and finishes this activity. A LoginFragment is then added to
 * the center container. Its listener swaps in a CodeFragment tagged "code" for the phone number
 * entered, and the code fragment's listener records that number and swaps back. The recorded phone
 * decides whether an existing code fragment is reused or replaced.
 */
package com.lannorex.phoneapp.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.interfaces.ToActivityListener;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.frag.login.CodeFragment;
import com.lannorex.phoneapp.frag.login.LoginFragment;
import com.lannorex.phoneapp.util.DestroyActivityUtil;
import com.lannorex.phoneapp.util.SpUtil;

public class CenterActivity extends AppCompatActivity {
    /**
     * Echoed back to onRequestPermissionsResult so the results of this request can be told apart
     * from others.
     */
    private static final int VIDEO_PERMISSIONS_CODE = 1;
    /**
     * Requested as one batch. The result handler only judges a reply that has one entry per item,
     * four in all.
     */
    private static final String[] VIDEO_PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.INTERNET"
    };
    /**
     * fragment管理器
     */
    private FragmentManager fragmentManager;
    /**
     * 验证码fragment
     */
    private CodeFragment codeFragment;
    /**
     * 验证码发送给的电话号码
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center);
        DestroyActivityUtil.addDestoryActivityToMap(this,"CenterActivity");
        // 6.0及以上需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The answer arrives later in onRequestPermissionsResult. The rest of onCreate does
            // not wait for it.
            ActivityCompat.requestPermissions(this, VIDEO_PERMISSIONS, VIDEO_PERMISSIONS_CODE);
        }
        //判断是否登录过，如未登录跳转登录，登录过直接进入首页
        String token = SpUtil.getString("token", "");
        // Logs only whether a token exists, never the token itself.
        Log.e("wxx","token set:"+(token != null && !"".equals(token)));
        // pushId is null when the launching intent has no tspushid extra. type falls back to 0.
        String pushId=getIntent().getStringExtra("tspushid");
        int type=getIntent().getIntExtra("tstype",0);
        if (token != null && !"".equals(token)) {
            Intent intent=new Intent(this,MainActivity.class);
            //封装消息id
            if(!"".equals(pushId)){
                // Any value other than the empty string is forwarded. A null pushId also passes
                // the check and is put as a null extra.
                intent.putExtra("tspushid",pushId);
            }
            //封装消息类型
            intent.putExtra("tstype",type);
            startActivity(intent);
            // finish only marks the activity to close. The statements after this if block still
            // run in this call.
            finish();
        }
        //添加到frament中
        fragmentManager = getSupportFragmentManager();
        // Both fragments are created here, but codeFragment is only added to the container once
        // the login fragment reports a phone number.
        LoginFragment loginFragment = new LoginFragment();
        codeFragment = new CodeFragment();
        //默认显示登录界面
        FragmentUtils.add(fragmentManager, loginFragment, R.id.center);

        //设置监听跳转到验证界面
        loginFragment.setToActivityListener(new ToActivityListener() {
            @Override
            public void onTypeClick(String phone) {
                //验证界面未创建
                if (ObjectUtils.isEmpty(FragmentUtils.findFragment(fragmentManager, "code"))) {
                    // The number travels to CodeFragment as the argument "phone".
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    codeFragment.setArguments(bundle);
                    FragmentUtils.add(fragmentManager, codeFragment, R.id.center, "code");
                    // Shows the code fragment and hides the login fragment. Both stay added, so
                    // the login fragment keeps its state.
                    FragmentUtils.showHide(codeFragment,loginFragment);
                    FragmentUtils.dispatchBackPress(codeFragment);

                    //设置接口，更新手机号并跳转
                    codeFragment.setToActivityListener(new ToActivityListener() {
                        @Override
                        public void onTypeClick(String s) {
                            // Records the number the code fragment reports. The next login click
                            // compares its number against this value.
                            CenterActivity.this.phone = s;
                            //切换显示
                            FragmentUtils.showHide(loginFragment,codeFragment);
                        }
                    });
                } else {
                    //已创建
                    if (ObjectUtils.equals(CenterActivity.this.phone, phone)) {
                        //发送给同一个手机号（曾经切界面过）,直接切换显示
                        FragmentUtils.showHide(codeFragment, loginFragment);
                    } else {
                        //发送给不同手机号（重新切换过），移除之前的重新添加
                        FragmentUtils.remove(codeFragment);
                        // Example: the code fragment was shown for number A and reported A back,
                        // and now login submits B. phone is A, which is not B, so the old fragment
                        // is removed and a new one gets B. If the code fragment never reported
                        // back, phone is still null, so any number leads to a replacement.
                        codeFragment=null;
                        codeFragment=new CodeFragment();
                        //发送新的手机号
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        codeFragment.setArguments(bundle);
                        // Re-added under the same "code" tag so that findFragment sees it on the
                        // next login click.
                        FragmentUtils.add(fragmentManager, codeFragment, R.id.center, "code");
                        FragmentUtils.showHide(codeFragment,loginFragment);
                        FragmentUtils.dispatchBackPress(codeFragment);
                        codeFragment.setToActivityListener(new ToActivityListener() {
                            @Override
                            public void onTypeClick(String s) {
                                // Shows a toast with the number the code fragment sent back before
                                // switching to the login view.
                                ToastUtils.make().show("收到退出消息"+s);
                                CenterActivity.this.phone=s;
                                //切换显示
                                FragmentUtils.showHide(loginFragment,codeFragment);
                            }
                        });
                    }

                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request's results are handled. If the number of results differs from the
        // number of permissions asked, nothing is shown.
        if (requestCode == VIDEO_PERMISSIONS_CODE) {
            if (grantResults.length == VIDEO_PERMISSIONS.length) {
                for (int result : grantResults) {
                    // The first denied permission shows the settings dialog and the denial toast,
                    // then returns. The "granted" toast appears only when every entry passes.
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        //跳转到系统设置权限页面，或者直接关闭页面，不让他继续访问
                        showDialog();
                        Toast.makeText(this, "请求权限被拒绝", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                Toast.makeText(this, "已授权", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * The dialog cannot be cancelled by back or an outside tap. "Yes" opens this app's settings
     * page, and "No" just closes the dialog.
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setMessage("应用需要相关权限，是否去设置？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goToAppSetting();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI with this app's name makes the details page open for this app.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        // Visible fragments handle back first; when none takes it, every activity is closed, so back
        // from here leaves the app.
        if (!FragmentUtils.dispatchBackPress(fragmentManager)) {
            ActivityUtils.finishAllActivities();
        }
    }
}
