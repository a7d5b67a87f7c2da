/*
 * Shows a chat group's details and member list and lets the current user manage that group.
 * onCreate reads the group id only when an account is present and the chat connection is up, and
 * only then registers two broadcast receivers. It then calls loadGroupData, which shows a loading
 * dialog and runs GroupSyncTask on a new thread. bindViews builds the screen from the EMGroup: it
 * picks an owner or member role, fills members from the local database, and asks the server for
 * ids it could not find there. Removing members depends on the owner adapter's checked states, so
 * only owners ever get a non-empty selection.
 */
package com.fenrozo.tab;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.adapter.GroupMemberAdapter;
import com.fenrozo.tab.adapter.MemberAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.ActionSheetDialog;
import com.fenrozo.tab.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Owners can remove members; members see a reduced layout with the owner controls hidden.
 */
public class GroupManagerActivity extends BaseActivity {
	private CheckBox selectAllBox;
	private ListView memberListView;

	String groupId;
	EMGroup group;
	/**
	 * 0 when the logged-in chat id equals the group owner, 1 otherwise; set in bindViews and used
	 * there to choose the list adapter.
	 */
	private int role;

	
	private TextView groupNameView;
	private TextView memberCountView;
	private String creatorHeadUrl;
	TextView creatorNameView;
	ImageView creatorHeadView;
	
	// 环信群成员适配器
	MemberAdapter ownerAdapter;
	/**
	 * Only one of ownerAdapter and memberAdapter is created, depending on role; both share the
	 * same members list instance.
	 */
	GroupMemberAdapter memberAdapter;
	List<UserInfoForEase> members = new ArrayList<UserInfoForEase>();
	/**
	 * Cleared on each refreshMembers pass; nothing in this class adds to it.
	 */
	private List<UserInfoForEase> pendingMembers = new ArrayList<UserInfoForEase>();
	/**
	 * Ids of group members with no row in the local database, refilled by each refreshMembers
	 * pass.
	 */
	List<String> missingMemberIds = new ArrayList<String>();


	PullToRefreshView memberListPull;
	
	LoadingDialog loadingDialog;

