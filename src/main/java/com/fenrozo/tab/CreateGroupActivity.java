/*
 * Member-picker screen that either creates a chat group from checked team members (intent type 0)
 * or invites them to the group named by the groupId extra (any other type). Each onResume rereads
 * the intent, rewires the views and reloads the member list, on a background thread behind a
 * loading dialog, and, when connected, ownedGroups from the chat SDK. The adapter's checkedStates
 * array drives both paths: creation keeps the first eight checked ids apart from the rest and runs
 * CreateGroupTask, invitation collects all of them and runs InviteUsersTask. A receiver for the
 * "refresh" broadcast is registered in onCreate and unregistered in onDestroy.
 */
package com.fenrozo.tab;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.adapter.TeamMemberAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.fenrozo.tab.entry.TeamInfoEx;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupActivity extends BaseActivity implements View.OnTouchListener{

	/**
	 * Static, so it is shared by every instance; inviteMembers only reads and resets it.
	 */
	public static int sendRetryCount = 0;
	
	int type;
	
	String groupId = null;
	
	/**
	 * Checked ids beyond the first eight, filled by collectGroupSelection.
	 */
	List<String> overflowMemberIds = new ArrayList<String>();
	
	List<String> selectedMemberIds = new ArrayList<String>();
	
	protected List<EMGroup> ownedGroups = new ArrayList<EMGroup>();
	
	LoadingDialog progressDialog;
	
	private EditText groupNameEdit;
	ListView memberListView;
	private CheckBox selectAllBox;
	
	TeamMemberAdapter memberAdapter;
	
	private TeamInfoEx teamInfo;
	
	List<UserInfoForEase> selectedUsers = new ArrayList<UserInfoForEase>();
	
	ArrayList<TeamChildInfoEx> children = new ArrayList<TeamChildInfoEx>();
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(refreshReceiver != null)
			this.unregisterReceiver(refreshReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Running this on every resume means the member list and owned groups are reloaded
		// whenever the screen returns to the foreground.
		initView();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_group);
		
		this.registerReceiver(refreshReceiver, new IntentFilter("refresh"));
		
		children = new ArrayList<TeamChildInfoEx>();
		
	}
	
	@SuppressWarnings("deprecation")
	private void initView(){
		type = this.getIntent().getIntExtra("type", 0);
		groupId = this.getIntent().getStringExtra("groupId");
		TextView title_name_tv = (TextView)findViewById(R.id.at_title_name_tv);
		TextView createNow = (TextView)findViewById(R.id.at_create_finish_txt);
		
		LinearLayout llLayout = (LinearLayout)findViewById(R.id.at_create_group_name_ll);
		View tv1 = findViewById(R.id.divide1);
		View tv2 = findViewById(R.id.divide2);
		
		groupNameEdit = (EditText)findViewById(R.id.at_create_group_name_et);
		
		// Any nonzero type switches to invite mode and hides the group-name row with its dividers.
		if(type != 0){
			title_name_tv.setText("成员邀请");
			createNow.setText("确认添加");
			llLayout.setVisibility(View.GONE);
			tv1.setVisibility(View.GONE);
			tv2.setVisibility(View.GONE);
		}
		memberListView = (ListView)findViewById(R.id.at_create_group_lv);
		memberListView.setOnItemClickListener(new CheckBoxItemClickListener(this));
		
		selectAllBox = (CheckBox)findViewById(R.id.at_select_all_cb);
		selectAllBox.setOnCheckedChangeListener(new CheckAllListener(this));
		
		RelativeLayout create_group_rv = (RelativeLayout)findViewById(R.id.create_group_rv);
		RelativeLayout at_create_group_rl = (RelativeLayout)findViewById(R.id.at_create_group_rl);

		create_group_rv.setOnTouchListener(this);
		at_create_group_rl.setOnTouchListener(this);
		memberListView.setOnTouchListener(this);
		
		loadMembers(type);
		loadOwnedGroups();
	}
	
	private void loadOwnedGroups(){
		// Without account info or when EaseChatManager.getInstance().isConnected() is false, a recovery is triggered and
		// ownedGroups keeps its previous contents.
		if(MyApplication.hxAccountInfo == null){
			if(MainActivity.instance != null)
				MainActivity.instance.loadContacts();
			return;
		}else if(!com.easemob.easeui.EaseChatManager.getInstance().isConnected()){
			if(MainActivity.instance != null)
				MainActivity.instance.loginToHx();
			return;
		}else{
			// Rebuilt from scratch each time, keeping only groups whose owner equals this
			// account's hx_id.
			ownedGroups.clear();
			List<EMGroup> groups = EMGroupManager.getInstance().getAllGroups();
			if(!groups.isEmpty()){
				for (int i=0;i<groups.size();i++){
					EMGroup group = groups.get(i);
					if(group.getOwner().equals(MyApplication.hxAccountInfo.hx_id)){
						ownedGroups.add(group);
					}
				}
				
			}
		}
	}
	
	/**
	 * Searches only ownedGroups, so it is true only for groups this account owns as of the last
	 * loadOwnedGroups.
	 */
	boolean isGroupJoined(String groupId){
		boolean isJoined = false;
		for (int i=0;i<ownedGroups.size();i++){
			EMGroup group = ownedGroups.get(i);
			if(groupId.equals(group.getGroupId())){
				isJoined = true;
				break;
			}
		}
		
		return isJoined;
	}
	
	private void loadMembers(int type){
		final LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();
		// The dialog is handed to the task; this method does not dismiss it.
		new Thread(new MemberRefreshTask(this,type,dialog)).start();
	}
	
	private void loadTeamInfo(){
		ServerApi api = new ServerApi();
		
		TeamInfoEx tief = api.loadTeamInfo(this, MyApplication.sessionKey);
		
		// A null result leaves the previous teamInfo in place.
		if(tief != null){
			try {
				teamInfo = tief;
			} catch (Exception e) {
				e.printStackTrace();
				
			}
		}
	}
	
	
	/**
	 * 获取选中成员id列表
	 */
	private List<String> getSelectedMemberIds(){
		// Also rebuilds selectedUsers as a side effect. Example: checkedStates [true, false, true]
		// yields the hx_ids of items 0 and 2 and two UserInfoForEase entries.
		List<String> selectedIds = new ArrayList<String>();
		selectedUsers.clear();
		
		if(memberAdapter != null){
			// Loops over checkedStates rather than the item count, so the adapter must hold at
			// least that many items.
			int size = memberAdapter.checkedStates.length;
			for(int i=0;i<size;i++){
				TeamChildInfoEx child = (TeamChildInfoEx)memberAdapter.getItem(i);
				String id = child.getHx_id();
				if(memberAdapter.checkedStates[i]){
					selectedIds.add(id);
					
					UserInfoForEase user = new UserInfoForEase();
					user.duty = child.getDuty();
					user.head_url = child.getHead_img_url();
					user.hx_id = child.getHx_id();
					user.member = child.getNum();
					user.mobile_no = child.getMobile_no();
					user.user_name = child.getName();
					selectedUsers.add(user);
				}
			}
		}
		
		return selectedIds;
	}
	
	private void collectGroupSelection(){
		
		selectedUsers.clear();
		selectedMemberIds.clear();
		overflowMemberIds.clear();
		
		if(memberAdapter != null){
			int size = memberAdapter.checkedStates.length;
			for(int i=0;i<size;i++){
				TeamChildInfoEx child = (TeamChildInfoEx)memberAdapter.getItem(i);
				String id = child.getHx_id();
				if(memberAdapter.checkedStates[i]){
					// Example: with 11 checked members, the first 8 in list order go to
					// selectedMemberIds, the other 3 to overflowMemberIds, and all 11 to
					// selectedUsers.
					if(selectedMemberIds.size() < 8)
						selectedMemberIds.add(id);
					else
						overflowMemberIds.add(id);
					
					UserInfoForEase user = new UserInfoForEase();
					user.duty = child.getDuty();
					user.head_url = child.getHead_img_url();
					user.hx_id = child.getHx_id();
					user.member = child.getNum();
					user.mobile_no = child.getMobile_no();
					user.user_name = child.getName();
					selectedUsers.add(user);
				}
			}
		}
		
	}
	
	public void createGroupClick(View view){
		if(type == 0){
			// More than 7 means 8 or more owned groups block creation; if loadOwnedGroups returned
			// early the list may be stale or empty, and then no limit applies.
			if(ownedGroups != null && ownedGroups.size() > 7){
				Toast.makeText(this, "已达到可创建群的上限", Toast.LENGTH_LONG).show();
				return;
			}
			
			createGroup();
		}else{
			inviteSelected();
		}
	}
	
	private void createGroup(){
		
		String name = groupNameEdit.getText().toString().trim();
		if(name.isEmpty()){
			Toast.makeText(this, "请输入群名称", Toast.LENGTH_LONG).show();
			return;
		}
		
		
		collectGroupSelection();
		
		// Counts only the capped list, but it is zero exactly when nothing is checked, since any
		// checked member fills it first.
		int size = selectedMemberIds.size();
		
		if(size <= 0){
			Toast.makeText(getApplicationContext(), "请至少选择一名成员", Toast.LENGTH_LONG).show();
			
			return;
		}
		
		// Same recovery as loadOwnedGroups, plus a toast; the selection already gathered stays in
		// the fields.
		if(MyApplication.hxAccountInfo == null){
			ToastUtil.show(CreateGroupActivity.this, "网络环境较差,请稍后重试！");
			if(MainActivity.instance != null){
				MainActivity.instance.loadContacts();
			}
			return;
		}else if(!com.easemob.easeui.EaseChatManager.getInstance().isConnected()){
			ToastUtil.show(CreateGroupActivity.this, "网络环境较差,请稍后重试！");
			if(MainActivity.instance != null)
				MainActivity.instance.loginToHx();
			return;
		}else{
			progressDialog = new LoadingDialog(this);
			progressDialog.show();
			
			(new Thread(new CreateGroupTask(this,name))).start();
		}
		
	}
	
	void inviteMembers(String groupId, String []ids){
		// Example: a count of 3 is reset to 0 and no AddUsersTask starts; 0 to 2 let the task run.
		if(sendRetryCount > 2){
			sendRetryCount = 0;
			return;
		}
		(new Thread(new AddUsersTask(this, groupId,ids))).start();
	}
	
	private void inviteSelected(){
		final List<String> selectedIds = getSelectedMemberIds();
		// toArray with a zero-length array allocates a correctly sized String[].
		final String []members = selectedIds.toArray(new String[0]);
		
		if(members.length == 0){
			Toast.makeText(this, "请选择要邀请的成员", Toast.LENGTH_LONG).show();
		}else{
			progressDialog = new LoadingDialog(this);
			progressDialog.show();
			new Thread(new InviteUsersTask(this,members)).start();
		}
		
	}
	
	/**
	 * Instance initializers run before onCreate, so this receiver exists when onCreate registers
	 * it despite being declared further down.
	 */
	private BroadcastReceiver refreshReceiver = new GroupAdapterRefreshReceiver(this);
	
	@Override
	public void back(View v) {
		this.finish();
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		hideKeyboard();
		// Returning false leaves the event unconsumed, so scrolling and item clicks still work
		// after the keyboard is hidden.
		return false;
	}
}
