/*
 * Exercises the advert features of MainActivity and the screens it opens, under Robolectric
 * against ServerRule's backend. Advertisers and their adverts are created directly on the server
 * with release(). The member under test logs in with Session.loggedIn and then acts only through
 * taps, drags and typed text. Most checks poll with waitFor, which advances the main looper 100 ms
 * per poll so the app's delayed loads and posted replies can run. Views are looked up among those
 * shown, or by their text, because several advert pages reuse the same ids.
 */
package com.fenrozo.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.fenrozo.tab.adapter.TabPagerAdapter;
import com.fenrozo.tab.view.PullToRefreshView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adverts: release, the three lists, detail, take the task, share and collect, the main centre. */
@RunWith(RobolectricTestRunner.class)
public class AdvertTest {
    /**
     * A fresh backend for every test, since JUnit builds a new instance of the class per test.
     */
    @Rule
    public ServerRule backend = new ServerRule();

    /**
     * Clears the property that the cancelled-share test sets, so later tests do not inherit the
     * forced outcome.
     */
    @After
    public void shareAgain() {
        System.clearProperty("stub.share.result");
    }

    @Test
    public void releasedAdvertShowsInTheAdvertList() throws Exception {
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        // The merchant tab, and then its release entry, open the release form as a new activity.
        click(main, R.id.at_business_open_linear);
        click(main, R.id.ll_seller3);
        Activity form = Session.next(main);
        fill(form, "张三", "13900000000", "a@b.cn", "200", "新店开业全场八折");
        form.findViewById(R.id.at_openadvert_frag_commit_txt).performClick();
        waitForToast("提交成功，工作人员审核后会联系您");
        // On success the form clears its fields, so the name field is read back empty.
        assertEquals("", ((EditText) form.findViewById(R.id.at_openadvert_frag_name_edt)).getText().toString());

        click(main, R.id.at_business_get_linear);
        // A released advert shows up in the advert list without any approval step on the fake
        // server.
        waitFor(() -> texts(main).contains("新店开业全场八折"));
    }

    @Test
    public void releaseFormRefusesMissingFieldsAndShowsTheServersRefusal() throws Exception {
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        click(main, R.id.at_business_open_linear);
        click(main, R.id.ll_seller3);
        Activity form = Session.next(main);
        // An empty email is refused before any request, so the toast is checked at once without
        // waiting.
        fill(form, "张三", "13900000000", "", "200", "新店开业");
        form.findViewById(R.id.at_openadvert_frag_commit_txt).performClick();
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());

