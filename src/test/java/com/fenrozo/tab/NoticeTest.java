/*
 * Robolectric tests of system notices: the unread count on the main title, the paged list and a
 * single notice. Notices are added straight on the rule's server before login, so the first
 * requests already see them. Clicking, waiting, pulling and reading texts all use AdvertTest's
 * static helpers.
 */
package com.fenrozo.tab;

import static com.fenrozo.tab.AdvertTest.click;
import static com.fenrozo.tab.AdvertTest.clickText;
import static com.fenrozo.tab.AdvertTest.page;
import static com.fenrozo.tab.AdvertTest.pull;
import static com.fenrozo.tab.AdvertTest.text;
import static com.fenrozo.tab.AdvertTest.texts;
import static com.fenrozo.tab.AdvertTest.waitFor;
import static com.fenrozo.tab.AdvertTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.fenrozo.tab.view.PullToRefreshView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** System notices: the count on the main title, the list, one notice. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Rule
    public ServerRule backend = new ServerRule();

    @Test
    public void readingANoticeFromTheTitleButtonMarksItRead() throws Exception {
        // Added before login, so the first unread count already includes it.
        backend.server.addNotice("系统维护通知", "<p>今晚22点系统维护</p>");
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        click(main, R.id.at_business_mycenter_linear);
        // The centre tab's title shows the unread count as 消息(1).
        waitFor(() -> "消息(1)".equals(text(main, R.id.all_title_tabar_title_right_txt)));

        click(main, R.id.all_title_tabar_title_right_txt);
        Activity list = Session.next(main);
        waitFor(() -> texts(list).contains("系统维护通知") && texts(list).contains("未读"));
        clickText(list, "系统维护通知");
        Activity notice = Session.next(list);
        // The notice's HTML body is shown as plain text.
        waitFor(() -> "今晚22点系统维护".equals(text(notice, R.id.tv_content).trim()));

        // Going back clears the count on the title, and the server reports zero unread.
        notice.onBackPressed();
        waitFor(() -> "消息".equals(text(main, R.id.all_title_tabar_title_right_txt)));
        assertTrue(Session.post(backend, "api/notice/unreadNotice", "token", MyApplication.sessionId).contains("\"unread_num\":0"));
    }

    @Test
    public void noticeListLoadsTheNextPageAndSaysWhenThereIsNoMore() throws Exception {
        // Eleven notices fill page 1 with 10 and leave one for page 2.
        for (int i = 1; i <= 11; i++) {
            backend.server.addNotice("通知" + i, "<p>内容" + i + "</p>");
        }
        MainActivity main = Session.loggedIn(backend, "13800000001", "secret1");
        click(main, R.id.all_title_tabar_title_right_txt);
        Activity notices = Session.next(main);
        ListView list = (ListView) page(notices).findViewById(R.id.af_advert_list_list);
        waitFor(() -> list.getCount() == 10);
        // The list must show its last row before a pull counts as a request for the next page.
        list.setSelection(9);
        waitFor(() -> list.getLastVisiblePosition() == 9);
        pull((PullToRefreshView) page(notices).findViewById(R.id.af_advert_list_pull), -1200);
        waitFor(() -> list.getCount() == 11);
        // The 11th row holds 通知1, the notice added first.
        assertEquals("通知1", ((com.fenrozo.tab.entry.NoticeInfo) list.getItemAtPosition(10)).title);

        list.setSelection(10);
        waitFor(() -> list.getLastVisiblePosition() == 10);
        pull((PullToRefreshView) page(notices).findViewById(R.id.af_advert_list_pull), -1200);
        // A pull past the last page shows the 没有了 toast instead of adding rows.
        waitForToast("没有了");
    }
}
