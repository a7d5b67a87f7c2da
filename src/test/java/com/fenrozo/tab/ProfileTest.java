/*
 * Robolectric tests of profile and settings: editing profile fields, pickers, the avatar, a
 * phone-number change, password changes and web pages. Each test logs in a different member, opens
 * a screen from the left menu, and waits with ServerRule.idleUntil until MyApplication.currentUser
 * or the view shows the change. It then reads the stored value back over the API. backTo pauses
 * and resumes the screen below after a picker closes, so it can show what was picked.
 * pickFromAlbum supplies an image by answering the album intent directly.
 */
package com.fenrozo.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile and settings jobs: the profile page and its pickers, avatar, phone and password change, web pages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public ServerRule backend = new ServerRule();

    MainActivity main;

    /** Logs in and taps a left-menu entry; returns the screen it opens. */
    private SecondLevelActivity fromMenu(String phone, int menuId) throws Exception {
        // Keeps the main screen so the tests can read the left menu and open other entries from
        // it.
        main = Session.loggedIn(backend, phone, "secret1");
        // the menu shows this member once his profile has come (the member before him stays until then)
        ServerRule.idleUntil(() -> MyApplication.currentUser != null && phone.equals(MyApplication.currentUser.mobile_no), 10000);
        // Tapped only after currentUser is this member, so the screen opens for him.
        main.findViewById(menuId).performClick();
        return (SecondLevelActivity) Session.next(main);
    }

    /** Left menu head → profile page (SLA 13), loaded from the server. */
    private SecondLevelActivity openProfile(String phone) throws Exception {
        SecondLevelActivity home = fromMenu(phone, R.id.at_left_head_img);
        // 铜牌会员 appears once the profile has come from the server; it is the level a new member
        // shows.
        ServerRule.idleUntil(() -> text(home, R.id.at_user_home_clas_name).equals("铜牌会员"), 10000);
        return home;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String profile(String key) throws Exception {
        // Reads one field of the server's profile for the session the app holds. A field that was
        // never set comes back null.
        return Session.field(Session.post(backend, "api/user/getUserInfo", "token", MyApplication.sessionId), key);
    }

    /** Types into the input dialog the tap opened and confirms it. */
    private static void confirmInput(String value) {
        // The input dialog is the latest one shown, opened by the tap just before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.at_dialog_input_edt)).setText(value);
        dialog.findViewById(R.id.at_dialog_ok_txt).performClick();
    }

    /** The screen on top has closed: Android resumes the one below (it was paused when the other opened). */
    static void backTo(Activity a) {
        Instrumentation in = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        // Pausing and then resuming runs the screen's onResume. idle then lets whatever it posted
        // finish before the test polls the view.
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapRow(Activity a, int listId, int position) {
        // Waits until the list holds the row, because each picker loads its rows asynchronously.
        ServerRule.idleUntil(() -> ((ListView) a.findViewById(listId)).getCount() > position, 10000);
        ((ListView) a.findViewById(listId)).performItemClick(null, position, position);
    }

    /** Taps 相册 in the picture popup the screen showed; the album returns a small PNG made here. */
    static void pickFromAlbum(Activity host) throws Exception {
        // The picture popup is the application's latest PopupWindow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ai_popupwindow_photo_txt).performClick();
        // The tap must have started an album request for a result with ACTION_GET_CONTENT.
        Intent album = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 300×300 red PNG is written to the cache directory, and its file URI is sent back as
        // the album's result.
        Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void editNameAndBirthday() throws Exception {
        SecondLevelActivity home = openProfile("13800000011");
        home.findViewById(R.id.at_user_home_name_txt).performClick();
        // The new name reaches currentUser, the profile field and the left menu's name.
        confirmInput("张三");
        ServerRule.idleUntil(() -> "张三".equals(MyApplication.currentUser.real_name), 10000);
        assertEquals("张三", text(home, R.id.at_user_home_name_txt));
        assertEquals("张三", text(main, R.id.at_left_user_name)); // the left menu heard the change

        home.findViewById(R.id.at_user_home_birthday_txt).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May. The app stores the date without padding:
        // "1990-5-20".
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.idleUntil(() -> "1990-5-20".equals(MyApplication.currentUser.birthday), 10000);
        assertEquals("1990-5-20", text(home, R.id.at_user_home_birthday_txt));
        assertEquals("张三", profile("real_name"));
        assertEquals("1990-5-20", profile("birthday"));
    }

    @Test
    public void idCardIsCheckedBeforeSaving() throws Exception {
        SecondLevelActivity home = openProfile("13800000012");
        home.findViewById(R.id.at_user_home_code_txt).performClick();
        // Five digits are refused on the screen, and the server's id_card stays null.
        confirmInput("12345");
        assertEquals("请输入有效身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(profile("id_card"));

        home.findViewById(R.id.at_user_home_code_txt).performClick();
        // A valid 18-character number ending in X is accepted and saved.
        confirmInput("11010519491231002X");
        ServerRule.idleUntil(() -> "11010519491231002X".equals(MyApplication.currentUser.id_card), 10000);
        assertEquals("11010519491231002X", profile("id_card"));
    }

    @Test
    public void pickOccupationAddressAndHobbies() throws Exception {
        SecondLevelActivity home = openProfile("13800000013");
        home.findViewById(R.id.at_user_home_job_txt).performClick();
        Activity picker = Session.next(home);
        assertEquals("职业选择", text(picker, R.id.all_title_tabar_title_txt));
        // The first tap picks category row 0 and the second picks row 1 of the list that follows.
        // Together they give "互联网/设计师" and close the picker.
        tapRow(picker, R.id.at_work_addr_list, 0);
        tapRow(picker, R.id.at_work_addr_list, 1);
        assertTrue(picker.isFinishing());
        backTo(home);
        ServerRule.idleUntil(() -> text(home, R.id.at_user_home_job_txt).equals("互联网/设计师"), 10000);

        home.findViewById(R.id.at_user_home_addr_txt).performClick();
        Activity addr = Session.next(home);
        // Rows 1 and then 0 give "上海/浦东新区".
        tapRow(addr, R.id.at_work_addr_list, 1);
        tapRow(addr, R.id.at_work_addr_list, 0);
        backTo(home);
        ServerRule.idleUntil(() -> text(home, R.id.at_user_home_addr_txt).equals("上海/浦东新区"), 10000);

        home.findViewById(R.id.at_user_home_like_txt).performClick();
        Activity hobbies = Session.next(home);
        // The hobby list keeps several choices, rows 0 and 2, and back closes it with "读书,运动".
        tapRow(hobbies, R.id.at_hobby_list, 0);
        tapRow(hobbies, R.id.at_hobby_list, 2);
        hobbies.onBackPressed();
        backTo(home);
        ServerRule.idleUntil(() -> text(home, R.id.at_user_home_like_txt).equals("读书,运动"), 10000);
        assertEquals("互联网/设计师", profile("work"));
        assertEquals("读书,运动", profile("hobby"));
    }

    @Test
    public void changeAvatarFromAlbum() throws Exception {
        SecondLevelActivity home = openProfile("13800000014");
        home.findViewById(R.id.at_user_home_head_img).performClick();
        pickFromAlbum(home);

        // After the album result, the profile screen starts a crop screen for a result. The test
        // builds that screen itself from the same intent.
        Intent clip = shadowOf(home).getNextStartedActivityForResult().intent;
        ImageClipActivity clipper = Robolectric.buildActivity(ImageClipActivity.class, clip).setup().get();
        assertEquals("图片剪裁", text(clipper, R.id.all_title_tabar_title_txt));
        // The crop screen's right-hand title saves the crop and finishes it.
        clipper.findViewById(R.id.all_title_tabar_title_right_txt).performClick();
        ServerRule.idleUntil(clipper::isFinishing, 10000);
        // Hands the crop's result code and intent back to the profile screen by hand.
        shadowOf(home).receiveResult(clip, shadowOf(clipper).getResultCode(), shadowOf(clipper).getResultIntent());

        // Waits until the upload gives currentUser a photo URL.
        ServerRule.idleUntil(() -> !MyApplication.currentUser.photo_url.isEmpty(), 10000);
        String url = profile("photo_url");
        assertTrue(url.startsWith(backend.server.baseUrl() + "files/"));
        try (InputStream in = new URL(url).openStream()) {
            byte[] head = in.readNBytes(2);
            // FF D8 are the first two bytes of a JPEG file.
            assertEquals(0xFF, head[0] & 0xFF); // the crop is stored as JPEG
            assertEquals(0xD8, head[1] & 0xFF);
        }
    }

    @Test
    public void changePhoneBySmsCodes() throws Exception {
        SecondLevelActivity set = fromMenu("13800000015", R.id.af_frag_left_set_frame);
        set.findViewById(R.id.at_set_phone_linear).performClick();
        SecondLevelActivity phone = (SecondLevelActivity) Session.next(set);
        // Step one starts with the current number filled in and sends a code to it.
        assertEquals("13800000015", text(phone, R.id.at_update_phone_one_phone_edt));
        phone.findViewById(R.id.at_update_phone_one_getcode_txt).performClick();
        ServerRule.idleUntil(() -> "短信发送成功!".equals(ShadowToast.getTextOfLatestToast()), 10000);
        ((EditText) phone.findViewById(R.id.at_update_phone_one_code_edt)).setText(backend.server.lastSmsCode("13800000015"));
        phone.findViewById(R.id.at_update_phone_one_commit_txt).performClick();
        // A correct code moves the pager to page 1, where the new number is entered.
        ServerRule.idleUntil(() -> ((ViewPager) phone.findViewById(R.id.af_update_phone_viewpager)).getCurrentItem() == 1, 10000);

        ((EditText) phone.findViewById(R.id.at_update_phone_two_phone_edt)).setText("13900000015");
        // Clears the earlier 短信发送成功! toast, so the wait below needs a new one.
        ShadowToast.reset();
        phone.findViewById(R.id.at_update_phone_two_getcode_txt).performClick();
        ServerRule.idleUntil(() -> "短信发送成功!".equals(ShadowToast.getTextOfLatestToast()), 10000);
        String code = backend.server.lastSmsCode("13900000015");
        ((EditText) phone.findViewById(R.id.at_update_phone_two_code_edt)).setText(code.equals("000000") ? "000001" : "000000");
        phone.findViewById(R.id.at_update_phone_two_commit_txt).performClick();
        ServerRule.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);

        ((EditText) phone.findViewById(R.id.at_update_phone_two_code_edt)).setText(code);
        phone.findViewById(R.id.at_update_phone_two_commit_txt).performClick();
        ServerRule.idleUntil(phone::isFinishing, 10000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000015", profile("mobile_no"));
        // The saved login name is the new number as well.
        assertEquals("13900000015", MyApplication.getPreference("username_login", "")); // the next auto-login
    }

    @Test
    public void changePassword() throws Exception {
        SecondLevelActivity set = fromMenu("13800000016", R.id.af_frag_left_set_frame);
        set.findViewById(R.id.at_set_update_pwd_linear).performClick();
        SecondLevelActivity pwd = (SecondLevelActivity) Session.next(set);
        EditText old = pwd.findViewById(R.id.at_update_pwd_pwdupdate_initial_edt);
        EditText fresh = pwd.findViewById(R.id.at_update_pwd_pwdupdate_pwd_edt);
        EditText again = pwd.findViewById(R.id.at_update_pwd_pwdupdate_pwd_next_edt);

        old.setText("secret1");
        // "short" has five characters, under the 8 to 16 allowed, so the screen refuses it before
        // any request.
        fresh.setText("short");
        again.setText("short");
        pwd.findViewById(R.id.at_update_pwd_pwdupdate_commit_txt).performClick();
        assertEquals("请输入8-16个字符长度的密码", ShadowToast.getTextOfLatestToast());

        old.setText("wrongpwd");
        fresh.setText("newsecret8");
        again.setText("newsecret8");
        pwd.findViewById(R.id.at_update_pwd_pwdupdate_commit_txt).performClick();
        // The server refuses a wrong old password. The new one, newsecret8, passes the length
        // check.
        ServerRule.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);

        old.setText("secret1");
        pwd.findViewById(R.id.at_update_pwd_pwdupdate_commit_txt).performClick();
        ServerRule.idleUntil(pwd::isFinishing, 10000);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The server now accepts the new password.
        String login = Session.post(backend, "api/user/login", "user_name", "13800000016", "user_pwd", "newsecret8");
        assertTrue(login, login.contains("\"result\":true"));
    }

    @Test
    public void changePasswordBySmsCode() throws Exception {
        SecondLevelActivity set = fromMenu("13800000018", R.id.af_frag_left_set_frame);
        set.findViewById(R.id.at_set_update_pwd_linear).performClick();
        SecondLevelActivity pwd = (SecondLevelActivity) Session.next(set);
        // Switches the screen to its SMS-code form.
        pwd.findViewById(R.id.at_update_pwd_codeupdate_txt).performClick();
        ((EditText) pwd.findViewById(R.id.at_update_pwd_code_phone_edt)).setText("13800000018");
        pwd.findViewById(R.id.at_update_pwd_code_getcode_txt).performClick();
        ServerRule.idleUntil(() -> "短信发送成功!".equals(ShadowToast.getTextOfLatestToast()), 10000);
        String code = backend.server.lastSmsCode("13800000018");
        EditText codeEdt = pwd.findViewById(R.id.at_update_pwd_code_code_edt);
        codeEdt.setText(code.equals("000000") ? "000001" : "000000");
        pwd.findViewById(R.id.at_update_pwd_code_commit_txt).performClick();
        ServerRule.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);

        codeEdt.setText(code);
        pwd.findViewById(R.id.at_update_pwd_code_commit_txt).performClick();
        // A correct code opens SetPwdActivity, where the new password is typed twice.
        SetPwdActivity setPwd = (SetPwdActivity) Session.next(pwd);
        ((EditText) setPwd.findViewById(R.id.at_set_pwd_edt)).setText("new18pwd");
        ((EditText) setPwd.findViewById(R.id.at_set_pwd_next_edt)).setText("new18pwd");
        setPwd.findViewById(R.id.at_set_commit_txt).performClick();
        // Saving the new password leads to the main screen.
        assertTrue(Session.next(setPwd) instanceof MainActivity);
        assertTrue(Session.post(backend, "api/user/login", "user_name", "13800000018", "user_pwd", "new18pwd").contains("\"result\":true"));
        // The old password is refused afterwards.
        assertTrue(Session.post(backend, "api/user/login", "user_name", "13800000018", "user_pwd", "secret1").contains("用户名或密码错误"));
    }

    @Test
    public void helpCentreAndPortalPages() throws Exception {
        SecondLevelActivity help = fromMenu("13800000017", R.id.af_frag_left_help_frame);
        WebView helpView = help.findViewById(R.id.af_web_webview);
        ServerRule.idleUntil(() -> shadowOf(helpView).getLastLoadedUrl() != null, 10000);
        assertEquals("帮助中心", text(help, R.id.all_title_tabar_title_txt));
        // The help page loads from the server's page/helps.
        assertEquals(backend.server.baseUrl() + "page/helps", shadowOf(helpView).getLastLoadedUrl());

        main.findViewById(R.id.af_frag_left_msb_frame).performClick();
        SecondLevelActivity msb = (SecondLevelActivity) Session.next(main);
        WebView msbView = msb.findViewById(R.id.af_web_webview);
        ServerRule.idleUntil(() -> shadowOf(msbView).getLastLoadedUrl() != null, 10000);
        assertEquals("优品汇", text(msb, R.id.all_title_tabar_title_txt));
        // The 优品汇 page carries the member in a user query parameter.
        assertTrue(shadowOf(msbView).getLastLoadedUrl().startsWith(backend.server.baseUrl() + "page/msb?user="));
    }

    @Test
    public void agreementPageFromAbout() throws Exception {
        SecondLevelActivity set = fromMenu("13800000018", R.id.af_frag_left_set_frame);
        set.findViewById(R.id.tv_about).performClick();
        Activity about = Session.next(set);
        about.findViewById(R.id.tv_protocol).performClick();
        Activity agreement = Session.next(about);
        // The agreement screen uses a different WebView id from the help screen.
        WebView view = agreement.findViewById(R.id.at_web_webview);
        ServerRule.idleUntil(() -> shadowOf(view).getLastLoadedUrl() != null, 10000);
        assertEquals("用户协议", text(agreement, R.id.all_title_tabar_title_txt));
        assertEquals(backend.server.baseUrl() + "page/agreement", shadowOf(view).getLastLoadedUrl());
    }
}
