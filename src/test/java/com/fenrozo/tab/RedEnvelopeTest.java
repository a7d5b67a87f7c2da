/*
 * Runs the app's red-envelope flow under Robolectric against the backend that ServerRule starts
 * for each test. First a member is registered, given an income and a payment password over HTTP,
 * and logged in through the UI. From there he opens a chat with his one team member and sends an
 * envelope. The static helpers are shared steps: funded and balance post straight to the backend,
 * and sendEnvelope walks the extend menu, the amount screen and the password popup. Each test
 * begins with envelopeFromTeacher and then checks balances, the receiver's screens, the sender's
 * records by year, or the refusals.
 */
package com.fenrozo.tab;

import static com.fenrozo.tab.ChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.easeui.ui.ChatActivity;
import com.fenrozo.tab.util.StringUtils;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest {
    /**
     * JUnit makes a new rule, and so a new server, for each test method, yet every test still
     * registers its own phone numbers.
     */
    @Rule
    public ServerRule backend = new ServerRule();



    /** Setup: the member earns 10.00 by sharing another member's advert and sets payment password 123456. */
    static void funded(ServerRule backend, String token, String advertiserToken) throws Exception {
        // The advert is released by advertiserToken's member, and only the ad_id string is kept
        // from the JSON reply.
        String ad = Session.field(Session.post(backend, "api/ad/releaseAd", "token", advertiserToken, "contact", "王店长",
                "tellphone", "01088886666", "desc", "新店开业", "budget", "1000"), "ad_id");
        // Recording this share by token's member is what credits the starting income, so 7.50 in
        // the tests is 10.00 minus the 2.50 envelope.
        Session.post(backend, "api/ad/adShareStatistics", "token", token, "ad_id", ad);
        // The same hashed form is posted again when a test calls addLuckmoney directly, and the
        // popup later takes the plain digits 123456.
        Session.post(backend, "api/user/setPaymentPassword", "token", token, "payment_pwd", StringUtils.md5("123456<SIGN_SALT>")); // hashed as ServerApi does
    }

    static String balance(ServerRule backend, String token) throws Exception {
        // Returns user_money as the backend formats it, so assertions compare text such as "7.50",
        // not numbers.
        return Session.field(Session.post(backend, "api/cash/checkIncome", "token", token), "user_money");
    }

    /** Hands the finished activity's result to the one that started it for a result. */
    static void returnResult(Activity caller, Intent request, Activity done) {
        // Robolectric does not pass a finished activity's result back by itself, so the caller's
        // onActivityResult runs only through this call.
        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Types the payment password digit by digit into the popup's password grid. */
    static void typePin(SendRedEnvelopeActivity send, String password) {
        // The first child of the password grid is taken as the EditText that collects digits, and
        // each append gives listeners one change per digit, as typing would.
        EditText pin = (EditText) ((ViewGroup) send.popupWindow.getContentView().findViewById(R.id.gv)).getChildAt(0);
        for (char c : password.toCharArray()) {
            pin.append("" + c);
        }
    }

    /** From the open chat: 红包 in the extend menu, amount, 塞钱进红包, payment password. */
    static SendRedEnvelopeActivity sendEnvelope(ChatActivity chat, String amount, String password) throws Exception {
        chat.findViewById(R.id.btn_more).performClick();
        ChatTest.tap(chat.findViewById(R.id.extend_menu), "[红包]");
        // The request is peeked before Session.next consumes it, because returnResult needs the
        // exact intent the chat started for a result.
        Intent request = shadowOf(chat).peekNextStartedActivityForResult().intent;
        SendRedEnvelopeActivity send = (SendRedEnvelopeActivity) Session.next(chat);
        ((EditText) send.findViewById(R.id.amount_et)).setText(amount);
        // Waiting for the ￥ amount to show confirms the screen accepted the amount before 塞钱进红包 is
        // tapped.
        waitFor(send, "￥" + amount);
        send.findViewById(R.id.do_hand_out_tv).performClick();
        typePin(send, password);
        // The send screen finishes only once payment has gone through, so the result read next is
        // the final one.
        ChatTest.idleUntil(send::isFinishing);
        returnResult(chat, request, send);
        return send;
    }

    /** A (10.00, payment password set) chats with B from his team list and sends B an envelope of 2.50. */
    String[] envelopeFromTeacher(String a, String b) throws Exception {
        String tokenA = Session.register(backend, a, "secret1");
        // B joins through A's referral code, which puts B in A's team list, and B is also the
        // advertiser whose advert A shares.
        String tokenB = ChatTest.member(backend, b, ChatTest.code(backend, tokenA));
        funded(backend, tokenA, tokenB);
        MainActivity main = (MainActivity) Session.next(Session.typeLogin(a, "secret1"));
        main.findViewById(R.id.at_business_team_linear).performClick();
        waitFor(main, b);
        // Row 0 is B, the only member registered with A's code.
        ChatTest.tapRow(main, R.id.at_team_frag_list, 0);
        ChatActivity chat = (ChatActivity) Session.next(main);
        sendEnvelope(chat, "2.50", "123456");
        waitFor(chat, "恭喜发财，大吉大利！");
        // Index 0 is the sender's token and index 1 the receiver's, and the tests rely on this
        // order.
        return new String[] { tokenA, tokenB };
    }

    static void tapMessage(Activity chat, int position) {
        ListView messages = (ListView) chat.findViewById(R.id.message_list);
        // getChildAt counts only visible rows, so the adapter position is shifted by the first
        // visible one; position 0 with first visible 0 gives child 0. A row off screen gives null
        // and the call throws.
        messages.getChildAt(position - messages.getFirstVisiblePosition()).findViewById(R.id.bubble).performClick();
    }

    @Test
    public void envelopeSentInChatTakesTheMoney() throws Exception {
        String[] tokens = envelopeFromTeacher("13811210001", "13811210002");
        waitFor(ChatActivity.instance, "恭喜发财，大吉大利！");
        // 10.00 earned minus the 2.50 envelope leaves 7.50.
        assertEquals("7.50", balance(backend, tokens[0]));
    }

    @Test
    public void memberOpensReceivedEnvelope() throws Exception {
        String[] tokens = envelopeFromTeacher("13811220001", "13811220002");
        // Logs A out and follows the screen the logout starts, so B can log in on a fresh login
        // screen.
        MyApplication.logout2(MainActivity.instance, true);
        Session.next(MainActivity.instance);
        MainActivity main = (MainActivity) Session.next(Session.typeLogin("13811220002", "secret1"));
        main.findViewById(R.id.at_business_team_linear).performClick();
        waitFor(main, "13811220001");
        // Switches to the conversation page, whose preview for the chat reads [传说红包].
        main.findViewById(R.id.af_business_page1_txt).performClick();
        waitFor(main, "[传说红包]");
        ChatTest.tapRow(main, R.id.list, 0);
        ChatActivity chat = (ChatActivity) Session.next(main);
        waitFor(chat, "恭喜发财，大吉大利！");

        // The envelope is the first message in the chat.
        tapMessage(chat, 0);
        GrabRedEnvelopActivity grab = (GrabRedEnvelopActivity) Session.next(chat);
        waitFor(grab, "发来了一个红包");
        grab.findViewById(R.id.grab_btn).performClick();
        GetRedEnvelopeActivity detail = (GetRedEnvelopeActivity) Session.next(grab);
        waitFor(detail, "2.50");
        waitFor(detail, "共1个红包，已领取1个");
        waitFor(chat, "领取了");
        // The whole 2.50 of the one-part envelope is credited to B.
        assertEquals("2.50", balance(backend, tokens[1]));
        detail.findViewById(R.id.all_title_tabar_right_txt).performClick();
        RecordRedEnvelopeActivity records = (RecordRedEnvelopeActivity) Session.next(detail);
        ChatTest.idleUntil(() -> records.getAdapter.getCount() == 1);
        waitFor(records, "收到1个");
        // A single envelope has its ping marker hidden, unlike the 拼手气 row checked in
        // senderSeesDetailAndRecords.
        assertEquals(View.INVISIBLE, records.getAdapter.getView(0, null, null).findViewById(R.id.ping_tv).getVisibility());

        // A second tap on an envelope already opened skips the grab screen and goes straight to
        // the detail.
        tapMessage(chat, 0);
        assertTrue(Session.next(chat) instanceof GetRedEnvelopeActivity);
    }

    @Test
    public void senderSeesDetailAndRecords() throws Exception {
        String[] tokens = envelopeFromTeacher("13811230001", "13811230002");
        Session.post(backend, "api/luckymoney/addLuckmoney", "token", tokens[0], "payment_pwd", StringUtils.md5("123456<SIGN_SALT>"),
                "send_nubmer", "2", "send_money", "1.00", "send_type", "2"); // a 拼手气 envelope beside the single-chat one
        ChatActivity chat = ChatActivity.instance;
        tapMessage(chat, 0);
        GetRedEnvelopeActivity detail = (GetRedEnvelopeActivity) Session.next(chat);
        // The sender's own tap opens the detail directly, with nothing grabbed yet.
        waitFor(detail, "共1个红包，已领取0个");
        detail.findViewById(R.id.all_title_tabar_right_txt).performClick();
        RecordRedEnvelopeActivity records = (RecordRedEnvelopeActivity) Session.next(detail);
        // The records screen opens on the current year.
        waitFor(records, Calendar.getInstance().get(Calendar.YEAR) + "年");
        records.findViewById(R.id.send_ll).performClick();
        // send_ll switches to the sent list, which must hold both envelopes.
        ChatTest.idleUntil(() -> records.sendAdapter.getCount() == 2);
        waitFor(records, "发出2个");
        // 2.50 + 1.00 gives the ￥3.50 sent in total.
        waitFor(records, "￥3.50");
        // The newer 拼手气 envelope comes first at index 0, and the chat envelope follows at 1.
        View lucky = records.sendAdapter.getView(0, null, null), single = records.sendAdapter.getView(1, null, null);
        assertEquals("1.00元", ((android.widget.TextView) lucky.findViewById(R.id.money_tv)).getText().toString());
        assertEquals(View.VISIBLE, lucky.findViewById(R.id.ping_tv).getVisibility());
        assertEquals(View.INVISIBLE, single.findViewById(R.id.ping_tv).getVisibility());

        records.findViewById(R.id.year_ll).performClick();
        ListView years = (ListView) records.popupWindow.getContentView().findViewById(R.id.year_list);
        // The year list starts at 2015, and picking it shows a year with nothing sent.
        assertEquals("2015", years.getAdapter().getItem(0));
        years.performItemClick(null, 0, 0);
        waitFor(records, "2015年");
        waitFor(records, "发出0个");
        assertEquals(0, records.sendAdapter.getCount());
    }

    @Test
    public void sendRefusesNoAmountAndWrongPassword() throws Exception {
        String[] tokens = envelopeFromTeacher("13811240001", "13811240002");
        ChatActivity chat = ChatActivity.instance;
        chat.findViewById(R.id.btn_more).performClick();
        ChatTest.tap(chat.findViewById(R.id.extend_menu), "[红包]");
        SendRedEnvelopeActivity send = (SendRedEnvelopeActivity) Session.next(chat);
        send.findViewById(R.id.do_hand_out_tv).performClick();
        // An empty amount is refused by a toast before any password popup opens.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        ((EditText) send.findViewById(R.id.amount_et)).setText("1.00");
        send.findViewById(R.id.do_hand_out_tv).performClick();
        typePin(send, "654321");
        // A wrong password brings up a dialog instead of finishing the screen.
        ChatTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ChatTest.tapInDialog("重新输入");
        assertFalse(send.isFinishing());
        // No money moved: the balance is still the 7.50 left after the first envelope.
        assertEquals("7.50", balance(backend, tokens[0]));
    }
}
