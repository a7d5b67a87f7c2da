package com.fenrozo.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.easeui.ui.ChatActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public ServerRule backend = new ServerRule();

    /** Registers phone as a member of the team of the member holding referral code (setup, like a phone that registered before). */
    static String member(ServerRule backend, String phone, String code) throws Exception {
        Session.post(backend, "utility/message/sendMsg", "mobile_no", phone, "msg_type", "2");
        String reply = Session.post(backend, "api/user/register", "mobile_no", phone,
                "sms_code", backend.server.lastSmsCode(phone), "recommend_code", code);
        String token = Session.field(reply, "access_token");
        Session.post(backend, "api/user/registerSetPassword", "token", token, "sms_token", Session.field(reply, "sms_token"),
                "user_pwd", "secret1", "re_pwd", "secret1");
        return token;
    }

    static String code(ServerRule backend, String token) throws Exception {
        return Session.field(Session.post(backend, "api/user/myShareInfo", "token", token), "recommended_encode");
    }

    static boolean shows(Activity a, String text) {
        return AppStart.texts(a.getWindow().getDecorView()).toString().contains(text);
    }

    /** Like ServerRule.idleUntil, but the main looper's clock moves on too, so delayed posts run. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles until the screen shows text; fails showing what it shows instead. */
    static void waitFor(Activity a, String text) {
        try {
            idleUntil(() -> shows(a, text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + AppStart.texts(a.getWindow().getDecorView()));
        }
    }

    /** Taps row position of the list with the given id (the rows need not be laid out). */
    static void tapRow(Activity a, int listId, int position) {
        ListView list = (ListView) a.findViewById(listId);
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
    }

    static ChatActivity send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        return chat;
    }

    @Test
    public void messageToTeamMemberReachesHisChatList() throws Exception {
        String tokenA = Session.register(backend, "13811110001", "secret1");
        member(backend, "13811110002", code(backend, tokenA));
        MainActivity main = (MainActivity) Session.next(Session.typeLogin("13811110001", "secret1"));
        main.findViewById(R.id.at_business_team_linear).performClick();
        waitFor(main, "13811110002");
        tapRow(main, R.id.at_team_frag_list, 0);
        ChatActivity chat = send((ChatActivity) Session.next(main), "今晚开会");
        waitFor(chat, "今晚开会");

        MyApplication.logout2(main, true);
        assertTrue(Session.next(main) instanceof LoginActivity);
        MainActivity other = (MainActivity) Session.next(Session.typeLogin("13811110002", "secret1"));
        other.findViewById(R.id.at_business_team_linear).performClick();
        waitFor(other, "13811110001");
        other.findViewById(R.id.af_business_page1_txt).performClick();
        waitFor(other, "今晚开会");
        tapRow(other, R.id.list, 0);
        Activity reply = Session.next(other);
        waitFor(reply, "今晚开会");
    }
}
