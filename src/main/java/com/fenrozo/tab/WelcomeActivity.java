/*
 * Startup screen. It shows a cached loading image when one is stored and starts push. If the
 * network is up, it requests app version info and prepares a 3000 ms countdown; device info is
 * uploaded either way. Without a network it shows a blocking dialog instead, and the check is
 * repeated in onResume when pendingNetworkCheck is set. handleVersionCheck then routes to the
 * guide pages on first start, to auto-login when credentials are stored, or to LoginActivity once
 * the splash has shown for at least three seconds.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import com.baidu.android.pushservice.PushManager;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.DeviceInfo;
import com.fenrozo.tab.entry.VersonInfo;
import com.fenrozo.tab.util.DeviceUtil;
import com.fenrozo.tab.view.ActionSheetDialog;
import com.sdcl.util.BitmapUtils;
import com.sdcl.util.Logger;

/**
 * 欢迎界面类
 */
public class WelcomeActivity extends Activity {

    ImageView splashImage;
    /**
     * Countdown length and tick interval in milliseconds; ticks do nothing, and only onFinish
     * acts.
     */
    long splashDurationMs = 3000;
    long tickIntervalMs = 1000;
    SplashCountDownTimer splashTimer;
    ActionSheetDialog updateDialog;
    ActionSheetDialog networkDialog;
    /**
     * Set when the version request is sent; waitOrLogin measures the elapsed splash time from it.
     */
    private long startTimeMs = 0;
    VersonInfo versionInfo;
    boolean pendingNetworkCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_welcome_activity);
        splashImage = (ImageView) findViewById(R.id.at_welcome_img);
        String imgUrl = MyApplication.getPreference("verson_loading", "").toString();
        Logger.debug("load:" + imgUrl);
        // An empty preference means no image is cached, so the layout's default image stays.
        if (!imgUrl.equals("")) {
            BitmapUtils.loadImage(this, splashImage, imgUrl, 259);
        }
        startPush();
        // splashTimer is created only when the network is available.
        boolean networkAvailable = checkNetwork();
        if (networkAvailable) {
            loadVersionInfo();
            splashTimer = new SplashCountDownTimer(splashDurationMs, tickIntervalMs);
        }
        uploadDeviceInfo();
    }

    @Override
    protected void onResume() {
        // The flag is cleared before rechecking, so a later resume checks again only if it is set
        // anew.
        if (pendingNetworkCheck) {
            pendingNetworkCheck = false;
            boolean networkOnline = checkNetwork();
            if (networkOnline) {
                loadVersionInfo();
                splashTimer = new SplashCountDownTimer(splashDurationMs, tickIntervalMs);
            }
        }
        super.onResume();
    }

    private boolean checkNetwork() {
        if (!DeviceUtil.isNetworkAvailable(this)) {
            // The dialog is not cancelable, so the user must pick one of its two actions.
            networkDialog = new ActionSheetDialog(this, "请开启网络", "未检测到网络环境，请开启网络。", "设置", "退出");
            networkDialog.setCancelable(false);
            networkDialog.setListener(new WelcomeDialogFinishCallback(this));
            networkDialog.show();
            return false;
        }
        if (!DeviceUtil.isGpsEnabled(this)) {
        }
        return true;
    }

    private void startPush() {
        PushManager.startWork(this.getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
    }

    private void uploadDeviceInfo() {
        DeviceInfo deviceInfo = DeviceInfo.getDeviceInfo(this);
        ServerApi api = new ServerApi();
        api.getDeviceInfo(this, deviceInfo.toString(), new DeviceInfoUploadCallback(this));
    }

    final void loadVersionInfo() {
        startTimeMs = System.currentTimeMillis();
        ServerApi api = new ServerApi();
        api.initApp(this, new VersionCheckCallback(this));
    }

    class SplashCountDownTimer extends CountDownTimer {


        public SplashCountDownTimer(long millisUntilFinished, long countDownInterval) {
            super(millisUntilFinished, countDownInterval);
        }

        @Override
        public void onFinish() {
            WelcomeActivity.this.goToLogin();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    final void showUpdateDialog(String title, String description, boolean finish) {
        // The dialog is built only once; later calls show the same dialog with its first title,
        // text and finish mode. When finish is true, a different secondary label is used.
        if (updateDialog == null) {
            String cancelTitle = "稍后再说";
            if (finish) {
                cancelTitle = "退出";
            }
            updateDialog = new ActionSheetDialog(this, title, description, "立即更新", cancelTitle, finish);
        }
        updateDialog.show();

    }

    private void goToSplash() {
        if (versionInfo != null) {
            // The version info is stored on MyApplication.handOff only when it is not null.
            MyApplication.handOff = versionInfo;
        }
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    private void waitOrLogin() {
        long currentMs = System.currentTimeMillis();
        // The splash should last at least 3000 ms. If the version reply arrived after 1200 ms, the
        // timer starts and login opens a full 3000 ms later, about 4200 ms in all; after 3500 ms,
        // login opens at once.
        if (currentMs - startTimeMs < 3000) {
            splashTimer.start();
        } else {
            goToLogin();
        }
    }

    private void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    final void handleVersionCheck(int netVersionNum) {
        int storedVersionNum = (Integer) MyApplication.getPreference("version_code", 1);
        Logger.info("location version:" + storedVersionNum);
        Logger.info("net version:" + netVersionNum);
        int verson_page = (Integer) MyApplication.getPreference("verson_page", 0);
        // first start: show the guide pages once
        if (verson_page == 0) {
            // The flag is written before navigating, so the guide pages are skipped on every later
            // start.
            MyApplication.putPreference("verson_page", 1);
            goToSplash();
            return;
        }
        String username = MyApplication.getPreference("username_login", "").toString();
        // With no saved username the user must log in by hand; otherwise the saved username and
        // password are used.
        if (username.equals("")) {
            waitOrLogin();
        } else {
            String password = MyApplication.getPreference("pwd_login", "").toString();
            autoLogin(username, password);
        }
    }

    private void autoLogin(String username, String password) {
        ServerApi api = new ServerApi();
        // LoginResultCallback receives the username along with the reply.
        api.login(this, username, password, new LoginResultCallback(this, username));
    }
}
