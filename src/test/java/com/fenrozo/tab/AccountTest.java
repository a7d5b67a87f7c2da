/*
 * Drives the app's start and account screens under Robolectric against ServerRule's local backend.
 * It checks dialogs, toasts, started activities, stored preferences and what the server holds
 * afterwards. Each test builds an activity, acts through its views or dialogs, and takes the
 * activity it started through Session.next. Accounts and codes the test only needs as setup are
 * created with direct Session.post calls, so only the screen under test goes through the UI. Waits
 * poll ServerRule.idleUntil with a 10000 limit, because the app's replies arrive back on the
 * looper.
 */
package com.fenrozo.tab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrozo.tab.util.ApkUpdater;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Account and start: the welcome screen's checks, the guide pages, auto-login, register, find
 * password, activate and the agreement page, each from the entry the app itself uses.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit creates a new test instance for every test, so each test gets its own backend and
     * server state.
     */
    @Rule
    public ServerRule backend = new ServerRule();

    /** Waits for a dialog the app shows and returns it. */
    static Dialog dialog() {
        // The dialog must be both present and showing. It returns the latest dialog, so a dialog
        // left over from an earlier activity would satisfy the wait unless it is reset first.
        ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view whose text is text: the touch lands on it or the row around it that listens. */
    static void tap(View root, String text) {
        // Searches the tree under root by text, and the assertion message lists every text that
        // was found there.
        View view = Session.find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppStart.texts(root));
        }
        // Climbs to the nearest ancestor with a click listener, as a real touch on that row would
        // reach. If no ancestor listens, the climb stops at the top view, and its click has no
        // listener to run.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }


    /**
     * Sets the text directly, with no key events. Listeners watching the text still see the
     * change.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls until the latest toast equals the text exactly. An earlier toast with the same text
     * does not count once a newer one has replaced it.
     */
    static void waitToast(String text) {
        ServerRule.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void firstStartOffersUpdateThenGuidePagesThenLogin() throws Exception {
        // The last argument is false here and true in the forced-update test below, and this
        // dialog offers a postpone button.
        backend.server.setNewestVersion(2, "2.0", false);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog update = dialog();
        assertTrue(AppStart.texts(update.getWindow().getDecorView()).contains("发现新版本"));
        // The version check stores the newest version code under "version_code" as soon as its
        // reply arrives.
        assertEquals(2, MyApplication.getPreference("version_code", 0));
        tap(update.getWindow().getDecorView(), "稍后再说");

        // On a first start "verson_page" is unset, so postponing the update leads to the guide
        // pages.
        SplashActivity splash = (SplashActivity) Session.next(welcome);
        // The skip control appears only once the pager reaches its last page.
        assertEquals(View.GONE, splash.skipText.getVisibility());
        ((ViewPager) splash.findViewById(R.id.at_splash_viewpager)).setCurrentItem(splash.pagerAdapter.getCount() - 1);
        assertEquals(View.VISIBLE, splash.skipText.getVisibility());
        splash.skipText.performClick();
        assertTrue(Session.next(splash) instanceof LoginActivity);
        // Leaving the guide stores 1 under "verson_page". Later tests preset that value to go
        // straight past the guide.
        assertEquals(1, MyApplication.getPreference("verson_page", 0));
    }

    @Test
    public void forcedUpdateDownloadsOrExits() throws Exception {
        // A forced version. Mounted external storage lets the download write the APK.
        backend.server.setNewestVersion(3, "3.0", true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // After the tap, a download dialog is shown. Welcome finishes only after the download
        // completes and the installer intent has been started.
        tap(dialog().getWindow().getDecorView(), "立即更新");
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在下载更新"));
        ServerRule.idleUntil(() -> welcome.isFinishing(), 10000);
        Intent install = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is expected under external storage plus DOWNLOAD_DIR, and its bytes must equal
        // the server's "files/app-3.0.apk" byte for byte.
        File apk = new File(Environment.getExternalStorageDirectory() + AppConstants.DOWNLOAD_DIR, ApkUpdater.APK_FILE_NAME);
        assertEquals(Uri.fromFile(apk), install.getData());
        try (InputStream served = new URL(backend.server.baseUrl() + "files/app-3.0.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }

        // Clears the dialog record so that dialog() waits for the new activity's dialog instead of
        // returning the previous one.
        ShadowDialog.reset();
        Activity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The forced dialog's other button finishes welcome without starting any activity.
        tap(dialog().getWindow().getDecorView(), "退出");
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void offlineStartAsksForNetworkAndGoesOnWhenBack() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<WelcomeActivity> controller =
                Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog offline = dialog();
        assertTrue(AppStart.texts(offline.getWindow().getDecorView()).contains("请开启网络"));
        tap(offline.getWindow().getDecorView(), "设置");
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());

        // With Wi-Fi connected, the pause and resume below are the only trigger, so the test
        // relies on the network check running again when welcome resumes.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        controller.pause().resume();
        assertTrue(Session.next(controller.get()) instanceof SplashActivity);
    }

    @Test
    public void laterStartWithoutCredentialsShowsLoginAfterTheSplash() throws Exception {
        // The guide counts as seen, so this start should end on the login screen, not on the guide
        // pages.
        MyApplication.putPreference("verson_page", 1);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A stored ".apk" URL shows that the version check finished. Nothing has started yet at
        // that point; login appears only after 3 s of looper time.
        ServerRule.idleUntil(() -> MyApplication.getPreference("version_url", "").toString().endsWith(".apk"), 10000);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Session.next(welcome) instanceof LoginActivity);
    }

    @Test
    public void autoLoginWithSavedCredentialsOpensMain() throws Exception {
        // Leaves saved credentials for this number, which welcome uses to log in on its own.
        Session.loggedIn(backend, "13800000002", "secret2");
        MyApplication.putPreference("verson_page", 1);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        MainActivity main = (MainActivity) Session.next(welcome);
        // After auto-login, sessionKey holds the phone number and sessionId holds the token that
        // the server accepts for getUserInfo.
        assertEquals("13800000002", MyApplication.sessionKey);
        String reply = Session.post(backend, "api/user/getUserInfo", "token", MyApplication.sessionId);
        assertEquals("13800000002", Session.field(reply, "mobile_no"));
        assertTrue(AppStart.texts(main.getWindow().getDecorView()).contains("广告"));
    }

    @Test
    public void autoLoginRefusedFallsBackToLogin() throws Exception {
        // Changes the password on the server through the SMS find-password steps, all with the
        // same msg_type. The saved password is then stale.
        Session.loggedIn(backend, "13800000003", "secret3");
        MyApplication.putPreference("verson_page", 1);
        // the password was changed elsewhere since the credentials were saved
        Session.post(backend, "utility/message/sendMsg", "mobile_no", "13800000003", "msg_type", "3");
        String check = Session.post(backend, "utility/message/checkMsgCode", "mobile_no", "13800000003", "msg_type", "3",
                "sms_code", backend.server.lastSmsCode("13800000003"));
        Session.post(backend, "api/user/findPwd", "mobile_no", "13800000003", "sms_token", Session.field(check, "sms_token"),
                "user_pwd", "changed3", "re_pwd", "changed3");
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The refused auto-login falls back to the login screen and shows the server's error
        // message as a toast.
        assertTrue(Session.next(welcome) instanceof LoginActivity);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    /** The recommend code of a member who registered before (the register form asks for one). */
    private String referrer() throws Exception {
        // Registers another member so the register and activate forms get a recommend code that
        // the server knows.
        String token = Session.register(backend, "13900000009", "parent9");
        return Session.field(Session.post(backend, "api/user/getUserInfo", "token", token), "recommended_encode");
    }

    @Test
    public void registerWithSmsCodeThenSetPasswordOpensMain() throws Exception {
        String code = referrer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.at_login_req_txt).performClick();
        RegisteredActivity register = (RegisteredActivity) Session.next(login);
        type(register, R.id.at_reg_phone_edt, "13800000004");
        // Asking for the code makes the server generate an SMS code. The wait below reads that
        // code from the fake server instead of from a phone.
        register.findViewById(R.id.at_req_getcode_txt).performClick();
        ServerRule.idleUntil(() -> backend.server.lastSmsCode("13800000004") != null, 10000);
        type(register, R.id.at_reg_code_edt, backend.server.lastSmsCode("13800000004"));
        type(register, R.id.at_reg_share_edt, code);
        // The agreement must be ticked before committing, as registerRefusals shows.
        register.findViewById(R.id.at_req_greement_img).performClick();
        register.findViewById(R.id.at_req_commit_txt).performClick();

        SetPwdActivity setPwd = (SetPwdActivity) Session.next(register);
        type(setPwd, R.id.at_set_pwd_edt, "secret4");
        type(setPwd, R.id.at_set_pwd_next_edt, "secret4");
        setPwd.findViewById(R.id.at_set_commit_txt).performClick();
        assertTrue(Session.next(setPwd) instanceof MainActivity);
        // A successful registration stores the phone number as the login user name.
        assertEquals("13800000004", MyApplication.getPreference("username_login", ""));
        String reply = Session.post(backend, "api/user/login", "user_name", "13800000004", "user_pwd", "secret4");
        assertTrue(reply.contains("\"result\":true"));
    }

    /**
     * The order matters: each step leaves the state the next refusal depends on. First, no
     * agreement is ticked, so the refusal comes before any request. Then a code the server did not
     * send is refused by the server. Then an immediate retry gets a throttling message. Finally a
     * 7-digit phone is refused before any code is sent.
     */
    @Test
    public void registerRefusals() throws Exception {
        String code = referrer();
        RegisteredActivity register = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(register, R.id.at_reg_phone_edt, "13800000005");
        type(register, R.id.at_reg_code_edt, "000000");
        type(register, R.id.at_reg_share_edt, code);
        register.findViewById(R.id.at_req_commit_txt).performClick();
        assertEquals("请查阅用户协议!", ShadowToast.getTextOfLatestToast());

        register.findViewById(R.id.at_req_greement_img).performClick();
        register.findViewById(R.id.at_req_commit_txt).performClick();
        waitToast("验证码错误");
        assertNull(shadowOf(register).getNextStartedActivity());
        register.findViewById(R.id.at_req_commit_txt).performClick();
        // The commit right after the refused one must be turned away as too frequent.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您的操作过于频繁"));
        type(register, R.id.at_reg_phone_edt, "1380000");
        register.findViewById(R.id.at_req_getcode_txt).performClick();
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());

        // Built on its own, without the register flow, because the mismatch check only compares
        // the two fields.
        SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        type(setPwd, R.id.at_set_pwd_edt, "secret5");
        type(setPwd, R.id.at_set_pwd_next_edt, "secret6");
        setPwd.findViewById(R.id.at_set_commit_txt).performClick();
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findPasswordBySmsSetsNewPasswordAndLogsIn() throws Exception {
        // The account exists with the old password, which must stop working once the new one is
        // set.
        Session.register(backend, "13800000006", "old6pwd");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.at_login_req_get_pwd_txt).performClick();
        FindPwdActivity find = (FindPwdActivity) Session.next(login);
        type(find, R.id.at_update_pwd_code_phone_edt, "13800000006");
        find.findViewById(R.id.at_update_pwd_code_getcode_txt).performClick();
        // The success toast shows the SMS was sent, so lastSmsCode holds the fresh code.
        ServerRule.idleUntil(() -> "短信发送成功!".equals(ShadowToast.getTextOfLatestToast()), 10000);
        type(find, R.id.at_update_pwd_code_code_edt, backend.server.lastSmsCode("13800000006"));
        find.findViewById(R.id.at_update_pwd_code_commit_txt).performClick();

        SetPwdActivity setPwd = (SetPwdActivity) Session.next(find);
        type(setPwd, R.id.at_set_pwd_edt, "new6pwd");
        type(setPwd, R.id.at_set_pwd_next_edt, "new6pwd");
        setPwd.findViewById(R.id.at_set_commit_txt).performClick();
        assertTrue(Session.next(setPwd) instanceof MainActivity);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        // The new password logs in, and the old one is refused with the server's error text.
        assertTrue(Session.post(backend, "api/user/login", "user_name", "13800000006", "user_pwd", "new6pwd").contains("\"result\":true"));
        assertTrue(Session.post(backend, "api/user/login", "user_name", "13800000006", "user_pwd", "old6pwd").contains("用户名或密码错误"));
    }

    @Test
    public void activateLegacyAccountReturnsToLogin() throws Exception {
        String code = referrer();
        // a legacy account: known to the server, never activated
        Session.post(backend, "utility/message/sendMsg", "mobile_no", "13800000007", "msg_type", "2");
        Session.post(backend, "api/user/register", "mobile_no", "13800000007", "sms_code", backend.server.lastSmsCode("13800000007"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.at_login_req_active_usr_txt).performClick();
        ActiveActivity active = (ActiveActivity) Session.next(login);
        type(active, R.id.at_reg_phone_edt, "13800000007");
        // The earlier code is kept so the wait can tell when a fresh one arrives. Without it, the
        // test could type the code that the setup already used.
        String first = backend.server.lastSmsCode("13800000007");
        active.findViewById(R.id.at_req_getcode_txt).performClick();
        ServerRule.idleUntil(() -> !first.equals(backend.server.lastSmsCode("13800000007")), 10000);
        type(active, R.id.at_reg_code_edt, backend.server.lastSmsCode("13800000007"));
        type(active, R.id.at_reg_share_edt, code);
        active.findViewById(R.id.at_req_commit_txt).performClick();
        assertTrue(Session.next(active) instanceof LoginActivity);
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        // After activation, the server treats the number as registered and refuses to send a
        // registration code.
        assertTrue(Session.post(backend, "utility/message/sendMsg", "mobile_no", "13800000007", "msg_type", "2").contains("该手机号已注册"));
    }

    @Test
    public void agreementFromRegisterOpensTheServersPage() throws Exception {
        RegisteredActivity register = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        // The agreement link opens a WebActivity, whose title text is checked first.
        register.findViewById(R.id.at_req_greement_txt).performClick();
        WebActivity web = (WebActivity) Session.next(register);
        assertTrue(AppStart.texts(web.getWindow().getDecorView()).contains("用户协议"));
        // The page URL is loaded later, so the test waits until the WebView has a loaded URL
        // before comparing it with the server's agreement page.
        ServerRule.idleUntil(() -> shadowOf(web.webView).getLastLoadedUrl() != null, 10000);
        assertEquals(backend.server.baseUrl() + "page/agreement", shadowOf(web.webView).getLastLoadedUrl());
    }
}