	private BroadcastReceiver initReceiver = new GroupRefreshReceiver(this);
	private BroadcastReceiver groupChangedReceiver = new GroupMemberChangedReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manager_group);

		// With no chat account info, or with no live connection, groupId stays null and no
		// receivers are registered, so the screen is never bound.
		if (MyApplication.hxAccountInfo == null) {
			if (MainActivity.instance != null) {
				MainActivity.instance.loadContacts();
			}
		} else {
			if (!com.easemob.easeui.EaseChatManager.getInstance().isConnected()) {
				if (MainActivity.instance != null) {
					MainActivity.instance.loginToHx();
				}
			} else {
				groupId = (String) getIntent().getStringExtra("groupId");
				if (groupId != null) {
					registerReceiver(initReceiver, new IntentFilter("initlayout"));
					registerReceiver(groupChangedReceiver, new IntentFilter("groupChangedAtGM"));

					loadGroupData();
				}
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 广播接收器只在拿到groupId后注册
		if (groupId != null && initReceiver != null) {
			unregisterReceiver(initReceiver);
		}
		if (groupId != null && groupChangedReceiver != null) {
			unregisterReceiver(groupChangedReceiver);
		}
	}
	
	/**
	 * Package-visible so the receivers and listeners created in this class can trigger a reload.
	 */
	final void loadGroupData() {
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();
		
		new Thread(new GroupSyncTask(this,dialog)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	final void bindViews() {
		// Requires groupId to be set and MyApplication.hxAccountInfo to be non-null, which
		// onCreate checks before loading.
		group = EMGroupManager.getInstance().getGroup(groupId);
		
		if (MyApplication.hxAccountInfo.hx_id.equals(group.getOwner()))
		{
			// 群主
			role = 0;
		}
		else
		{
			// 群成员
			LinearLayout addLayout = (LinearLayout)findViewById(R.id.manager_group_add_ll);
			// These views are owner-only controls; hiding them leaves a member with just the add
			// area.
			LinearLayout creatorAddedLayout = (LinearLayout)findViewById(R.id.group_creator_added_ll);
			TextView quitView = (TextView)findViewById(R.id.at_quit_group_txt);
			RelativeLayout bottomLayout = (RelativeLayout)findViewById(R.id.at_bottom_manager_rl);
			FrameLayout bottomBarLayout = (FrameLayout)findViewById(R.id.at_manager_group_bar_bottom_ll);
			
			addLayout.setVisibility(View.VISIBLE);
			creatorAddedLayout.setVisibility(View.GONE);
			quitView.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			bottomBarLayout.setVisibility(View.GONE);

			role = 1;

		}

		// 刷新群成员
		refreshMembers(groupId);
		
		// 设置群成员列表
		memberListView = (ListView) findViewById(R.id.at_manager_group_lv);
		// Owners get clickable, checkable rows; members get a read-only list with clicks turned
		// off.
		if (role == 0)
		{
			// 群主使用的适配器
			ownerAdapter = new MemberAdapter(this, members, groupId);
			memberListView.setAdapter(ownerAdapter);
			memberListView.setOnItemClickListener(new MemberItemClickListener(this));
		}
		else
		{
			// 群成员使用的适配器
			memberAdapter = new GroupMemberAdapter(this, members, groupId);
			memberListView.setAdapter(memberAdapter);
			memberListView.setClickable(false);
		}
		
		// 设置全选CheckBox
		selectAllBox = (CheckBox) findViewById(R.id.at_select_all_cb);
		selectAllBox.setOnCheckedChangeListener(new SelectAllListener(this));
		
		// 群名
		groupNameView = (TextView)findViewById(R.id.group_name);
		// 群主名
		creatorNameView = (TextView)findViewById(R.id.group_creator_name_tv);
		// 群成员计数
		memberCountView = (TextView)findViewById(R.id.group_number_tv);
	
		
		groupNameView.setText(group.getGroupName());

		// The owner's own profile comes from the current user, because refreshMembers leaves the
		// owner out of members when the owner is the one logged in.
		if (group.getOwner().equals(MyApplication.hxAccountInfo.hx_id)) {
			// 登陆人是群主,用自己的数据构造群主信息
			creatorHeadUrl = MyApplication.currentUser.photo_url;
			creatorNameView.setText(MyApplication.currentUser.real_name);
		} else {
			// 登陆人不是群主,构造群主信息
			UserInfoForEase owner = getOwnerInfo();
			// Falls back to an empty UserInfoForEase when the owner has no local row, so the name
			// and head URL may be null here.
			creatorNameView.setText(owner.user_name);
			
			creatorHeadUrl = owner.head_url;
		}
		
		// 获取群成员数量
		int groupMemberCount = 0;
		// A count of zero or below shows as 0.
		if(group.getAffiliationsCount()>0){
			groupMemberCount = group.getAffiliationsCount();
		}
		memberCountView.setText(String.format("%d", groupMemberCount));
		
		// 群主头像
		creatorHeadView = (ImageView)findViewById(R.id.manager_group_creator_head_iv);
		
		// 群成员下拉刷新
		memberListPull = (PullToRefreshView) findViewById(R.id.ac_member_list_pull);
		// Footer loading is turned off, so the list can only be pull-refreshed from the top.
		memberListPull.setOnFootEnable(false);
		memberListPull.setOnHeaderRefreshListener(new MemberRefreshListener(this));
		
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(creatorHeadUrl, creatorHeadView, MyApplication.roundedHeadOptions,new EmptyImageLoadingListener(this));
	}

	/**
	 * 获取群主信息,没有找到时返回空的用户信息
	 */
	final UserInfoForEase getOwnerInfo() {
		// Scans the whole list without stopping; if several entries share the owner id, the last
		// one is returned.
		UserInfoForEase targetModel = new UserInfoForEase();
		
		for (UserInfoForEase tempModel : members) {
			if (tempModel.hx_id.equals(group.getOwner())) {
				targetModel = tempModel;
			}
		}
		
		return targetModel;
	}
	
	/**
	 * 退出群聊
	 */
	public void quitGroup(View view) {
		// The listener receives the dialog so it can dismiss it once the user chooses;
		// setCancelable(false) forces a choice.
		final ActionSheetDialog dialog = new ActionSheetDialog(this, "退出本群", "确定要退出本群吗？", "确定", "取消");
		dialog.setCancelable(false);
		dialog.setListener(new GroupManagerQuitDialogListener(this,dialog));
		
		dialog.show();
	}

	/**
	 * 刷新群成员
	 */
	private void refreshMembers(String groupId) {

		// All three lists are emptied first so that a refresh does not keep stale or duplicate
		// entries.
		members.clear();
		pendingMembers.clear();
		missingMemberIds.clear();

		// 群成员userId数据
		List<String> userIds = group.getMembers();

		// 获取数据库中成员数据
		List<UserInfoForEase> userInfos = loadCachedMembers();

		// Nested scan, members × cached users; the first cached row with a matching hx_id is used
		// and the inner loop stops.
		String userId = "";
		UserInfoForEase model = null;
		boolean match = false;

		for (int i = 0; i < userIds.size(); i++) {
			match = false;

			userId = userIds.get(i);

			for (int j = 0; j < userInfos.size(); j++) {
				model = userInfos.get(j);
				if (userId.equals(model.hx_id)) {
					match = true;
					if (group.getOwner().equals(model.hx_id)
							&& (group.getOwner().equals(MyApplication.hxAccountInfo.hx_id))) {
						// 登陆人是群主
						// 群主无需放入到members集合中
					} else {
						members.add((UserInfoForEase) model);
					}
					break;
				}
			}

			if (!match) {
				// 本地数据库没有,加入到缺失列表
				missingMemberIds.add(userId);
			}

		}

		// 服务器获取联系人列表
		if (missingMemberIds.size() > 0) {
			// Runs only when something is missing, which keeps the non-empty precondition of
			// fetchMissingMembers; passes false to mark this as a first load rather than a
			// refresh.
			fetchMissingMembers(missingMemberIds, false);
		}
	}

	/**
	 * 获取服务器欠缺的用户信息
	 */
	void fetchMissingMembers(List<String> missingMemberIds, boolean isRefresh) {

		// Joins ids with commas, then drops the trailing one; for ["a","b"] this builds "a,b,",
		// which becomes "a,b". Callers must pass a non-empty list.
		String idsString = "";
		for (String str : missingMemberIds) {
			idsString += str + ",";
		}
		idsString = idsString.substring(0, idsString.length() - 1);
		
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();

		ServerApi api = new ServerApi();
		// The request is asynchronous; MembersLoadCallback gets the dialog to close and the
		// isRefresh flag.
		api.userInfoByHxId(this,MyApplication.sessionId,MyApplication.sessionKey,idsString,new MembersLoadCallback(this,dialog,isRefresh));
	}

	/**
	 * 获取数据库用户信息
	 */
	private List<UserInfoForEase> loadCachedMembers() {
		// Reads every stored user; refreshMembers filters them down to this group's members.
		LocationDao dao = new LocationDao(this);
		return dao.getAllUserInfo();
	}

	/**
	 * 获取选中的群成员的id
	 */
	private List<String> getSelectedMemberIds() {
		List<String> memberIds = new ArrayList<String>();

		UserInfoForEase model = null;

		if (ownerAdapter != null) {
			// Index i of checkedStates lines up with item i of ownerAdapter. For a member,
			// ownerAdapter is null and the list stays empty.
			int count = ownerAdapter.checkedStates.length;
			for (int i = 0; i < count; i++) {
				model = (UserInfoForEase) ownerAdapter.getItem(i);
				if (ownerAdapter.checkedStates[i]) {
					memberIds.add(model.hx_id);
				}
			}
		}

		return memberIds;
	}

	/**
	 * 邀请成员
	 */
	public void inviteMember(View view) {
		Intent intent = new Intent(this, CreateGroupActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("groupId", groupId);
		startActivity(intent);
	}
	
	/**
	 * 解散群聊
	 */
	public void dissolveGroup(View view) {
		final ActionSheetDialog dialog = new ActionSheetDialog(this, "解散本群", "确定要解散本群吗？", "确定", "取消");
		dialog.setCancelable(false);
		dialog.setListener(new GroupManagerDissolveDialogListener(this,dialog));
		
		dialog.show();
	}

	/**
	 * 移除成员
	 */
	public void deleteMember(View view) {

		List<String> memberIds = getSelectedMemberIds();

		// A member can never select anyone, so for members this branch always shows the toast.
		if (memberIds.size() == 0) {
			Toast.makeText(this, "请选择要移出的成员", Toast.LENGTH_LONG).show();
		} else {
			// 显示加载框
			loadingDialog = new LoadingDialog(this);
			// Kept in the package-visible field rather than a local, so code outside this method
			// can reach it.
			loadingDialog.show();
			
			// Removal runs on a new thread with the selected ids.
			new Thread(new RemoveMembersTask(this,memberIds)).start();
		}

	}


	@Override
	public void back(View v) {
		this.finish();
	}
}
