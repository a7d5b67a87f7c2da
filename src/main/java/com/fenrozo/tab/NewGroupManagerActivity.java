/*
 * Shows a chat group's detail screen: a grid of up to 11 members plus an invite cell, the member
 * count, the group name, a message-block switch, and an exit or dissolve action. onCreate binds
 * the views and registers two receivers, then loadGroupData runs GroupFetchTask on a worker
 * thread. A "new_initlayout" broadcast then calls refreshGroupInfo, which reads the group from
 * EMGroupManager and the block status and cached users from LocationDao, and asks the server for
 * members not cached locally. Clicks open the member list or the rename dialog, start block or
 * unblock work on a worker thread, or open the exit or dissolve sheet. The receivers registered in
 * onCreate are unregistered in onDestroy.
 */
package com.fenrozo.tab;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.GroupInfo;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.util.ConfirmDialog;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.ActionSheetDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊详情：成员宫格（最多11个）+ 邀请，全部成员，群名称，屏蔽群消息，退出（成员）/解散（群主）。
 */
public class NewGroupManagerActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Key for EMGroupManager and LocationDao lookups, and passed on to the screens and tasks
	 * started from here.
	 */
	String groupId;
	private EMGroup group;
	/**
	 * Stays false until refreshGroupInfo has run, so until then a tap on the exit text opens the
	 * exit sheet, not the dissolve sheet.
	 */
	private boolean isOwner;

	/**
	 * Only members found in the local cache are added here by refreshGroupInfo; its size is the
	 * count shown.
	 */
	List<UserInfoForEase> members = new ArrayList<UserInfoForEase>();
	/**
	 * The first 11 cached members, in group order; this is what the grid shows.
	 */
	List<UserInfoForEase> displayMembers = new ArrayList<UserInfoForEase>();
	MemberAdapter memberAdapter;

	TextView memberCountView;
	TextView groupNameView;
	private TextView exitText;
	ImageView blockIcon;
	ImageView unblockIcon;
	ConfirmDialog inputDialog;

	/**
	 * Each receiver is registered in onCreate and unregistered in onDestroy; the two calls must
	 * stay paired.
	 */
	private BroadcastReceiver initReceiver = new NewGroupManagerRefreshReceiver(this);
	private BroadcastReceiver groupChangedReceiver = new GroupIdReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manager_group_new);
		groupId = getIntent().getStringExtra("groupId");

		memberCountView = (TextView) findViewById(R.id.rl_all_count);
		groupNameView = (TextView) findViewById(R.id.tv_group_name);
		exitText = (TextView) findViewById(R.id.at_exit_txt);
		blockIcon = (ImageView) findViewById(R.id.iv_switch_block_groupmsg);
		unblockIcon = (ImageView) findViewById(R.id.iv_switch_unblock_groupmsg);
		memberAdapter = new MemberAdapter(this);
		((GridView) findViewById(R.id.gridview)).setAdapter(memberAdapter);

		findViewById(R.id.rl_all_members).setOnClickListener(this);
		findViewById(R.id.rl_change_group_name).setOnClickListener(this);
		findViewById(R.id.rl_switch_block_groupmsg).setOnClickListener(this);
		exitText.setOnClickListener(this);

		// Registered before loadGroupData, so the refresh broadcast that follows the fetch has a
		// receiver.
		registerReceiver(initReceiver, new IntentFilter("new_initlayout"));
		registerReceiver(groupChangedReceiver, new IntentFilter("groupChangedAtNGM"));
		loadGroupData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(initReceiver);
		unregisterReceiver(groupChangedReceiver);
	}

	/**
	 * Fetches the group from the server off the UI thread; "new_initlayout" then shows it.
	 */
	final void loadGroupData() {
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();
		new Thread(new GroupFetchTask(this, dialog)).start();
	}

	final void refreshGroupInfo() {
		group = EMGroupManager.getInstance().getGroup(groupId);
		// True only when the logged-in hx id equals the group owner's id.
		isOwner = MyApplication.hxAccountInfo.hx_id.equals(group.getOwner());
		groupNameView.setText(group.getGroupName());
		exitText.setText(isOwner ? "解散群聊" : "退出群聊");

		LocationDao dao = new LocationDao(this);
		// status 1 = messages blocked (UnblockGroupTask writes it), 0 = not blocked
		GroupInfo groupInfo = dao.getGroupInfo(groupId);
		// A group with no local GroupInfo counts as not blocked.
		boolean blocked = groupInfo != null && groupInfo.status == 1;
		// Exactly one of the two icons is visible; onClick reads blockIcon's visibility to pick
		// the task, so this is the switch's only state.
		blockIcon.setVisibility(blocked ? View.VISIBLE : View.INVISIBLE);
		unblockIcon.setVisibility(blocked ? View.INVISIBLE : View.VISIBLE);

		// Members known locally are shown at once; the others are fetched by hx id.
		members.clear();
		displayMembers.clear();
		List<UserInfoForEase> cached = dao.getAllUserInfo();
		// Comma-joined ids of uncached members; for members a, b, c with only b cached it becomes
		// "a,c,", and the substring below sends "a,c".
		String missingIds = "";
		// Linear search of the cache for each member, so cost grows with members × cached users.
		for (String hxId : group.getMembers()) {
			UserInfoForEase found = null;
			for (UserInfoForEase user : cached) {
				if (hxId.equals(user.hx_id)) {
					found = user;
					break;
				}
			}
			if (found == null) {
				missingIds += hxId + ",";
			} else {
				members.add(found);
				// Capped at 11 because the adapter appends one invite cell, giving at most 12
				// cells.
				if (displayMembers.size() < 11) {
					displayMembers.add(found);
				}
			}
		}
		memberAdapter.updateData(displayMembers);
		memberAdapter.notifyDataSetChanged();
		// The count covers cached members only at this point.
		memberCountView.setText(String.format("全部成员（%s）", members.size()));
		// The server request, with its loading dialog, happens only when at least one member was
		// not cached.
		if (missingIds.length() > 0) {
			LoadingDialog dialog = new LoadingDialog(this);
			dialog.show();
			new ServerApi().userInfoByHxId(this, MyApplication.sessionId, MyApplication.sessionKey,
					missingIds.substring(0, missingIds.length() - 1), new LoadMembersCallback(this, dialog));
		}
	}

	final void inviteMember() {
		Intent intent = new Intent(this, CreateGroupActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("groupId", groupId);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_all_members:
			startActivity(new Intent(this, GroupManagerActivity.class).putExtra("groupId", groupId));
			break;
		case R.id.rl_change_group_name:
			// The dialog is built once and reused; the listener is set again on every open, and
			// the message is set after show so it is prefilled with the current name.
			if (inputDialog == null) {
				inputDialog = new ConfirmDialog(this, "修改群名称", "确定", "取消");
			}
			inputDialog.setOnConfirmListener(new RenameGroupDialogListener(this));
			inputDialog.show();
			inputDialog.setMessage(groupNameView.getText().toString());
			break;
		case R.id.rl_switch_block_groupmsg:
			LoadingDialog dialog = new LoadingDialog(this);
			dialog.show();
			// The task follows the icon state set by refreshGroupInfo: with blockIcon visible
			// (status 1 read) BlockGroupTask runs, otherwise UnblockGroupTask.
			if (blockIcon.getVisibility() == View.VISIBLE) {
				new Thread(new BlockGroupTask(this, dialog)).start();
			} else {
				new Thread(new UnblockGroupTask(this, dialog)).start();
			}
			break;
		case R.id.at_exit_txt:
			// Owners get the dissolve sheet, everyone else the exit sheet; neither is cancelable,
			// so only its buttons close it.
			if (isOwner) {
				ActionSheetDialog sheet = new ActionSheetDialog(this, "解散本群", "确定要解散本群吗？", "确定", "取消");
				sheet.setCancelable(false);
				sheet.setListener(new DissolveGroupDialogListener(this, sheet));
				sheet.show();
			} else {
				ActionSheetDialog sheet = new ActionSheetDialog(this, "退出本群", "确定要退出本群吗？", "确定", "取消");
				sheet.setCancelable(false);
				sheet.setListener(new NewGroupManagerExitDialogListener(this, sheet));
				sheet.show();
			}
			break;
		}
	}

	/**
	 * Member grid: the shown members, then a "+" cell that invites.
	 */
	static class MemberAdapter extends BaseAdapter {
		final NewGroupManagerActivity activity;
		private List<UserInfoForEase> data = new ArrayList<UserInfoForEase>();

		MemberAdapter(NewGroupManagerActivity activity) {
			this.activity = activity;
		}

		/**
		 * Copies the list, so refreshGroupInfo clearing displayMembers does not change the
		 * adapter's data before the next update.
		 */
		void updateData(List<UserInfoForEase> list) {
			data = new ArrayList<UserInfoForEase>(list);
		}

		@Override
		public int getCount() {
			// One extra cell for invite at position data.size(); with no cached members the grid
			// shows only the "+" cell.
			return data.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			// The invite cell has no item and returns null.
			return position < data.size() ? data.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GroupMemberHolder holder;
			// New cells get a GroupMemberHolder stored in their tag; recycled cells reuse it.
			if (convertView == null) {
				convertView = activity.layoutInflater.inflate(R.layout.grid, parent, false);
				holder = new GroupMemberHolder(activity, convertView);
				convertView.setTag(holder);
			} else {
				holder = (GroupMemberHolder) convertView.getTag();
			}
			// The click listener is set on every bind because a recycled cell may last have served
			// the other role.
			if (position == data.size()) {
				holder.nameText.setText("");
				holder.avatarImage.setImageResource(R.drawable.icon_add);
				convertView.setOnClickListener(new InviteMemberClickListener(holder));
			} else {
				UserInfoForEase member = data.get(position);
				holder.nameText.setText(member.user_name);
				ImageLoader.getInstance().displayImage(member.head_url, holder.avatarImage,
						MyApplication.roundedHeadOptions, new ImageLoadListener(holder));
				convertView.setOnClickListener(new GroupMemberClickListener(this, member));
			}
			return convertView;
		}
	}

	/**
	 * Caches a cell's avatar and name views so getView need not look them up on each bind.
	 */
	static class GroupMemberHolder {
		final NewGroupManagerActivity activity;
		final ImageView avatarImage;
		final TextView nameText;

		GroupMemberHolder(NewGroupManagerActivity activity, View cell) {
			this.activity = activity;
			avatarImage = (ImageView) cell.findViewById(R.id.iv_avatar);
			nameText = (TextView) cell.findViewById(R.id.tv_name);
		}
	}
}
