package com.fenrozo.tab;

import static com.fenrozo.tab.AdvertTest.click;
import static com.fenrozo.tab.AdvertTest.clickText;
import static com.fenrozo.tab.AdvertTest.page;
import static com.fenrozo.tab.AdvertTest.pull;
import static com.fenrozo.tab.AdvertTest.text;
import static com.fenrozo.tab.AdvertTest.waitFor;
import static com.fenrozo.tab.AdvertTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenrozo.tab.view.PullToRefreshView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Merchants: the list on the main screen's merchant tab, a merchant's detail, its map. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {
    @Rule
    public ServerRule backend = new ServerRule();

    @After
    public void forgetAddresses() {
        // Clears the fake address lookup so later tests start with none.
        System.clearProperty("stub.baidu.geocode");
    }

    @Test
    public void merchantListOpensTheMerchantAndDialsIt() throws Exception {
        // The merchant tab shows each merchant's offer text, which the waits below look for.
        backend.server.addMerchant("1", "1", "老北京涮肉", "满100减20", "北京市朝阳区建国路88号", "01088888888", "<p>百年老店</p>");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        click(main, R.id.at_business_open_linear);
        waitFor(() -> AdvertTest.texts(main).contains("满100减20"));

        // Added after the list has loaded, so it appears only once the list is pulled to refresh.
        backend.server.addMerchant("2", "2", "上海小笼", "第二笼半价", "上海市黄浦区南京路1号", "", "<p>现包现蒸</p>");
        pull((PullToRefreshView) page(main).findViewById(R.id.af_advert_list_pull), 600);
        waitFor(() -> AdvertTest.texts(main).contains("第二笼半价"));

        clickText(main, "满100减20");
        Activity detail = Session.next(main);
        waitFor(() -> "老北京涮肉".equals(text(detail, R.id.tv_title)));
        assertEquals("北京市朝阳区建国路88号", text(detail, R.id.tv_address));
        click(detail, R.id.btn_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone button starts a dial intent with a tel: URI, not a direct call.
        assertEquals("tel:01088888888", dial.getDataString());
    }

    @Test
    public void merchantGoneBeforeItsDetailCameHasNothingToDial() throws Exception {
        // addMerchant returns the merchant's id so it can be removed later.
        String id = backend.server.addMerchant("1", "1", "老北京涮肉", "满100减20", "北京市朝阳区建国路88号", "01088888888", "<p>百年老店</p>");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        click(main, R.id.at_business_open_linear);
        waitFor(() -> AdvertTest.texts(main).contains("满100减20"));
        // Removed after the list shows it but before its detail is requested, so the detail
        // request finds nothing.
        backend.server.removeMerchant(id);
        clickText(main, "满100减20");
        Activity detail = Session.next(main);
        waitForToast("商家不存在");
        click(detail, R.id.btn_phone);
        // With no detail loaded there is no phone number, so tapping the button starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void filterReloadsTheMerchantsOfThePickedCategoryAndArea() throws Exception {
        backend.server.addMerchant("1", "1", "老北京涮肉", "满100减20", "北京市朝阳区建国路88号", "", "<p>百年老店</p>");
        backend.server.addMerchant("1", "1", "北京烤鸭店", "烤鸭八折", "北京市东城区前门大街1号", "", "<p>果木烤鸭</p>");
        backend.server.addMerchant("2", "1", "北京商场", "满300减50", "北京市西城区西单1号", "", "<p>百货</p>");
        backend.server.addMerchant("1", "2", "上海小笼", "第二笼半价", "上海市黄浦区南京路1号", "", "<p>现包现蒸</p>");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        click(main, R.id.at_business_open_linear);
        waitFor(() -> AdvertTest.texts(main).contains("满100减20"));
        // Only the two merchants added with both leading arguments "1" are expected for 北京 and
        // 餐饮美食.
        AdvertTest.filter(main, "北京", "餐饮美食");
        waitFor(() -> AdvertTest.list(main).getCount() == 2
                && AdvertTest.listTexts(main).containsAll(java.util.List.of("满100减20", "烤鸭八折")));

        AdvertTest.filter(main, "北京", "休闲娱乐");
        // No merchant matches 休闲娱乐 in 北京, so the list is expected to be empty.
        waitFor(() -> AdvertTest.list(main).getCount() == 0);
    }

    @Test
    public void merchantAddressOpensTheMapWithTheMerchantMarked() throws Exception {
        // The property maps an address to coordinates after "=", so the map can place the marker.
        System.setProperty("stub.baidu.geocode", "北京市朝阳区建国路88号=39.908,116.460");
        Activity map = openMap();
        assertEquals("老北京涮肉", text(map, R.id.name_tv));
        waitFor(() -> AppStart.texts(map.findViewById(R.id.map_view)).contains("老北京涮肉"));

        click(map, R.id.to_here_tv);
        // Navigation opens a Baidu Map URI carrying the URI-encoded address.
        assertEquals("baidumap://map/navi?query=" + Uri.encode("北京市朝阳区建国路88号"),
                shadowOf(map).getNextStartedActivity().getDataString());
        // From here, starting an activity that nothing resolves throws, so the route check sees no
        // map app and offers to install one.
        shadowOf(map.getApplication()).checkActivities(true);
        click(map, R.id.check_road_tv);
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains("您尚未安装百度地图app或app版本过低，点击确认安装？"));
    }

    @Test
    public void addressTheMapCannotFindIsReported() throws Exception {
        // No geocode property is set, so the merchant's address is not found and the map reports
        // it.
        openMap();
        waitForToast("未找到商家位置");
    }

    private static java.util.List<String> texts(android.view.View v) {
        return AppStart.texts(v);
    }

    /**
     * Shared path to the map: one merchant, login, merchant tab, its detail, then a tap on the
     * address row once the address has loaded.
     */
    private Activity openMap() throws Exception {
        backend.server.addMerchant("1", "1", "老北京涮肉", "满100减20", "北京市朝阳区建国路88号", "01088888888", "<p>百年老店</p>");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        click(main, R.id.at_business_open_linear);
        waitFor(() -> AdvertTest.texts(main).contains("满100减20"));
        clickText(main, "满100减20");
        Activity detail = Session.next(main);
        waitFor(() -> "北京市朝阳区建国路88号".equals(text(detail, R.id.tv_address)));
        click(detail, R.id.ll_address_check);
        Activity map = Session.next(detail);
        assertTrue(map instanceof MapActivity);
        return map;
    }
}
