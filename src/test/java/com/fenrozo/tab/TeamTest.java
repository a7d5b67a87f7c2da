/*
 * Robolectric tests of the team screen, run against the backend held by the ServerRule. One test
 * swipes a member row, confirms the dialog, and checks that the server's reply now carries
 * is_remove 1. The other test builds a chain of accounts, logs in as the middle one, and adds a
 * member after the screen has loaded. It then pulls the list to show that member and opens a chat
 * from the teacher card. The drag helper produces the touch gestures for both tests.
 */
package com.fenrozo.tab;

import static com.fenrozo.tab.ChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.easemob.easeui.ui.ChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    @Rule
    public ServerRule backend = new ServerRule();



    /** A finger moving over view from (x0, y0) to (x1, y1). */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        // Every event shares down time t. Moves come 20 ms apart, so the ten moves end at t+200
        // and the up event follows at t+220.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // There are ten equal steps. For example, with x0=300 and x1=20, step 1 is at x=272
            // and step 10 lands exactly on x=20.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
        ChatTest.idleUntil(() -> true);
    }

    @Test
    public void swipeMarksMemberForReplacement() throws Exception {
        MainActivity main = ChatTest.teamOf(backend, "13811310001", "13811310002");
        ListView team = (ListView) main.findViewById(R.id.at_team_frag_list);
        View row = team.getChildAt(0);
        // Right-to-left swipe at mid height, from 20 px inside the row's right edge to 20 px from
        // its left, before the 置换 text in that row is tapped.
        drag(team, row.getWidth() - 20, row.getHeight() / 2, 20, row.getHeight() / 2);
        ChatTest.tap(row, "置换");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.at_dialog_ok_txt).performClick();
        ChatTest.idleUntil(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Session.post(backend, "api/user/getMyArmy", "token", MyApplication.sessionId).contains("\"is_remove\":1"));
        waitFor(main, "取消置换");
    }

    @Test
    public void pullShowsNewMemberAndTeacherCardOpensChat() throws Exception {
        String tokenA = Session.register(backend, "13811320001", "secret1");
        ChatTest.member(backend, "13811320002", ChatTest.code(backend, tokenA));
        // 13811320004 is later invited with this account's code. It is expected to raise the
        // member count from 0 to 1.
        String tokenB = ChatTest.member(backend, "13811320003", ChatTest.code(backend, tokenA));
        MainActivity main = (MainActivity) Session.next(Session.typeLogin("13811320003", "secret1"));
        main.findViewById(R.id.at_business_team_linear).performClick();
        waitFor(main, "13811320001");
        waitFor(main, "所有成员：0人");

        ChatTest.member(backend, "13811320004", ChatTest.code(backend, tokenB));
        View scroll = main.findViewById(R.id.at_team_frag_person_sv);
        // Downward pull from y=10 to y=900. Only after it do the new member and count appear.
        drag(scroll, 100, 10, 100, 900);
        waitFor(main, "13811320004");
        waitFor(main, "所有成员：1人");

        main.findViewById(R.id.at_team_frag_teacher_ll).performClick();
        ChatActivity chat = (ChatActivity) Session.next(main);
        assertEquals(ChatTest.hx(backend, tokenA)[0], chat.getChatUserId());
        waitFor(chat, "13811320001");
    }
}
