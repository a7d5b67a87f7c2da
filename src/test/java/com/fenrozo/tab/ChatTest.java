/*
 * UI tests that drive the app's chat and group screens under Robolectric against the backend held
 * by the ServerRule, checking each outcome on screen and on the chat server through the chat SDK's
 * managers. A test first sets up accounts with Session helpers (register, referral code, typed
 * login), then clicks views and waits for texts to appear. All waiting goes through idleUntil,
 * which polls a condition while moving the main looper's clock, so waitFor, openGroup and
 * chatLogin build on it. groupOfMember stores the group id and both chat accounts in instance
 * fields that the member tests read afterwards, so it must run before them.
 */
package com.fenrozo.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.easeui.ui.ChatActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * A fresh backend per test; the static helpers take it as a parameter because they cannot
     * reach this instance field.
     */
    @Rule
    public ServerRule backend = new ServerRule();




    /** Registers phone as a member of the team of the member holding referral code (setup, like a phone that registered before). */
    static String member(ServerRule backend, String phone, String code) throws Exception {
        // Every account uses the password "secret1" so a later Session.typeLogin can log the same
        // phone in; the returned value is used as that member's token by code and hx.
        return Session.register(backend, phone, "secret1", code);
    }

    static String code(ServerRule backend, String token) throws Exception {
        // The recommended_encode field of the share-info reply is the referral code that member
        // passes to Session.register.
        return Session.field(Session.post(backend, "api/user/myShareInfo", "token", token), "recommended_encode");
    }

    static boolean shows(Activity a, String text) {
        // The texts list is turned into one string and searched for a substring, so a text also
        // matches inside a longer one, or across two neighbouring texts joined by ", ".
        return AppStart.texts(a.getWindow().getDecorView()).toString().contains(text);
    }

    /** Like ServerRule.idleUntil, but the main looper's clock moves on too, so delayed posts run. */
    static void idleUntil(BooleanSupplier condition) {
        // Wall-clock deadline of 10 seconds, counted from the first call, not in looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            // Each round moves the looper clock 50 ms and runs what falls due, then sleeps 20 ms
            // so background threads can deliver replies; a post delayed by 2 s runs after about 40
            // rounds.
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
            // The timeout message is replaced by the texts the screen shows at that moment, to
            // tell what appeared instead.
            throw new AssertionError("no \"" + text + "\" in " + AppStart.texts(a.getWindow().getDecorView()));
        }
    }

    /** Taps row position of the list with the given id. */
    static void tapRow(Activity a, int listId, int position) {
        ListView list = (ListView) a.findViewById(listId);
        // getChildAt counts only the rows on screen, so the adapter position is shifted by the
        // first visible one: position 5 with first visible 3 clicks child 2. A row scrolled off
        // screen gives a null view.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getAdapter().getItemId(position));
    }

    static ChatActivity send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        // The text must be in the field before the click, because sending reads it.
        chat.findViewById(R.id.btn_send).performClick();
        return chat;
    }

    /** A and his team members; A logged in with the members tab on friends, showing them. */
    static MainActivity teamOf(ServerRule backend, String a, String... members) throws Exception {
        // Registers A and reads his referral code, so every member below joins A's team.
        String code = code(backend, Session.register(backend, a, "secret1"));
        for (String m : members) {
            member(backend, m, code);
        }
        // Logs A in through the login screen; Session.next yields the activity the login started.
        MainActivity main = (MainActivity) Session.next(Session.typeLogin(a, "secret1"));
        // Opens the members tab, which loads the team from the backend.
        main.findViewById(R.id.at_business_team_linear).performClick();
        // Waits only for the last member, on the reading that the list is filled at once.
        waitFor(main, members[members.length - 1]);
        return main;
    }

    /** Taps the view showing text in the dialog shown last (an action sheet's button). */
    static void tapInDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the shown view with that text under root (buttons with no id); the click lands on the first clickable one holding it. */
    static void tap(View root, String text) {
        // Session.find returns null when no shown view holds the text, which fails the assertion
        // below.
        View found = Session.find(root, text);
        assertTrue("no " + text + " shown", found != null);
        // Text often sits in a plain TextView inside a clickable layout, so the walk climbs until
        // a clickable ancestor; with none it stops at the root and clicks that.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }


    /** The group as the chat server holds it, null once it is gone. */
    static EMGroup serverGroup(String groupId) {
        try {
            // Any failure, not only a dissolved group, reads as null.
            return EMGroupManager.getInstance().getGroupFromServer(groupId);
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens the group chat named name from the groups page (the members tab must be open). */
    static ChatActivity openGroup(MainActivity main, int list, String name) throws Exception {
        // Switches to the groups page; the group sought must be the first row, since row 0 is
        // tapped.
        main.findViewById(R.id.af_business_page3_txt).performClick();
        waitFor(main, name);
        tapRow(main, list, 0);
        return (ChatActivity) Session.next(main);
    }

    /** The member's chat account {hx_id, hx_pwd} as the backend gives it to the app. */
    static String[] hx(ServerRule backend, String token) throws Exception {
        String reply = Session.post(backend, "api/hx/getHxAccount", "token", token);
        // Both fields come from the same reply, as {hx_id, hx_pwd}.
        return new String[] { Session.field(reply, "hx_id"), Session.field(reply, "hx_pwd") };
    }

    /** Setup: logs the chat stand-in in as another member (his phone), as the app would. */
    static void chatLogin(String[] account) {
        // A one-element array, since the callback may only capture effectively final locals but
        // must report success.
        boolean[] done = new boolean[1];
        EMChatManager.getInstance().login(account[0], account[1], new EMCallBack() {
            public void onSuccess() {
                done[0] = true;
            }

            public void onError(int code, String message) {
                // A failed login throws with the server's message instead of leaving done false.
                throw new AssertionError(message);
            }

            public void onProgress(int progress, String status) {
            }
        });
        // Waits until onSuccess has set the flag.
        idleUntil(() -> done[0]);
    }

    /**
     * Set by groupOfMember and read later by memberLeavesGroup and pullReloadsGroups.
     */
    String groupId;
    String[] accountA, accountB;

    /**
     * Setup: B of A's team made the group name with A on his phone (groupId, their chat accounts).
     * Then A logs in and opens the groups page.
     */
    MainActivity groupOfMember(String a, String b, String name) throws Exception {
        String tokenA = Session.register(backend, a, "secret1");
        accountA = hx(backend, tokenA);
        // B registers under A's code and both chat accounts are fetched before any login.
        accountB = hx(backend, member(backend, b, code(backend, tokenA)));
        chatLogin(accountB);
        // The SDK is logged in as B here, so B owns the group and A is its only invited member.
        groupId = EMGroupManager.getInstance().createPrivateGroup(name, name, new String[] { accountA[0] }, true, 300).getGroupId();
        // Logs B out so the app's own login of A starts a chat session as A.
        EMChatManager.getInstance().logout(false, null);
        MainActivity main = (MainActivity) Session.next(Session.typeLogin(a, "secret1"));
        main.findViewById(R.id.at_business_team_linear).performClick();
        // B must show on the team tab before the groups page is opened.
        waitFor(main, b);
        main.findViewById(R.id.af_business_page3_txt).performClick();
        waitFor(main, "我加入的群");
        return main;
    }

    @Test
    public void messageToTeamMemberReachesHisChatList() throws Exception {
        String tokenA = Session.register(backend, "13811110001", "secret1");
        member(backend, "13811110002", code(backend, tokenA));
        MainActivity main = (MainActivity) Session.next(Session.typeLogin("13811110001", "secret1"));
        main.findViewById(R.id.at_business_team_linear).performClick();
        waitFor(main, "13811110002");
        // Row 0 is the only member, 13811110002.
        tapRow(main, R.id.at_team_frag_list, 0);
        ChatActivity chat = send((ChatActivity) Session.next(main), "今晚开会");
        waitFor(chat, "今晚开会");
        chat.findViewById(R.id.iv_userhead).performClick(); // his own avatar opens his profile
        // Tapping the sender's own avatar opens a profile whose hx_id extra is the logged-in chat
        // account.
        assertEquals(MyApplication.hxAccountInfo.hx_id, Session.next(chat).getIntent().getStringExtra("hx_id"));

        // Logs A out; the next screen must be the login screen before B logs in.
        MyApplication.logout2(main, true);
        assertTrue(Session.next(main) instanceof LoginActivity);
        MainActivity other = (MainActivity) Session.next(Session.typeLogin("13811110002", "secret1"));
        other.findViewById(R.id.at_business_team_linear).performClick();
        waitFor(other, "13811110001");
        // The first page lists conversations, so A's message must show there for B.
        other.findViewById(R.id.af_business_page1_txt).performClick();
        waitFor(other, "今晚开会");
        tapRow(other, R.id.list, 0);
        Activity reply = Session.next(other);
        waitFor(reply, "今晚开会");
    }

    @Test
    public void groupCreatedAfterARefusedTryHoldsOnlyTheMembersPickedNow() throws Exception {
        MainActivity main = teamOf(backend, "13811120011", "13811120012", "13811120013");
        main.findViewById(R.id.af_business_page3_txt).performClick();
        waitFor(main, "你还未创建或加入任何群");
        main.findViewById(R.id.at_create_group_ll).performClick();
        CreateGroupActivity create = (CreateGroupActivity) Session.next(main);
        waitFor(create, "13811120013");
        ((EditText) create.findViewById(R.id.at_create_group_name_et)).setText("周末跑团");
        // First pick: row 0.
        tapRow(create, R.id.at_create_group_lv, 0);
        // Dropping the chat login makes the create step fail with the poor-network toast.
        EMChatManager.getInstance().logout(false, null); // setup: the chat connection has dropped
        create.findViewById(R.id.at_create_finish_txt).performClick();
        assertEquals("网络环境较差,请稍后重试！", ShadowToast.getTextOfLatestToast());
        // Waits until the SDK logs back in before the second try.
        idleUntil(() -> EMChat.getInstance().isLoggedIn());
        // Tapping row 0 again clears it and row 1 is picked instead, so the group holds the owner
        // and one member: 2 in all.
        tapRow(create, R.id.at_create_group_lv, 0);
        tapRow(create, R.id.at_create_group_lv, 1);
        create.findViewById(R.id.at_create_finish_txt).performClick();
        idleUntil(create::isFinishing);
        waitFor(main, "周末跑团");
        tapRow(main, R.id.at_group_frag_create_list, 0);
        // A group chat's chat user id is the group id, which is how the server group is looked up.
        assertEquals(2, serverGroup(((ChatActivity) Session.next(main)).getChatUserId()).getMembers().size());
    }

    @Test
    public void createdGroupOpensItsChat() throws Exception {
        MainActivity main = teamOf(backend, "13811120001", "13811120002");
        main.findViewById(R.id.af_business_page3_txt).performClick();
        waitFor(main, "你还未创建或加入任何群");
        main.findViewById(R.id.at_create_group_ll).performClick();
        CreateGroupActivity create = (CreateGroupActivity) Session.next(main);
        waitFor(create, "13811120002");
        ((EditText) create.findViewById(R.id.at_create_group_name_et)).setText("周末跑团");
        tapRow(create, R.id.at_create_group_lv, 0);
        create.findViewById(R.id.at_create_finish_txt).performClick();
        // The create screen finishes only after the group exists.
        idleUntil(create::isFinishing);
        waitFor(main, "周末跑团");

        tapRow(main, R.id.at_group_frag_create_list, 0);
        ChatActivity chat = send((ChatActivity) Session.next(main), "周六早上七点集合");
        waitFor(chat, "周末跑团");
        waitFor(chat, "周六早上七点集合");
        EMGroup group = serverGroup(chat.getChatUserId());
        assertTrue(group.getMembers().contains(MyApplication.hxAccountInfo.hx_id));
        // Owner plus the one picked member.
        assertEquals(2, group.getMembers().size());
    }

    @Test
    public void ownerRenamesMutesAndDissolvesGroup() throws Exception {
        MainActivity main = teamOf(backend, "13811130001", "13811130002");
        // Made through the SDK as A, who is logged in, with his first team member.
        String groupId = EMGroupManager.getInstance().createPrivateGroup("读书会", "读书会",
                new String[] { MyApplication.teamChildList.get(0).getHx_id() }, true, 300).getGroupId();
        ChatActivity chat = openGroup(main, R.id.at_group_frag_create_list, "读书会");
        chat.findViewById(R.id.right_layout).performClick();
        NewGroupManagerActivity details = (NewGroupManagerActivity) Session.next(chat);
        // The count text includes the owner: A and 13811130002.
        waitFor(details, "全部成员（2）");
        waitFor(details, "13811130002");

        details.findViewById(R.id.rl_change_group_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.at_dialog_input_edt)).setText("周三读书会");
        ShadowDialog.getLatestDialog().findViewById(R.id.at_dialog_ok_txt).performClick();
        // Polls the server, since the rename is sent asynchronously.
        idleUntil(() -> serverGroup(groupId).getGroupName().equals("周三读书会"));

        View muted = details.findViewById(R.id.iv_switch_block_groupmsg);
        // The check mark starts hidden and shows once the group's messages are blocked.
        assertEquals(View.INVISIBLE, muted.getVisibility());
        details.findViewById(R.id.rl_switch_block_groupmsg).performClick();
        idleUntil(() -> muted.getVisibility() == View.VISIBLE);

        details.findViewById(R.id.at_exit_txt).performClick();
        tapInDialog("确定");
        // Dissolving closes the details and the chat screens, and the server then answers null for
        // the group.
        idleUntil(() -> details.isFinishing() && chat.isFinishing());
        assertEquals(null, serverGroup(groupId));
    }

    @Test
    public void memberLeavesGroup() throws Exception {
        MainActivity main = groupOfMember("13811140001", "13811140002", "跑步群");
        ChatActivity chat = openGroup(main, R.id.at_group_frag_added_list, "跑步群");
        chat.findViewById(R.id.right_layout).performClick();
        NewGroupManagerActivity details = (NewGroupManagerActivity) Session.next(chat);
        waitFor(details, "退出群聊");
        details.findViewById(R.id.at_exit_txt).performClick();
        tapInDialog("确定");
        idleUntil(() -> details.isFinishing() && chat.isFinishing());
        // After A leaves, B, the owner, is the only member left.
        assertEquals(Arrays.asList(accountB[0]), serverGroup(groupId).getMembers());
    }

    @Test
    public void ownerInvitesAndRemovesMembers() throws Exception {
        MainActivity main = teamOf(backend, "13811150001", "13811150002", "13811150003");
        // b and c follow the team list order.
        String b = MyApplication.teamChildList.get(0).getHx_id(), c = MyApplication.teamChildList.get(1).getHx_id();
        String groupId = EMGroupManager.getInstance().createPrivateGroup("项目组", "项目组", new String[] { b }, true, 300).getGroupId();
        ChatActivity chat = openGroup(main, R.id.at_group_frag_create_list, "项目组");
        chat.findViewById(R.id.right_layout).performClick();
        Activity details = Session.next(chat);
        waitFor(details, "全部成员（2）");
        details.findViewById(R.id.rl_all_members).performClick();
        GroupManagerActivity manager = (GroupManagerActivity) Session.next(details);
        waitFor(manager, "13811150002");

        tap(manager.getWindow().getDecorView(), "邀请成员");
        CreateGroupActivity invite = (CreateGroupActivity) Session.next(manager);
        waitFor(invite, "13811150003");
        // The invite list leaves out members already in the group, so its row 0 is c.
        assertFalse(shows(invite, "13811150002"));
        tapRow(invite, R.id.at_create_group_lv, 0);
        invite.findViewById(R.id.at_create_finish_txt).performClick();
        idleUntil(invite::isFinishing);
        // The server lists members as owner, b, then the newly invited c.
        assertEquals(Arrays.asList(MyApplication.hxAccountInfo.hx_id, b, c), serverGroup(groupId).getMembers());

        waitFor(manager, "13811150003");
        tapRow(manager, R.id.at_manager_group_lv, 0);
        // Row 0 of the member list was b, so removing it leaves owner and c.
        tap(manager.getWindow().getDecorView(), "移出成员");
        idleUntil(() -> serverGroup(groupId).getMembers().size() == 2);
        assertEquals(Arrays.asList(MyApplication.hxAccountInfo.hx_id, c), serverGroup(groupId).getMembers());
        idleUntil(() -> !shows(manager, "13811150002"));
        assertTrue(shows(manager, "13811150003"));
    }

    @Test
    public void remarkAndBlacklistFromMemberProfile() throws Exception {
        MainActivity main = teamOf(backend, "13811160001", "13811160002");
        String b = MyApplication.teamChildList.get(0).getHx_id();
        ListView team = (ListView) main.findViewById(R.id.at_team_frag_list);
        team.getChildAt(0).findViewById(R.id.ai_team_item_user_head_iv).performClick();
        UserInfoActivity profile = (UserInfoActivity) Session.next(main);
        waitFor(profile, "13811160002");

        profile.findViewById(R.id.remark_rl).performClick();
        // The for-result intent is peeked before Session.next consumes it, because receiveResult
        // needs it.
        Intent edit = shadowOf(profile).peekNextStartedActivityForResult().intent;
        ModifyActivity modify = (ModifyActivity) Session.next(profile);
        ((EditText) modify.findViewById(R.id.modify_et)).setText("老王");
        modify.findViewById(R.id.finish_tv).performClick();
        idleUntil(modify::isFinishing);
        // Hands the modify screen's result code and intent to the profile as its onActivityResult
        // would receive them.
        shadowOf(profile).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        waitFor(profile, "老王");
        // The remark must also be stored on the backend, not just on screen.
        assertTrue(Session.post(backend, "api/hx/getRemarkNameList", "token", MyApplication.sessionId).contains("老王"));

        ImageView black = (ImageView) profile.findViewById(R.id.switch_black_list_iv);
        black.performClick();
        // The switch counts as on once its drawable comes from ease_open_icon.
        idleUntil(() -> shadowOf(black.getDrawable()).getCreatedFromResId() == R.drawable.ease_open_icon);
        // Blacklisting adds exactly B's chat account.
        assertEquals(Arrays.asList(b), EMContactManager.getInstance().getBlackListUsernames());
    }

    @Test
    public void pullReloadsGroups() throws Exception {
        MainActivity main = groupOfMember("13811170001", "13811170002", "跑步群");
        waitFor(main, "跑步群");
        // Renames as B, then logs back in as A so the app's session runs as A again.
        chatLogin(accountB); // setup: the owner renames the group on his phone
        EMGroupManager.getInstance().changeGroupName(groupId, "晨跑群");
        chatLogin(accountA);
        // A downward drag from y 10 to y 900 at x 100 in the groups scroll view pulls to reload.
        TeamTest.drag(main.findViewById(R.id.at_group_frag_sv), 100, 10, 100, 900);
        waitFor(main, "晨跑群");
    }

    @Test
    public void createGroupRefusesNoNameOrNoMember() throws Exception {
        MainActivity main = teamOf(backend, "13811180001", "13811180002");
        main.findViewById(R.id.af_business_page3_txt).performClick();
        waitFor(main, "你还未创建或加入任何群");
        main.findViewById(R.id.at_create_group_ll).performClick();
        CreateGroupActivity create = (CreateGroupActivity) Session.next(main);
        waitFor(create, "13811180002");
        // With no name, the name check fires first.
        create.findViewById(R.id.at_create_finish_txt).performClick();
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.at_create_group_name_et)).setText("周末跑团");
        create.findViewById(R.id.at_create_finish_txt).performClick();
        // A name but no picked member is refused too, and no group reaches the SDK.
        assertEquals("请至少选择一名成员", ShadowToast.getTextOfLatestToast());
        assertTrue(EMGroupManager.getInstance().getAllGroups().isEmpty());
    }

    @Test
    public void noNinthOwnedGroup() throws Exception {
        MainActivity main = teamOf(backend, "13811190001", "13811190002");
        // Eight groups made directly, owned by A.
        for (int i = 1; i <= 8; i++) {
            EMGroupManager.getInstance().createPrivateGroup("群" + i, "群" + i, new String[] { MyApplication.teamChildList.get(0).getHx_id() }, true, 300);
        }
        main.findViewById(R.id.af_business_page3_txt).performClick();
        waitFor(main, "群8");
        main.findViewById(R.id.at_create_group_ll).performClick();
        // With eight owned groups the create entry shows a limit toast and opens no screen.
        assertEquals("已达到可创建群的上限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
