/*
 * Robolectric tests of the money screens, run against the server that ServerRule holds. Each test
 * first builds its state directly over the server's HTTP API: income from shared adverts, the
 * payment password, a bank card or a WeChat account. It then logs in through the login screen,
 * moves between screens by clicking views, and waits on the looper with ServerRule.idleUntil or
 * quiet for each answer. At the end it checks toasts, texts and dialogs, and also the server's own
 * records through post. The token field, set by member, must exist before post, setPin or balance
 * run. The main field, set by login, is read after a withdrawal.
 */
package com.fenrozo.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Income, withdrawals, bank cards, WeChat accounts and the payment password, from the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * PIN has six digits to fill the six cells of the password grid. The last four digits of CARD,
     * 7890, come back in the bank label "中国工商银行(7890)".
     */
    static final String PWD = "secret1", PIN = "135790", CARD = "6222021234567890";
    /** A new number for every test: the app's local cache (a static database helper) outlives a test. */
    static int members;
    /**
     * JUnit builds a new instance for each test, so the counter moves up once per test. The first
     * test gets "137" plus the zero-padded 8 digits, "13700000001", the next "13700000002".
     */
    final String PHONE = String.format("137%08d", ++members);

    /**
     * The rule's server answers every request the app and the helpers below send, and it keeps the
     * SMS codes it sent.
     */
    @Rule
    public ServerRule backend = new ServerRule();
    /**
     * Set by member and put first in every request that post sends. It stays null until member
     * runs.
     */
    String token;
    /**
     * Set by login. withdrawToBankCard reads the centre page's money text from it after the
     * withdrawal screen closes.
     */
    MainActivity main;

    @After
    public void signOutOfWeChat() {
        // System properties live for the whole JVM. Without this, the WeChat settings of
        // addWeChatAccountBySigningInWithWeChat would still be set in the tests after it.
        System.clearProperty("stub.wechat.installed");
        System.clearProperty("stub.wechat.account");
    }

    // ---------------------------------------------------------------- setup through the backend

    /** Registers PHONE and gives it income: another member releases adverts paying 5.00 a share, PHONE shares each. */
    private void member(int shares) throws Exception {
        token = Session.register(backend, PHONE, PWD);
        // The advertiser has the same fixed number in every test. Only PHONE changes between
        // tests.
        String owner = Session.register(backend, "13900000009", "secret9");
        // Each round releases one advert and lets PHONE share it once. member(2) therefore gives 2
        // × 5.00 = 10.00, the balance the tests expect.
        for (int i = 0; i < shares; i++) {
            // The index goes into desc so that each advert in the loop differs from the others.
            String ad = Session.field(Session.post(backend, "api/ad/releaseAd", "token", owner, "contact", "店主",
                    "tellphone", "13900000009", "desc", "开业大酬宾" + i, "budget", "500", "email", ""), "ad_id");
            Session.post(backend, "api/ad/adShareStatistics", "token", token, "ad_id", ad);
        }
    }

    /**
     * keysAndValues alternate key, value. post("p", "page", "1") sends ["token", token, "page",
     * "1"].
     */
    private String post(String path, String... keysAndValues) throws Exception {
        String[] all = new String[keysAndValues.length + 2];
        all[0] = "token";
        all[1] = token;
        System.arraycopy(keysAndValues, 0, all, 2, keysAndValues.length);
        return Session.post(backend, path, all);
    }

    private void setPin() throws Exception {
        // The password is stored as the MD5 of PIN followed by the fixed suffix.
        // checkPaymentPassword and takeCash below are sent the same hash.
        post("api/user/setPaymentPassword", "payment_pwd", StringUtils.md5(PIN + "<SIGN_SALT>"));
    }

    private String balance() throws Exception {
        // The balance is read as user_money from page 1 of the income answer, as a string such as
        // "4.00".
        return Session.field(post("api/cash/checkIncome", "page", "1"), "user_money");
    }

    // ---------------------------------------------------------------- driving the screens

    private MainActivity login() throws Exception {
        // Types PHONE and PWD on the login screen and keeps the screen that opens next as main.
        return main = (MainActivity) Session.next(Session.typeLogin(PHONE, PWD));
    }

    /** Taps a view of the main screen (a left-menu row...) and returns the screen it opens. */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return Session.next(from);
    }

    /** 个人中心 tab → its 提现 button → the withdrawal-method list (SecondLevelActivity type 2). */
    private static Activity moneyType(MainActivity main) throws Exception {
        // The tab's fragment builds its views later than the click. That is why the 提现 button is
        // looked up only after idleUntil finds it, waiting at most 5000 ms.
        main.findViewById(R.id.at_business_mycenter_linear).performClick();
        ServerRule.idleUntil(() -> main.findViewById(R.id.af_mycenter_frag_getmoney_txt) != null, 5000);
        Activity types = open(main, R.id.af_mycenter_frag_getmoney_txt);
        // Lets the method list finish loading before a caller picks a row from it.
        quiet();
        return types;
    }

    /** Taps row position of a list and returns the screen it opens. */
    private static Activity pick(Activity from, int listId, int position) throws Exception {
        ListView list = from.findViewById(listId);
        // The row view comes from the adapter, so the list's item-click listener gets a real row.
        // The position is also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return Session.next(from);
    }

    /** Runs the looper until no loading dialog is up (every request the screen made has its answer). */
    private static void quiet() {
        // Waits at most 10000 ms. A screen that shows no LoadingDialog passes at once.
        ServerRule.idleUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()), 10000);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types a 6-digit PIN into a GridPasswordView key by key (its first cell takes the input). */
    private static void typePin(View grid, String pin) {
        // The grid's first child is the EditText that takes the input.
        EditText input = (EditText) ((android.view.ViewGroup) grid).getChildAt(0);
        for (char c : pin.toCharArray()) {
            // Appends one digit at a time, so the grid reacts to each key as if it were typed. The
            // sixth digit completes the PIN.
            input.append(String.valueOf(c));
        }
    }

    private static void toast(String expected) {
        // Polls until the latest toast equals expected, for at most 10000 ms. A toast that came
        // before the same text would pass at once.
        ServerRule.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    private static String texts(Activity a) {
        // Gathers every text under the screen's decor view into one string, so a test can check it
        // with contains.
        return AppStart.texts(a.getWindow().getDecorView()).toString();
    }

    // ---------------------------------------------------------------- income

    @Test
    public void incomeSummaryShowsBalanceFromShares() throws Exception {
        // Two shares at 5.00 give 10.00. Because all the income was earned today, the total and
        // today's figures match the available amount.
        member(2);
        Activity income = open(login(), R.id.af_frag_left_income_frame);
        ServerRule.idleUntil(() -> text(income, R.id.at_income_have_income_txt).equals("10.00"), 10000);
        assertEquals("10.00", text(income, R.id.at_income_all_income_txt));
        assertEquals("10.00", text(income, R.id.at_income_today_income_txt));
        assertTrue(text(income, R.id.at_income_date_txt).endsWith("收入(元)"));
        // The income page's withdraw text opens the same withdrawal-method list as the centre tab.
        Activity types = open(income, R.id.at_income_getmonet_income_txt);
        assertEquals("提现方式", text(types, R.id.all_title_tabar_title_txt));
    }

    // ---------------------------------------------------------------- payment password

    @Test
    public void bankTransferWithoutPinSetsPinBySmsThenOpensWithdrawal() throws Exception {
        // This member has income but no payment password. Row 1 (bank transfer) therefore opens
        // the SMS-code screen instead of the withdrawal screen.
        member(1);
        Activity types = moneyType(login());
        Activity getCode = pick(types, R.id.lv_moneytype, 1);
        getCode.findViewById(R.id.at_req_getcode_txt).performClick();
        toast("短信发送成功!");
        // The code is read from what the server recorded for PHONE, so the test never needs a real
        // SMS.
        type(getCode, R.id.at_reg_code_edt, backend.server.lastSmsCode(PHONE));
        Activity setPin = open(getCode, R.id.at_req_commit_txt);
        View grid = setPin.findViewById(R.id.gv);
        typePin(grid, PIN);
        // After the first six digits the screen asks for them again; nothing is saved yet.
        assertEquals("请再输入一次", text(setPin, R.id.set_title_tv));
        // Advances the clock 300 ms, so delayed work after the first entry runs before the second
        // entry starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        typePin(grid, PIN);
        // A matching second entry saves the PIN. The next screen is the withdrawal screen, which
        // the intent extra GET_MONEY_TYPE shows.
        Activity withdraw = Session.next(setPin);
        assertEquals("设置提现密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SecondLevelActivity.GET_MONEY_TYPE, withdraw.getIntent().getIntExtra(SecondLevelActivity.EXTRA_FRAGMENT_TYPE, 0));
        // The server confirms the stored PIN using the same salted hash.
        assertTrue(post("api/user/checkPaymentPassword", "payment_pwd", StringUtils.md5(PIN + "<SIGN_SALT>")).contains("\"result\":true"));
    }

    @Test
    public void setPinRefusesWrongSmsCodeAndMismatchedRepeat() throws Exception {
        // member(0) registers without income; this flow does not need any.
        member(0);
        Activity getCode = pick(moneyType(login()), R.id.lv_moneytype, 1);
        getCode.findViewById(R.id.at_req_getcode_txt).performClick();
        toast("短信发送成功!");
        // The code chosen always differs from the real one: if the server sent "000000", the test
        // types "111111".
        type(getCode, R.id.at_reg_code_edt, "000000".equals(backend.server.lastSmsCode(PHONE)) ? "111111" : "000000");
        getCode.findViewById(R.id.at_req_commit_txt).performClick();
        toast("验证码错误");
        // A 5-digit code is refused on the screen before any request, so the toast can be read at
        // once without waiting.
        type(getCode, R.id.at_reg_code_edt, "12345");
        getCode.findViewById(R.id.at_req_commit_txt).performClick();
        assertEquals("请输入6位验证码！", ShadowToast.getTextOfLatestToast());

        type(getCode, R.id.at_reg_code_edt, backend.server.lastSmsCode(PHONE));
        Activity setPin = open(getCode, R.id.at_req_commit_txt);
        typePin(setPin.findViewById(R.id.gv), PIN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The second entry differs from PIN. The screen refuses it and goes back to the first
        // prompt.
        typePin(setPin.findViewById(R.id.gv), "246800");
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("请设置传说提现密码 用于提现", text(setPin, R.id.set_title_tv));
        // An empty password draws "set a password first", which shows that nothing was saved.
        assertTrue(post("api/user/checkPaymentPassword", "payment_pwd", "").contains("请先设置支付密码"));
    }

    // ---------------------------------------------------------------- withdrawal to a bank card

    /** PHONE with 10.00, a payment password and a card; logged in; on the bank withdrawal screen with the card chosen. */
    private Activity bankWithdrawal() throws Exception {
        // Gives the member 10.00, a PIN and a bank_id 1 card through the API before the screens
        // load them.
        member(2);
        setPin();
        post("api/cash/addCard", "bank_id", "1", "bank_no", CARD, "owner_name", "张三");
        Activity withdraw = pick(moneyType(login()), R.id.lv_moneytype, 1);
        quiet();
        // The label joins the bank name with the last four digits of CARD.
        assertEquals("中国工商银行(7890)", text(withdraw, R.id.at_getmoney_choose_bank_txt));
        return withdraw;
    }

    /** Types the amount, taps 提现 and enters the PIN in the password popup. */
    private static void withdraw(Activity screen, String amount, String pin) {
        // Typing first matters: the popup echoes this amount, and the assert below checks that
        // echo.
        type(screen, R.id.at_getmoney_get_money_edt, amount);
        screen.findViewById(R.id.at_getmoney_commit_txt).performClick();
        // popupWindow is a field of SecondLevelActivity that the 提现 tap fills.
        View popup = ((SecondLevelActivity) screen).popupWindow.getContentView();
        assertEquals(amount, ((TextView) popup.findViewById(R.id.money_tv)).getText().toString());
        typePin(popup.findViewById(R.id.gv), pin);
        // Waits until the withdrawal request has its answer before the caller reads the toast.
        quiet();
    }

    @Test
    public void withdrawToBankCard() throws Exception {
        Activity screen = bankWithdrawal();
        // 10.00 − 6 leaves 4.00, which is checked both on the server and on the centre page.
        withdraw(screen, "6", PIN);
        assertEquals("提交成功，等待工作人员审核", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("4.00", balance());
        // Lets the closing withdrawal screen and main's refresh run before the centre page's money
        // text is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ServerRule.idleUntil(() -> text(main, R.id.af_mycenter_frag_money_txt).equals("4.00"), 10000);
        String records = post("api/cash/getWithdrawalList", "page", "1");
        // The record holds the full card number and the amount as "6.00".
        assertTrue(records, records.contains("\"bank_no\":\"" + CARD + "\"") && records.contains("\"money\":\"6.00\""));
    }

    @Test
    public void wrongPinOffersRetryOrForgotPassword() throws Exception {
        Activity screen = bankWithdrawal();
        // "000000" is not PIN, so the server refuses it and a sheet offers retry or a forgotten
        // password.
        withdraw(screen, "6", "000000");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(sheet.getWindow().getDecorView()).contains("您输入的密码有误！"));
        // Clicking 重新输入 shows the password popup again on the same screen.
        clickText(sheet.getWindow().getDecorView(), "重新输入");
        assertTrue(((SecondLevelActivity) screen).popupWindow.isShowing());
        // A second wrong PIN brings up a new sheet, which is fetched again below.
        typePin(((SecondLevelActivity) screen).popupWindow.getContentView().findViewById(R.id.gv), "000001");
        quiet();
        sheet = ShadowDialog.getLatestDialog();
        clickText(sheet.getWindow().getDecorView(), "忘记密码？");
        assertFalse(sheet.isShowing());
        // 忘记密码？ closes the sheet and starts GetCodeActivity, the SMS-code screen used to set a
        // PIN.
        assertEquals(GetCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Neither refusal moved any money.
        assertEquals("10.00", balance());
    }

    @Test
    public void bankWithdrawalWithoutCardOpensTheCardList() throws Exception {
        member(1);
        setPin();
        Activity screen = pick(moneyType(login()), R.id.lv_moneytype, 1);
        // With no card bound, the withdrawal screen itself starts the card list, with
        // BANK_CARD_TYPE in the intent.
        Activity cards = Session.next(screen);
        assertEquals(SecondLevelActivity.BANK_CARD_TYPE, cards.getIntent().getIntExtra(SecondLevelActivity.EXTRA_FRAGMENT_TYPE, 0));
        // Back on the withdrawal screen, submitting without a card is refused before any PIN popup
        // appears.
        type(screen, R.id.at_getmoney_get_money_edt, "5");
        screen.findViewById(R.id.at_getmoney_commit_txt).performClick();
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalChecksAmountAgainstBalance() throws Exception {
        Activity screen = bankWithdrawal();
        // An empty amount is refused on the screen.
        screen.findViewById(R.id.at_getmoney_commit_txt).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 10.01 is one cent over the 10.00 balance, so the screen refuses it.
        type(screen, R.id.at_getmoney_get_money_edt, "10.01");
        screen.findViewById(R.id.at_getmoney_commit_txt).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // The popup field stays null, so neither refusal got as far as building the password
        // popup.
        assertNull(((SecondLevelActivity) screen).popupWindow);
    }

    // ---------------------------------------------------------------- income and withdrawal records

    @Test
    public void incomeDetailListsSharesAndLoadsMoreOnPullUp() throws Exception {
        // Eleven shares give eleven income rows. Page 1 shows 10, and the pull-up loads the 11th.
        member(11);
        Activity income = open(login(), R.id.af_frag_left_income_frame);
        quiet();
        Activity detail = open(income, R.id.at_income_detail_income_txt);
        ListView list = detail.findViewById(R.id.at_income_detail_list);
        // Lets the detail screen's delayed start run before the row count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ServerRule.idleUntil(() -> list.getAdapter().getCount() == 10, 10000);
        assertEquals("收入明细", text(detail, R.id.all_title_tabar_title_txt));
        assertTrue(texts(detail).contains("+5.00"));
        pullUp(detail.findViewById(R.id.at_income_detail_list_pull), list);
        ServerRule.idleUntil(() -> list.getAdapter().getCount() == 11, 10000);
    }

    @Test
    public void withdrawalRecordsOpenFromTheMethodListTitle() throws Exception {
        member(2);
        setPin();
        post("api/cash/addCard", "bank_id", "1", "bank_no", CARD, "owner_name", "张三");
        // A withdrawal of 3 made directly through the API, so the records screen has one entry to
        // show.
        post("api/cash/takeCash", "bank_id", "1", "money", "3", "payment_pwd", StringUtils.md5(PIN + "<SIGN_SALT>"), "type", "1");
        // The right-hand title text of the method list opens the withdrawal records.
        Activity records = open(moneyType(login()), R.id.all_title_tabar_title_right_txt);
        ExpandableListView list = records.findViewById(R.id.at_draw_detail_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // One record is expected to give exactly one group.
        ServerRule.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1, 10000);
        assertEquals("提现记录", text(records, R.id.all_title_tabar_title_txt));
        // Runs the remaining looper work so the record rows are laid out before their texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(records), AppStart.texts(records.getWindow().getDecorView()).containsAll(java.util.List.of("银行卡提现", "处理中", "3.00")));
    }

    // ---------------------------------------------------------------- bank cards

    private Activity cardList() throws Exception {
        // A local variable: the main field is not set on this path.
        MainActivity main = login();
        quiet();
        // The left menu's bank-card entry opens the card list; quiet waits for its request.
        Activity cards = open(main, R.id.af_frag_left_bankcard_frame);
        quiet();
        return cards;
    }

    @Test
    public void bankCardListShowsCardAndDeletesItAfterConfirm() throws Exception {
        member(0);
        post("api/cash/addCard", "bank_id", "1", "bank_no", CARD, "owner_name", "张三");
        Activity cards = cardList();
        assertTrue(texts(cards).contains(CARD));
        // The delete control of the card row asks for confirmation before deleting.
        cards.findViewById(R.id.ai_bank_have_card_delet_txt).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(confirm.getWindow().getDecorView()).contains("是否删除当前银行卡?"));
        confirm.findViewById(R.id.at_dialog_ok_txt).performClick();
        toast("银行卡删除成功……");
        quiet();
        // Both the screen and the server no longer have the card.
        assertFalse(texts(cards).contains(CARD));
        assertFalse(post("api/cash/getCardList").contains(CARD));
    }

    /** Opens the bank popup of the add-card screen and picks row position. */
    private static void chooseBank(Activity add, int position) {
        // The bank list is shown in a PopupWindow, which is fetched as the application's latest
        // popup.
        add.findViewById(R.id.at_add_bank_choose_txt).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView banks = popup.getContentView().findViewById(R.id.tab_project_count_list);
        // Passes no view: the item-click listener gets only the position.
        banks.performItemClick(null, position, position);
    }

    @Test
    public void addBankCardOpensByItselfWhenThereIsNone() throws Exception {
        member(0);
        // With no card, the card list opens the add screen by itself, so the next screen comes
        // from the card list.
        Activity add = Session.next(cardList());
        quiet();
        // Row 1 of the bank popup is 中国建设银行, as the assert below checks.
        chooseBank(add, 1);
        assertEquals("中国建设银行", text(add, R.id.at_add_bank_choose_txt));
        type(add, R.id.at_add_bank_name_edt, "张三");
        type(add, R.id.at_add_bank_no_edt, CARD);
        add.findViewById(R.id.at_add_bank_commit_txt).performClick();
        quiet();
        assertEquals("添加银行卡成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        String cards = post("api/cash/getCardList");
        assertTrue(cards, cards.contains("中国建设银行") && cards.contains(CARD) && cards.contains("张三"));
    }

    @Test
    public void addBankCardRefusals() throws Exception {
        member(0);
        post("api/cash/addCard", "bank_id", "1", "bank_no", CARD, "owner_name", "张三");
        Activity add = open(cardList(), R.id.at_bank_card_add_card_linear);
        quiet();
        // The bank is checked first, before the name and the number.
        add.findViewById(R.id.at_add_bank_commit_txt).performClick();
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        chooseBank(add, 0);
        type(add, R.id.at_add_bank_name_edt, "张三");
        // An 8-digit number is refused on the screen as a wrong card number.
        type(add, R.id.at_add_bank_no_edt, "62220212");
        add.findViewById(R.id.at_add_bank_commit_txt).performClick();
        assertEquals("请输入正确卡号", ShadowToast.getTextOfLatestToast());
        // A number of full length passes the screen's check. The server then refuses it, because
        // this member already has a card for that bank.
        type(add, R.id.at_add_bank_no_edt, "6222020000000001");
        add.findViewById(R.id.at_add_bank_commit_txt).performClick();
        quiet();
        assertEquals("该银行已绑定银行卡", ShadowToast.getTextOfLatestToast());
        // After a refusal the screen stays open for another try.
        assertFalse(add.isFinishing());
    }

    @Test
    public void editBankCardChangesItsNumber() throws Exception {
        member(0);
        post("api/cash/addCard", "bank_id", "1", "bank_no", CARD, "owner_name", "张三");
        // Tapping the card row opens the same form in edit mode, filled with the card's data.
        Activity edit = open(cardList(), R.id.ai_bank_have_card_item_linear);
        assertEquals("修改银行卡", text(edit, R.id.all_title_tabar_title_txt));
        assertEquals("中国工商银行", text(edit, R.id.at_add_bank_choose_txt));
        // In edit mode the bank cannot be changed; only the number and the name can.
        assertFalse(edit.findViewById(R.id.at_add_bank_choose_txt).isEnabled());
        assertEquals(CARD, text(edit, R.id.at_add_bank_no_edt));
        type(edit, R.id.at_add_bank_no_edt, "6222029876543210");
        edit.findViewById(R.id.at_add_bank_commit_txt).performClick();
        quiet();
        assertEquals("修改银行卡成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        String cards = post("api/cash/getCardList");
        // The owner name is kept while the number changes.
        assertTrue(cards, cards.contains("6222029876543210") && cards.contains("\"owner_name\":\"张三\""));
    }

    // ---------------------------------------------------------------- WeChat accounts

    @Test
    public void addWeChatAccountBySigningInWithWeChat() throws Exception {
        member(0);
        // The two properties are removed again in signOutOfWeChat. With them set, picking the
        // WeChat method ends with the account 小明 added, as checked below.
        System.setProperty("stub.wechat.installed", "true");
        System.setProperty("stub.wechat.account", "openid=o1&unionid=u1&nickname=小明&sex=1&city=西安");
        Activity accounts = pick(moneyType(login()), R.id.lv_moneytype, 0);
        ListView list = accounts.findViewById(R.id.lv_weixin);
        // Two rows: the account at position 0 and, at position 1, the row that starts WeChat
        // sign-in (see the next test).
        ServerRule.idleUntil(() -> list.getAdapter().getCount() == 2, 10000);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("小明", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(post("api/cash/getWxAccount").contains("\"nick_name\":\"小明\""));
    }

    @Test
    public void deleteWeChatAccountAfterConfirm() throws Exception {
        member(0);
        post("api/cash/addWxAccount", "openid", "o1", "nick_name", "小明");
        Activity accounts = pick(moneyType(login()), R.id.lv_moneytype, 0);
        ListView list = accounts.findViewById(R.id.lv_weixin);
        ServerRule.idleUntil(() -> list.getAdapter().getCount() == 2, 10000);
        // The properties are not set here, so tapping the sign-in row only shows the
        // install-WeChat toast.
        list.performItemClick(null, 1, 1);
        assertEquals("请安装微信重试", ShadowToast.getTextOfLatestToast());
        // The delete icon is reached through a row view that the adapter builds.
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(confirm.getWindow().getDecorView()).contains("是否删除当前微信号?"));
        confirm.findViewById(R.id.at_dialog_ok_txt).performClick();
        toast("微信账号删除成功");
        // Only the sign-in row is left.
        ServerRule.idleUntil(() -> list.getAdapter().getCount() == 1, 10000);
        assertFalse(post("api/cash/getWxAccount").contains("小明"));
    }

    @Test
    public void withdrawToWeChatAccount() throws Exception {
        member(2);
        setPin();
        post("api/cash/addWxAccount", "openid", "o1", "nick_name", "小明");
        Activity accounts = pick(moneyType(login()), R.id.lv_moneytype, 0);
        ListView list = accounts.findViewById(R.id.lv_weixin);
        ServerRule.idleUntil(() -> list.getAdapter().getCount() == 2, 10000);
        // Tapping the account row opens the withdrawal screen for that WeChat account.
        Activity screen = pick(accounts, R.id.lv_weixin, 0);
        withdraw(screen, "5", PIN);
        assertEquals("提交成功，等待工作人员审核", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // 10.00 − 5 leaves 5.00.
        assertEquals("5.00", balance());
        String records = post("api/cash/getWithdrawalList", "page", "1");
        // The WeChat withdrawal is recorded with type "3" and the account's nickname.
        assertTrue(records, records.contains("\"nick_name\":\"小明\"") && records.contains("\"type\":\"3\""));
    }

    /** Scrolls the list to its end and drags a finger up over it, as to load more. */
    private static void pullUp(View pull, ListView list) {
        // Selecting the last row puts the list at its end, which loading more needs.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The gesture starts at the centre of the pull view.
        float x = pull.getWidth() / 2f, y = pull.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves, 30 px up and 10 ms apart, end 600 px above the start. The up event is sent
        // at the same point at 300 ms.
        for (int i = 1; i <= 20; i++) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    /** Clicks the view under root that shows text. */
    private static void clickText(View root, String text) {
        // Clicks every TextView whose whole text equals text, and searches all children even after
        // a match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
