/*
 * Logs members in with Session helpers and waits on conditions with ServerRule.idleUntil, since
 * chat login, group fetch, location and server replies arrive asynchronously. State crosses
 * screens through MyApplication's static fields (sessionId, preferences, hxAccountInfo,
 * currentUser), so tests read those to tie the app to the backend's records. title, settings,
 * frame and chatEnded are shared steps: title identifies the screen that opened, settings reaches
 * the settings screen, frame settles the sliding menu, and chatEnded makes the chat server end a
 * session. The stub.baidu.location property feeds a fake position and is cleared after each test.
 */
package com.fenrozo.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.ChatStore;
import com.easemob.chat.EMChat;
import com.fenrozo.tab.data.LocationDao;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen after login: what its onCreate starts (chat login, groups, remarks, bank cards,
 * location), its receivers, the left menu's entries, logout from the settings and the About page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A new backend for each test, so members and notices from one test are not seen by another.
     */
    @Rule
    public ServerRule backend = new ServerRule();

    @After
    public void noLocation() {
        // Without this, the location set by one test would stay in effect for every later test in
        // the same JVM.
        System.clearProperty("stub.baidu.location");
    }

    /**
     * Screens are identified by their title bar text rather than their class.
     */
    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.all_title_tabar_title_txt)).getText().toString();
    }

    @Test
    public void pushChannelFromTheStartIsBoundToTheMemberAtLogin() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The welcome screen obtains a push channelId first; the login that follows is expected to
        // upload it and set isUploadChannelId to "1".
        ServerRule.idleUntil(() -> !"".equals(MyApplication.getPreference("channelId", "")), 10000);
        Session.register(backend, "13800000022", "secret22");
        Session.typeLogin("13800000022", "secret22");
        ServerRule.idleUntil(() -> "1".equals(MyApplication.getPreference("isUploadChannelId", "0")), 10000);
    }

    @Test
    public void mainScreenStartsChatGroupsLocationAndReceivers() throws Exception {
        // The four place parts of this string are what the test later expects joined without
        // separators: 广东省广州市天河区天河路, stored under the member's phone.
        System.setProperty("stub.baidu.location", "广东省,广州市,天河区,天河路,113.33,23.13");
        MainActivity main = Session.loggedIn(backend, "13800000021", "secret21");
        LocationDao dao = new LocationDao(main);
        ServerRule.idleUntil(() -> "广东省广州市天河区天河路".equals(dao.getLocationTextByKey("13800000021")), 10000);
        ServerRule.idleUntil(() -> main.groupsFetched, 10000);
        assertTrue(EMChat.getInstance().isLoggedIn());
        assertNotNull(MyApplication.groupList);
        // The chat account the app keeps must be the one the server reports for the same session
        // token.
        assertEquals(MyApplication.hxAccountInfo.hx_id, Session.field(
                Session.post(backend, "api/hx/getHxAccount", "token", MyApplication.sessionId), "hx_id"));

        // the profile screen's nickname broadcast reaches the left menu
        main.sendBroadcast(new Intent("com.fenrozo.action.search")
                .putExtra("com.fenrozo.search.type", "com.fenrozo.action.type.userName")
                .putExtra("com.fenrozo.action.search.leftUserName", "李四"));
        ServerRule.idleUntil(() -> AppStart.texts(main.findViewById(R.id.frame_left)).contains("李四"), 10000);
        assertTrue(!main.isFinishing());
    }

    @Test
    public void leftMenuEntriesOpenTheirScreens() throws Exception {
        MainActivity main = Session.loggedIn(backend, "13800000022", "secret22");
        View left = main.findViewById(R.id.frame_left);
        // Insertion order is kept so entries are tapped in the listed order; each key is the menu
        // label and each value the title of the screen it opens, e.g. 名师榜 opens 优品汇.
        Map<String, String> entries = new LinkedHashMap<>();
        entries.put("我的收入", "我的收入");
        entries.put("名师榜", "优品汇");
        entries.put("帮助中心", "帮助中心");
        entries.put("银行卡信息", "提现");
        entries.put("分享好友", "邀请好友");
        entries.put("系统设置", "设置");
        for (Map.Entry<String, String> e : entries.entrySet()) {
            AccountTest.tap(left, e.getKey());
            Activity screen = Session.next(main);
            // The key is the failure message, so a mismatch names the menu entry.
            assertEquals(e.getKey(), e.getValue(), title(screen));
        }
        // The head area of the left menu opens the profile screen.
        main.findViewById(R.id.at_left_head_linear).performClick();
        assertEquals("个人资料", title(Session.next(main)));
        AccountTest.tap(left, "个人中心");
        // 个人中心 does not start an activity; it switches the centre frame, so the check reads the
        // centre's texts.
        assertTrue(AppStart.texts(main.findViewById(R.id.frame_center)).contains("个人中心"));
    }

    /** Left menu → 系统设置: the settings screen as the app opens it. */
    static Activity settings(MainActivity main) throws Exception {
        AccountTest.tap(main.findViewById(R.id.frame_left), "系统设置");
        return Session.next(main);
    }

    @Test
    public void logoutFromSettingsEndsTheSession() throws Exception {
        MainActivity main = Session.loggedIn(backend, "13800000023", "secret23");
        // The token is kept before logout so the server can be asked about it afterwards.
        String token = MyApplication.sessionId;
        Activity set = settings(main);
        AccountTest.tap(set.getWindow().getDecorView(), "退出当前账号");
        AccountTest.tap(AccountTest.dialog().getWindow().getDecorView(), "退出");

        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", MyApplication.getPreference("username_login", ""));
        // Logout reaches the server asynchronously, so this polls until the old token is reported
        // as expired; the checked exception from post is rethrown as AssertionError because the
        // condition cannot throw it.
        ServerRule.idleUntil(() -> {
            try {
                return Session.post(backend, "api/user/getUserInfo", "token", token).contains("登录已失效");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000);
    }

    @Test
    public void aboutShowsVersionsAndOffersTheNewerOne() throws Exception {
        Session.loggedIn(backend, "13800000024", "secret24");
        // The app is set as version 1 and the server announces version 2, "2.0", so the next start
        // finds an update.
        MyApplication.putPreference("verson_page", 1);
        backend.server.setNewestVersion(2, "2.0", false);
        // the next start checks the version, is told of 2.0, postpones it and logs in again
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Postponing the update lets the welcome screen carry on to the main screen.
        AccountTest.tap(AccountTest.dialog().getWindow().getDecorView(), "稍后再说");
        MainActivity main = (MainActivity) Session.next(welcome);

        Activity set = settings(main);
        set.findViewById(R.id.tv_about).performClick();
        Activity about = Session.next(set);
        assertEquals("关于传说", title(about));
        List<String> texts = AppStart.texts(about.getWindow().getDecorView());
        // Both the installed version 1.0 and the newer 2.0 must appear on the About page.
        assertTrue(texts.toString(), texts.contains("当前版本:1.0") && texts.contains("最新版本:2.0"));
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_update).getVisibility());
        about.findViewById(R.id.tv_protocol).performClick();
        assertTrue(Session.next(about) instanceof WebActivity);
        // External storage is reported as mounted so the update goes on to download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        about.findViewById(R.id.tv_update).performClick();
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在下载更新"));
        ServerRule.idleUntil(() -> about.isFinishing(), 10000);
        // The package-archive type shows the app hands the downloaded file to the installer.
        assertEquals("application/vnd.android.package-archive", shadowOf(about).getNextStartedActivity().getType());
    }

    @Test
    public void leftMenuCongratulatesOnHonourUpgrade() throws Exception {
        MainActivity first = Session.loggedIn(backend, "13800000025", "secret25");
        ServerRule.idleUntil(() -> AppStart.texts(first.findViewById(R.id.frame_left)).contains("会员等级:铜牌会员"), 10000);
        // currentUser must be loaded before its recommend code is read.
        ServerRule.idleUntil(() -> "13800000025".equals(MyApplication.currentUser.mobile_no), 10000);
        String code = MyApplication.currentUser.recommended_encode;
        // ten members join with his recommend code: his grade goes up
        for (int i = 0; i < 10; i++) {
            // Gives ten distinct phones, 13700000000 through 13700000009.
            String phone = "1370000000" + i;
            // Each child goes through SMS code, registration with the recommend code, then
            // password setting, the same three calls the app makes.
            Session.post(backend, "utility/message/sendMsg", "mobile_no", phone, "msg_type", "2");
            String reply = Session.post(backend, "api/user/register", "mobile_no", phone,
                    "sms_code", backend.server.lastSmsCode(phone), "recommend_code", code);
            Session.post(backend, "api/user/registerSetPassword", "token", Session.field(reply, "access_token"),
                    "sms_token", Session.field(reply, "sms_token"), "user_pwd", "child" + i, "re_pwd", "child" + i);
        }
        // Logging in again is what shows the honour dialog and the new grade.
        MainActivity main = (MainActivity) Session.next(Session.typeLogin("13800000025", "secret25"));
        Dialog honour = AccountTest.dialog();
        assertTrue(AppStart.texts(honour.getWindow().getDecorView()).contains("恭喜您的荣誉等级升至 2 级"));
        assertTrue(AppStart.texts(main.findViewById(R.id.frame_left)).contains("会员等级:银牌会员"));
    }

    /** Lets the menu's slide run its course and draws a frame, as the screen would. */
    static void frame(Activity activity) {
        // One second of main-looper time lets the menu's scroll animation finish before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void backClosesTheMenuThenExitsOnSecondPress() throws Exception {
        MainActivity main = Session.loggedIn(backend, "13800000026", "secret26");
        AccountTest.tap(main.findViewById(R.id.frame_center), "菜单");
        frame(main);
        // With the menu open, the first back only closes it; the second shows 再按一次退出; the third
        // finishes the screen.
        main.onBackPressed();
        frame(main);
        assertTrue(!main.isLeftShow && !main.isFinishing());
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesTheMenuDraggedFullyOpen() throws Exception {
        MainActivity main = Session.loggedIn(backend, "13800000031", "secret1");
        // The menu is opened by a drag instead of the 菜单 tap, so back must close it from that
        // state too.
        TeamTest.drag(main.slidingMenu, 5, 300, 2000, 300);
        frame(main);
        assertTrue(main.isLeftShow);
        main.onBackPressed();
        frame(main);
        assertTrue(!main.isLeftShow && !main.isFinishing());
    }

    @Test
    public void myCentreShowsBalanceAndNoticesAndOpensWithdrawal() throws Exception {
        backend.server.addNotice("系统维护", "今晚十点维护");
        MainActivity main = Session.loggedIn(backend, "13800000027", "secret27");
        AccountTest.tap(main.findViewById(R.id.frame_left), "个人中心");
        View centre = main.findViewById(R.id.frame_center);
        // the page asks the server half a second after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The single notice added at the start is expected to show as a count of one.
        ServerRule.idleUntil(() -> AppStart.texts(centre).contains("消息(1)"), 10000);
        // A new member's balance shows as 0.00.
        assertEquals("0.00", ((TextView) centre.findViewById(R.id.af_mycenter_frag_money_txt)).getText().toString());
        assertTrue(AppStart.texts(centre).contains("个人中心"));
        centre.findViewById(R.id.af_mycenter_frag_getmoney_txt).performClick();
        assertEquals("提现方式", title(Session.next(main)));
    }

    /** His chat up on the main screen, the chat server ends his session with code; the intent the app starts reaches the main screen as Android delivers it. */
    static MainActivity chatEnded(ServerRule backend, String phone, int code) throws Exception {
        MainActivity main = Session.loggedIn(backend, phone, "secret1");
        // The chat login must be done, shown by groupsFetched, before the chat server can end its
        // session.
        ServerRule.idleUntil(() -> main.groupsFetched, 10000);
        // The tests use -1014 for a login elsewhere (offers 重新登录) and -1023 for a removed account
        // (shows 此用户已被移除).
        ChatStore.endSession(MyApplication.hxAccountInfo.hx_id, code);
        // The app starts an intent from the application context; it is then handed to the existing
        // main screen through onNewIntent instead of building a new activity.
        ServerRule.idleUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null, 10000);
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnNewIntent(main, shadowOf(main.getApplication()).getNextStartedActivity());
        return main;
    }

    @Test
    public void chatLoginElsewhereOffersToLogInAgain() throws Exception {
        chatEnded(backend, "13800000028", -1014);
        AccountTest.tap(AccountTest.dialog().getWindow().getDecorView(), "重新登录");
        ServerRule.idleUntil(() -> EMChat.getInstance().isLoggedIn(), 10000);
    }

    @Test
    public void mainScreenRecreatedUnderTheLoginElsewhereDialogCloses() throws Exception {
        MainActivity main = chatEnded(backend, "13800000030", -1014);
        // State is saved while the login-elsewhere dialog is up; a main screen created from that
        // state is expected to finish itself at once.
        Bundle state = new Bundle();
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnSaveInstanceState(main, state);
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).create(state);
        assertTrue(again.get().isFinishing());
        // Destroys the recreated activity so it does not outlive the test.
        again.destroy();
    }

    @Test
    public void removedChatAccountClosesTheMainScreen() throws Exception {
        MainActivity main = chatEnded(backend, "13800000029", -1023);
        Dialog removed = AccountTest.dialog();
        assertTrue(AppStart.texts(removed.getWindow().getDecorView()).contains("此用户已被移除"));
        AccountTest.tap(removed.getWindow().getDecorView(), "确定");
        ServerRule.idleUntil(main::isFinishing, 10000);
    }
}
