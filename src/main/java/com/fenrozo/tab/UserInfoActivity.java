/*
 * Shows another chat user's profile from the extras it was started with, then adds local data:
 * whether the viewer is that user or owns the current group, whether the user is blacklisted, and
 * any remark name. Fresh profile data is requested from the server last, through
 * UserInfoLoadCallback. Taps open the dialer, a chat or the remark editor, or start background
 * work to toggle the blacklist or remove the user from the group. The remark editor's result is
 * applied in onActivityResult.
 */
package com.fenrozo.tab;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.easeui.EaseChatManager;
import com.easemob.easeui.remark.RemarkManager;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.ui.ChatActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.List;

/**
 * 用户基本信息
 *
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	private View backButton;
	private ImageView headImage;
	private TextView nameText;
	private TextView gradeText;
	private TextView remarkText;
	private TextView addressText;
	private ImageView phoneIcon;
	private View userLayout;
	private View remarkLayout;
	private View blackListLayout;
	private ImageView blackListIcon;
	private View removeLayout;
	/**
	 * True when the logged-in account's hx_id equals the viewed hxId; this hides the remark,
	 * remove and phone controls.
	 */
	private boolean isSelf;
	private String name = "";
	private String remark = "";
	private String duty = "";
	private String avatar = "";
	String address = "";
	private String hxId = "";
	String userId = "";
	String groupId = "";
	String mobileNo = "";
	/**
	 * Set by loadUserData when hxId appears in the blacklist; updateBlackListIcon draws from it.
	 */
	boolean inBlackList;
	private boolean isFromGroup;
	private boolean isGroupOwner;
	private boolean isFromSingle;

	@Override
	protected void onCreate(Bundle instance) {
		super.onCreate(instance);
		setContentView(R.layout.em_activity_user_info);
		// initViews must run first, since loadUserData changes the visibility and text of the
		// views it finds.
		initViews();
		loadUserData();
	}

	public void initViews() {
		headImage = (ImageView)findViewById(R.id.at_chceck_user_head_img);
		nameText = (TextView)findViewById(R.id.at_chceck_user_name_txt);
		remarkText = (TextView)findViewById(R.id.remark_tv);
		addressText = (TextView)findViewById(R.id.address_tv);
		gradeText = (TextView)findViewById(R.id.grade_tv);
		phoneIcon = (ImageView)findViewById(R.id.phone_iv);
		phoneIcon.setOnClickListener(this);
		userLayout = (View)findViewById(R.id.user_rl);
		userLayout.setOnClickListener(this);
		blackListIcon = (ImageView)findViewById(R.id.switch_black_list_iv);
		blackListIcon.setOnClickListener(this);
		remarkLayout = (View)findViewById(R.id.remark_rl);
		remarkLayout.setOnClickListener(this);
		removeLayout = (View)findViewById(R.id.remove_ll);
		// The remove and blacklist rows start hidden and are shown only by the checks in
		// loadUserData.
		removeLayout.setVisibility(View.GONE);
		removeLayout.setOnClickListener(this);
		backButton = (View)findViewById(R.id.back_iv);
		backButton.setOnClickListener(this);
		blackListLayout = (View)findViewById(R.id.black_list_rl);
		blackListLayout.setVisibility(View.GONE);
	}

	@SuppressLint("NewApi")
	public void loadUserData() {
		// Without extras every field keeps its empty default, so the group lookup and the server
		// fetch run with an empty id.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null) {
			name = bundle.getString("name", "");
			duty = bundle.getString("grade", "");
			avatar = bundle.getString("avatar", "");
			duty = bundle.getString("duty", "");
			hxId = bundle.getString("hx_id", "");
			userId = bundle.getString("user_id", "");
			groupId = bundle.getString("group_id", "");
			mobileNo = bundle.getString("mobile_no", "");
			isFromGroup = bundle.getBoolean("is_from_group", false);
			isGroupOwner = bundle.getBoolean("is_group_owner", false);
			isFromSingle = bundle.getBoolean("is_from_single", false);
		}
		EMGroup group = EMGroupManager.getInstance().getGroup(groupId);
		if(MyApplication.hxAccountInfo!=null) {
			// Ownership is set to true when the logged-in account owns the group named by
			// group_id, but it is never cleared, so an is_group_owner extra of true stands.
			if(group!=null&&MyApplication.hxAccountInfo.hx_id.equals(group.getOwner())) {
				isGroupOwner = true;
			}
			// If no account info is loaded, isSelf stays false and the blacklist row stays hidden.
			if(!MyApplication.hxAccountInfo.hx_id.equals(hxId)) {
				if(blackListLayout!=null) {
					blackListLayout.setVisibility(View.VISIBLE);
				}

			}else {
				isSelf = true;
			}

		}
		if(isSelf) {
			if(remarkLayout!=null) {
				remarkLayout.setVisibility(View.GONE);
			}
			if(removeLayout!=null) {
				removeLayout.setVisibility(View.GONE);
			}
			if(phoneIcon!=null) {
				phoneIcon.setVisibility(View.GONE);
			}
		}else {
			// The remove row needs all three conditions: not self, group owner and opened from a
			// group.
			if(removeLayout!=null&&isGroupOwner&&isFromGroup) {
				removeLayout.setVisibility(View.VISIBLE);
			}
		}
		if(headImage!=null) {
			// Loads the avatar into headImage with the app's rounded head display options.
			ImageLoader.getInstance().displayImage(avatar, headImage,MyApplication.roundedHeadOptions);
		}
		if(nameText!=null) {
			nameText.setText("昵称："+name);
		}
		if(gradeText!=null) {
			gradeText.setText(""+duty);
		}
		if(MyApplication.hxAccountInfo!=null) {

		}
		List<String> blackList = EMContactManager.getInstance().getBlackListUsernames();
		int len = blackList.size();
		// Any exact match with hxId sets the flag.
		for(int i = 0;i<len;i++) {
			if(blackList.get(i).equals(hxId)) {
				inBlackList = true;
			}
		}
		// The remark is read before the display updates below, so updateRemarkDisplay sees it.
		remark = RemarkManager.getInstance().getRemarkName(hxId);
		updateBlackListIcon();
		updateAddressDisplay();
		updateRemarkDisplay();
		// The server request goes last, after the local values are already on screen.
		fetchUserInfo(hxId);

	}
	public void updateRemarkDisplay() {
		// With no remark, the nickname line is hidden and the name takes the remark slot; with a
		// remark such as Amy, the slot shows Amy and the nickname line stays visible.
		if(remark==null||remark.equals("")) {
			if(nameText!=null) {
				nameText.setVisibility(View.GONE);
			}
			if(remarkText!=null) {
				remarkText.setText(""+name);
			}
		}else {
			if(nameText!=null) {
				nameText.setVisibility(View.VISIBLE);
			}
			if(remarkText!=null) {
				remarkText.setText(""+remark);
			}
		}
	}
	public void updateAddressDisplay() {
		if(addressText!=null) {
			addressText.setText(address);
		}
	}
	public void updateBlackListIcon() {
		// The open icon means the user is in the blacklist, the close icon that they are not.
		if(inBlackList) {
			blackListIcon.setImageResource(R.drawable.ease_open_icon);
		}else {
			blackListIcon.setImageResource(R.drawable.ease_close_icon);
		}
	}
	public void removeMember(String hxId) {
		// Runs only for a group owner who came from a group with a group id; the loading dialog is
		// passed to RemoveGroupMemberTask along with the id.
		if(isFromGroup&&isGroupOwner&&groupId!=null) {
			LoadingDialog loader = new LoadingDialog(this);
			loader.show();
			Thread t = new Thread(new RemoveGroupMemberTask(this, hxId, loader));
			t.start();
		}
	}

	public void openChat(String hxId) {
		if(isSelf) {
			ToastUtil.show(this.getApplicationContext(), "不能和自己聊天");
		}else {
			// When opened from a one-to-one chat, finishing returns to the screen beneath instead
			// of starting another chat screen.
			if(isFromSingle) {
				finish();
				return;
			}
			Intent chatIntent = new Intent(this,ChatActivity.class);
			chatIntent.putExtra("userId", hxId);
			chatIntent.putExtra("is_from_detail", true);
			startActivity(chatIntent);
		}

	}
	public void openRemarkEditor() {
		Intent remarkIntent = new Intent(this,ModifyActivity.class);
		remarkIntent.putExtra("hx_id", hxId);
		remarkIntent.putExtra("remark", remark);
		remarkIntent.putExtra("groupId", groupId);

		startActivityForResult(remarkIntent,AppConstants.REQUEST_CODE_MODIFY);

	}
	public void toggleBlackList(String hxId) {
		LoadingDialog loader = new LoadingDialog(this);
		// The dialog cannot be cancelled by the user while ToggleBlacklistTask runs on its own
		// thread.
		loader.setCancelable(false);
		loader.show();
		Runnable r = new ToggleBlacklistTask(this, hxId, loader);
		Thread t = new Thread(r);
		t.start();
	}


	private void dialPhone() {
		// ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
		if(StringUtils.isMobileNumber(mobileNo)) {
			Intent callPhone=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mobileNo));
            callPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callPhone);
		}else {
			ToastUtil.show(this, "未获取到正确电话号码");
		}
	}
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Applies only when the remark editor returns with the remark result code for this
		// request.
		if(resultCode==AppConstants.RESULT_CODE_REMARK&&requestCode==AppConstants.REQUEST_CODE_MODIFY) {
			remark = data.getExtras().getString("remark","");
			updateRemarkDisplay();
			EaseUser user = new EaseUser(hxId);
			// An empty remark is not set on the contact, but it is still passed to RemarkManager.
			if(remark!=null&&!remark.equals("")) {
				user.setRemark(remark);
			}
			user.setNick(name);
			user.setAvatar(avatar);
			EaseChatManager.getInstance().saveContact(user);
			RemarkManager.getInstance().setRemarkName(hxId, remark);
		}
	}
	public void fetchUserInfo(String hxId) {
		Logger.debug("getUserInfoByHxId");
		ServerApi api = new ServerApi();
		// sessionKey is turned into a string by the empty-string prefix.
		api.userInfoByHxId(this, MyApplication.sessionId, ""+MyApplication.sessionKey, hxId, new UserInfoLoadCallback(this));
	}
	private void checkUserInfo() {
		Logger.debug("checkUserInfo");
		ServerApi api = new ServerApi();
		api.checkUserInfo(this, MyApplication.sessionId, userId, new CheckUserInfoCallback(this));
	}
	@Override
	public void onClick(View v) {
		// Each view id maps to one action; the chat, blacklist and remove actions use the hxId
		// loaded from the extras.
		switch (v.getId()) {
		case R.id.back_iv:
			this.finish();
			break;
		case R.id.phone_iv:
			dialPhone();
			break;
		case R.id.user_rl:
			openChat(hxId);
			break;
		case R.id.remark_rl:
			openRemarkEditor();
			break;
		case R.id.switch_black_list_iv:
			toggleBlackList(hxId);
			break;
		case R.id.remove_ll:
			removeMember(hxId);
			break;
		}
	}

}