        // A budget of 0.5 passes the form's checks but is refused by the server. The form keeps
        // what was typed, and no advert is stored.
        fill(form, "张三", "13900000000", "a@b.cn", "0.5", "新店开业");
        form.findViewById(R.id.at_openadvert_frag_commit_txt).performClick();
        waitForToast("预算不能少于1.00");
        assertEquals("张三", ((EditText) form.findViewById(R.id.at_openadvert_frag_name_edt)).getText().toString());
        assertFalse(Session.post(backend, "api/ad/getAdList", "token", MyApplication.sessionId).contains("新店开业"));
    }

    @Test
    public void hotlineOpensTheDialer() throws Exception {
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        click(main, R.id.at_business_open_linear);
        click(main, R.id.ll_seller3);
        Activity form = Session.next(main);
        form.findViewById(R.id.hotline_tv).performClick();
        // The hotline starts a dial intent carrying a tel: URI.
        assertEquals("tel:4000000000", shadowOf(form).getNextStartedActivity().getDataString());
    }

    @Test
    public void advertListPullsNewAdvertsAndLoadsTheNextPage() throws Exception {
        String shop = Session.register(backend, "13800000009", "shop99");
        // Eleven adverts, one more than the page size that the count check below shows.
        for (int i = 1; i <= 11; i++) {
            release(shop, "广告" + i);
        }
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        click(main, R.id.at_business_get_linear);
        waitFor(() -> texts(main).contains("广告11"));
        ListView list = (ListView) page(main).findViewById(R.id.af_advert_list_list);
        // The first page holds 10 rows, and the newest advert is among them.
        assertEquals(10, list.getCount());

        release(shop, "刚发布的广告");
        // Dragging down 600 px over the pull view refreshes the list from the server, which brings
        // in the advert just released.
        pull((PullToRefreshView) page(main).findViewById(R.id.af_advert_list_pull), 600);
        waitFor(() -> texts(main).contains("刚发布的广告"));

        // Scrolls to the last row first; the upward drag then asks for the next page.
        list.setSelection(list.getCount() - 1);
        waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        pull((PullToRefreshView) page(main).findViewById(R.id.af_advert_list_pull), -1200);
        // 12 is the 10-row first page plus the 2 adverts that did not fit on it, out of 12 in
        // total.
        waitFor(() -> list.getCount() == 12);
    }

    @Test
    public void filterReloadsTheAdvertsOfThePickedCategoryAndArea() throws Exception {
        String shop = Session.register(backend, "13800000009", "shop99");
        // placeAd takes the advert id and two more values. The four adverts share or differ in
        // those values, which the filter counts below depend on.
        backend.server.placeAd(release(shop, "北京火锅"), "1", "1");
        backend.server.placeAd(release(shop, "北京烤鸭"), "1", "1");
        backend.server.placeAd(release(shop, "北京商场"), "2", "1");
        backend.server.placeAd(release(shop, "上海火锅"), "1", "2");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        click(main, R.id.at_business_get_linear);
        waitFor(() -> texts(main).contains("上海火锅"));
        filter(main, "北京", "餐饮美食");
        waitFor(() -> list(main).getCount() == 2 && listTexts(main).containsAll(List.of("北京烤鸭", "北京火锅")));

        filter(main, "北京", "休闲娱乐");
        // A category that has no advert in that area leaves the list empty rather than keeping the
        // old rows.
        waitFor(() -> list(main).getCount() == 0);

        // With no area and no category picked, the filter shows all four adverts again.
        filter(main, null);
        waitFor(() -> list(main).getCount() == 4);

        backend.server.removeConfig("ad_area"); // no area list comes: 确定 filters by the category alone
        click(main, R.id.af_business_search_txt);
        Activity search = Session.next(main);
        // Waits only for a category to appear, because without "ad_area" the area list never
        // fills.
        waitFor(() -> texts(search).contains("购物"));
        clickText(search, "购物");
        click(search, R.id.tv_confirm);
        waitFor(() -> search.isFinishing() && list(main).getCount() == 1 && listTexts(main).contains("北京商场"));
    }

    @Test
    public void takingTheTaskOpensTheInvitePageAndListsItUnderMyAdverts() throws Exception {
        String shop = Session.register(backend, "13800000009", "shop99");
        release(shop, "咖啡买一送一");
        release(shop, "火锅五折");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        Activity detail = openAdvert(main, "火锅五折");
        // The price per share is 2.00, from release()'s budget of 200 spread over 100 shares.
        assertEquals("单价：2.00", text(detail, R.id.at_advert_detail_price_one_txt));
        waitFor(() -> "广告(1)".equals(text(main, R.id.at_business_get_tv)));

        click(detail, R.id.at_advert_detail_commit_txt);
        Activity invite = Session.next(detail);
        String code = Session.field(Session.post(backend, "api/user/getUserInfo", "token", MyApplication.sessionId),
                "recommended_encode");
        // The invite page fills in the member's own recommend code, read back from the server for
        // comparison.
        waitFor(() -> text(invite, R.id.at_share_code_txt).equals("我的编号:" + code));

        invite.finish();
        detail.onBackPressed();
        click(main, R.id.af_business_page2_txt);
        // The second page lists only the adverts that this member has taken.
        waitFor(() -> listTexts(main).contains("火锅五折") && !listTexts(main).contains("咖啡买一送一"));
    }

    @Test
    public void sharingAnAdvertToWeChatEarnsItsPrice() throws Exception {
        release(Session.register(backend, "13800000009", "shop99"), "火锅五折");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        SecondLevelActivity detail = openAdvert(main, "火锅五折");
        click(detail, R.id.all_title_tabar_title_right_ll);
        // The share stub reports success unless stub.share.result says otherwise, and the share
        // credits the advert's 2.00 to the member.
        detail.popupWindow.getContentView().findViewById(R.id.share_wx_iv).performClick();
        waitForToast("分享成功.");
        waitFor(() -> Session.field(post("api/cash/checkIncome"), "user_money").equals("2.00"));
    }

    @Test
    public void cancelledShareToMomentsShowsTheFailure() throws Exception {
        // Makes the share stub report a cancellation. The expected toast includes that code and a
        // trailing space.
        System.setProperty("stub.share.result", "cancelled");
        release(Session.register(backend, "13800000009", "shop99"), "火锅五折");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        SecondLevelActivity detail = openAdvert(main, "火锅五折");
        click(detail, R.id.all_title_tabar_title_right_ll);
        detail.popupWindow.getContentView().findViewById(R.id.share_wx_f_iv).performClick();
        waitForToast("分享失败[40000] ");
    }

    @Test
    public void collectingAnAdvertListsItUnderMyCollectionUntilUncollected() throws Exception {
        String shop = Session.register(backend, "13800000009", "shop99");
        release(shop, "咖啡买一送一");
        release(shop, "火锅五折");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        SecondLevelActivity detail = openAdvert(main, "火锅五折");
        click(detail, R.id.all_title_tabar_title_right_ll);
        TextView collect = (TextView) detail.popupWindow.getContentView().findViewById(R.id.ad_collect_tv);
        // The label shows whether the advert is already collected, and it flips after each tap.
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        waitForToast("收藏成功！");
        detail.onBackPressed();
        click(main, R.id.af_business_page3_txt);
        waitFor(() -> listTexts(main).contains("火锅五折") && !listTexts(main).contains("咖啡买一送一"));

        detail = openAdvert(main, "火锅五折");
        click(detail, R.id.all_title_tabar_title_right_ll);
        collect = (TextView) detail.popupWindow.getContentView().findViewById(R.id.ad_collect_tv);
        assertEquals("取消收藏", collect.getText().toString());
        collect.performClick();
        waitForToast("取消收藏！");
        // After uncollecting, the server no longer lists the advert among the member's collection.
        assertFalse(post("api/ad/adCollectList").contains("火锅五折"));
    }

    @Test
    public void mainCentreSwitchesTabsAndTitles() throws Exception {
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        // Main opens on the personal centre with the page strip hidden. Only the advert tab shows
        // that strip.
        waitFor(() -> "个人中心".equals(text(main, R.id.all_title_tabar_title_txt)));
        assertEquals(View.GONE, main.findViewById(R.id.af_business_page_ll).getVisibility());
        assertTrue(texts(main).contains("提现"));
        click(main, R.id.at_business_team_linear);
        waitFor(() -> "成员".equals(text(main, R.id.all_title_tabar_title_txt)));
        assertEquals("名师圈", text(main, R.id.af_business_page3_txt));
        click(main, R.id.at_business_open_linear);
        waitFor(() -> "商家".equals(text(main, R.id.all_title_tabar_title_txt)));
        click(main, R.id.at_business_get_linear);
        waitFor(() -> "广告中心".equals(text(main, R.id.all_title_tabar_title_txt)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.af_business_page_ll).getVisibility());
    }

    @Test
    public void mainCentreSharesAndCollectsTheAdvertLastViewed() throws Exception {
        release(Session.register(backend, "13800000009", "shop99"), "火锅五折");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        // Opening an advert and going back leaves it as the last viewed one, which the title-bar
        // share and collect act on.
        openAdvert(main, "火锅五折").onBackPressed();
        click(main, R.id.all_title_tabar_title_right_img);
        waitFor(() -> main.popupWindow2 != null && main.popupWindow2.isShowing());
        main.popupWindow2.getContentView().findViewById(R.id.share_wx_iv).performClick();
        waitForToast("分享成功.");
        waitFor(() -> Session.field(post("api/cash/checkIncome"), "user_money").equals("2.00"));

        click(main, R.id.all_title_tabar_title_right_img);
        waitFor(() -> main.popupWindow2 != null && main.popupWindow2.isShowing());
        // Back closes the open popup first and does not finish main.
        main.onBackPressed();
        assertFalse(main.popupWindow2.isShowing());
        assertFalse(main.isFinishing());
        click(main, R.id.all_title_tabar_title_right_img);
        waitFor(() -> main.popupWindow2.isShowing());
        main.popupWindow2.getContentView().findViewById(R.id.ad_collect_tv).performClick();
        waitForToast("收藏成功！");
        assertTrue(post("api/ad/adCollectList").contains("火锅五折"));
    }

    @Test
    public void myCentreShowsTheBalanceAndOpensWithdrawal() throws Exception {
        String shop = Session.register(backend, "13800000009", "shop99");
        String adId = release(shop, "火锅五折");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        // Posting the share statistic directly credits the member's 2.00, which the personal
        // centre then shows.
        post("api/ad/adShareStatistics", "ad_id", adId);
        click(main, R.id.at_business_mycenter_linear);
        waitFor(() -> "2.00".equals(text(main, R.id.af_mycenter_frag_money_txt)));
        click(main, R.id.af_mycenter_frag_getmoney_txt);
        Activity withdraw = Session.next(main);
        waitFor(() -> texts(withdraw).contains("微信提现"));
    }

    @Test
    public void invitePageSharesTheInviteCodeOnlyOnceItHasLoaded() throws Exception {
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        main.findViewById(R.id.af_frag_left_share_frame).performClick();
        Activity invite = Session.next(main);
        invite.findViewById(R.id.af_share_weixin_img).performClick();
        // Before the invite code has loaded, sharing is refused at once with a toast.
        assertEquals("未获取到分享内容", ShadowToast.getTextOfLatestToast());

        String code = Session.field(post("api/user/getUserInfo"), "recommended_encode");
        waitFor(() -> text(invite, R.id.at_share_code_txt).equals("我的编号:" + code));
        invite.findViewById(R.id.af_share_weibo_img).performClick();
        assertEquals("分享成功.", ShadowToast.getTextOfLatestToast());
        invite.findViewById(R.id.af_share_msg_img).performClick();
        String sms = shadowOf(invite).getNextStartedActivity().getStringExtra("sms_body");
        // The SMS body ends with the server's share page address, which carries the member's code.
        assertTrue(sms, sms.endsWith("地址:" + backend.server.baseUrl() + "page/share?code=" + code));
    }

    // ------------------------------------------------------------------ helpers

    /** The advertiser releases an advert with a budget of 200 (100 shares at 2.00); returns its id. */
    String release(String token, String desc) throws Exception {
        // The budget of 200 gives a per-share price of 2.00, which the tests check. The reply's
        // ad_id is returned for placeAd and adShareStatistics.
        return Session.field(Session.post(backend, "api/ad/releaseAd", "token", token, "contact", "商户", "tellphone",
                "13900000000", "email", "s@shop.cn", "budget", "200", "desc", desc), "ad_id");
    }

    /** Posts as the member logged in to the app. */
    String post(String path, String... more) {
        // Puts the logged-in member's token in front of the caller's key/value pairs.
        String[] all = new String[more.length + 2];
        all[0] = "token";
        all[1] = MyApplication.sessionId;
        System.arraycopy(more, 0, all, 2, more.length);
        try {
            return Session.post(backend, path, all);
        } catch (Exception e) {
            // Wraps the checked exception so the helper can be called inside waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    /** Taps the title bar's filter, the categories and the area (none when null) on the filter screen, then 确定. */
    static void filter(MainActivity main, String area, String... categories) throws Exception {
        click(main, R.id.af_business_search_txt);
        Activity search = Session.next(main);
        // Waits until both the area and category lists have loaded before any tap. The categories
        // are tapped first, then the area.
        waitFor(() -> texts(search).containsAll(List.of("北京", "餐饮美食")));
        for (String category : categories) {
            clickText(search, category);
        }
        if (area != null) {
            clickText(search, area);
        }
        click(search, R.id.tv_confirm);
        // The filter screen finishes once the pick is confirmed, and the list reload is then up to
        // main.
        waitFor(search::isFinishing);
    }

    /** Taps the advert's row in the shown list and waits for its detail. */
    static SecondLevelActivity openAdvert(MainActivity main, String title) throws Exception {
        click(main, R.id.at_business_get_linear);
        waitFor(() -> texts(main).contains(title));
        clickText(main, title);
        SecondLevelActivity detail = (SecondLevelActivity) Session.next(main);
        // The detail loads asynchronously, so the title is awaited before the test uses the page.
        waitFor(() -> title.equals(text(detail, R.id.at_advert_detail_title_txt)));
        return detail;
    }

    static void fill(Activity form, String name, String phone, String email, String money, String content) {
        type(form, R.id.at_openadvert_frag_name_edt, name);
        type(form, R.id.at_openadvert_frag_phone_edt, phone);
        type(form, R.id.at_openadvert_frag_email_edt, email);
        type(form, R.id.at_openadvert_frag_money_edt, money);
        type(form, R.id.at_openadvert_frag_content_edt, content);
    }

    /** Taps the view once it is shown (fragments are added on a later looper turn). */
    static void click(Activity a, int id) {
        // Waits because fragments add their views on a later looper turn. The view is looked up
        // again, since the wait does not return it.
        waitFor(() -> shown(a, id) != null);
        shown(a, id).performClick();
    }

    /** Taps the nearest clickable view around the text, as a finger on that row would. */
    static void clickText(Activity a, String text) {
        View v = Session.find(a.getWindow().getDecorView(), text);
        // Stops either at a view with a click listener or at a list row, whose parent is the
        // AdapterView.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            // List rows answer to the list's item click rather than to a listener on the row, so
            // the click goes through performItemClick with the row's position and id.
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        }
    }


    /** The view with this id that is shown. */
    static View shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    /**
     * Depth first, returning the first match that is shown. Hidden pages that reuse the same id
     * are skipped.
     */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // Null when no view has this id. The view must be a TextView.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static List<String> texts(Activity a) {
        return AppStart.texts(a.getWindow().getDecorView());
    }

    /** The page the shown tab's pager is on (the advert pages share their ids). */
    static View page(Activity a) {
        // The shown pager is chosen because each tab may have its own pager with this id.
        ViewPager pager = (ViewPager) shown(a, R.id.af_get_advert_viewpager);
        return ((TabPagerAdapter) pager.getAdapter()).getViewAt(pager.getCurrentItem());
    }

    /** The list on screen. */
    static ListView list(Activity a) {
        return (ListView) page(a).findViewById(R.id.af_advert_list_list);
    }

    /** The rows of the list on screen. */
    static List<String> listTexts(Activity a) {
        return AppStart.texts(page(a).findViewById(R.id.af_advert_list_list));
    }

    /** A finger drags down (dy > 0) or up (dy < 0) over the pull view and lets go. */
    static void pull(PullToRefreshView view, int dy) {
        long t = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        // Example: dy = 600 gives moves to 0, 200, 400 and 600 px below the centre. A negative dy
        // drags upward.
        int[] steps = { 0, dy / 3, dy * 2 / 3, dy };
        // All events share down time t. Moves come 10 ms apart and the release at t + 50, which
        // makes a quick drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i < steps.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + steps[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the app's delayed tasks run too (the lists load 500 ms after they are shown). */
    static void waitFor(BooleanSupplier condition) {
        // Each poll first advances the main looper by 100 ms, so timed tasks such as the lists'
        // 500 ms delayed load run within a few polls.
        ServerRule.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, 10000);
    }
}
