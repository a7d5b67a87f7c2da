/*
 * Drives the login screen against the in-process backend that ServerRule starts fresh for each
 * test. A registered member with the right password reaches MainActivity with the credentials
 * saved in preferences and a server-valid session. A wrong password shows the server's message and
 * starts nothing, and an empty field is refused before any request goes out.
 */
package com.fenrozo.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public ServerRule backend = new ServerRule();

    @Test
    public void loginOpensMainScreen() throws Exception {
        // register returns the member's token, used next to set real_name so the left menu has a
        // name to wait for.
        String token = Session.register(backend, "13800000001", "secret1");
        Session.post(backend, "api/user/changeUserinfo", "token", token, "field", "real_name", "value", "张三");
        MainActivity main = (MainActivity) Session.next(Session.typeLogin("13800000001", "secret1"));
        // Successful login stores both username and password under these preference keys.
        assertEquals("13800000001", MyApplication.getPreference("username_login", ""));
        assertEquals("secret1", MyApplication.getPreference("pwd_login", ""));

        // the sliding menu holds the left menu with the member, the centre holds the tabs
        ServerRule.idleUntil(() -> AppStart.texts(main.findViewById(R.id.frame_left)).contains("张三"), 10000);
        assertTrue(AppStart.texts(main.findViewById(R.id.frame_left)).contains("会员等级:铜牌会员"));
        List<String> centre = AppStart.texts(main.findViewById(R.id.frame_center));
        assertTrue(centre.toString(), centre.containsAll(List.of("我的", "成员", "广告", "商家")));
        // Tapping the centre's 菜单 entry opens the sliding menu, which isLeftShow reports.
        AccountTest.tap(main.findViewById(R.id.frame_center), "菜单");
        assertTrue(main.isLeftShow);
        // the server holds the session the app now uses
        String reply = Session.post(backend, "api/user/getUserInfo", "token", MyApplication.sessionId);
        assertEquals("13800000001", Session.field(reply, "mobile_no"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Session.register(backend, "13800000011", "secret11");
        LoginActivity login = Session.typeLogin("13800000011", "wrong11");
        AccountTest.waitToast("用户名或密码错误");
        // No started activity means the app stayed on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login leaves the saved username empty.
        assertEquals("", MyApplication.getPreference("username_login", ""));
    }

    @Test
    public void emptyFieldIsRefusedWithoutRequest() throws Exception {
        LoginActivity login = Session.typeLogin("13800000012", "");
        // The toast is read at once, without waiting, because the check runs before any network
        // call.
        assertEquals("请输入账号密码", ShadowToast.getTextOfLatestToast());
        // no loading dialog: no request went out
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
