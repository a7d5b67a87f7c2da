/*
 * Hosts one chat screen. It reads the peer or group id from the launch extras and adds a
 * ChatFragment with those same extras, then hands it the optional detail flag and title. A static
 * reference to the live instance is kept from creation until destruction. Back presses go to the
 * fragment, and a new intent for a different user replaces this screen.
 */
package com.easemob.easeui.ui;

import android.content.Intent;
import android.os.Bundle;

import com.easemob.easeui.widget.chatrow.MediaPlayListener;
import com.fenrozo.tab.BaseActivity;
import com.fenrozo.tab.R;

/**
 * 聊天页面
 *
 */
public class ChatActivity extends BaseActivity{
	public static ChatActivity instance;
	String userId;

	private EaseChatFragment chatFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_chat);
		instance = this;
		//聊天人或群id
		userId = getIntent().getExtras().getString("userId");
		chatFragment = new ChatFragment();
		//传入参数
		chatFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
		
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			boolean isFromDetail = bundle.getBoolean("is_from_detail", false);
			String title = bundle.getString("title", "");
			chatFragment.setFromDetail(isFromDetail);
			chatFragment.setChatTitle(title);
		}
	}
	
	public EaseChatFragment getChatFragment() {
		return chatFragment;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		try {
			if (MediaPlayListener.isPlaying) {
				// Stops any voice playback when the screen is no longer visible; failures here are
				// ignored.
				MediaPlayListener.currentListener.stopPlaying();
			}
		} catch (Exception e) {
		}
	};

	/**
	 * 覆写这个方法，判断当有新的消息时，是否来自同一个人，否则就关闭当前聊天页面，
	 * 新点开得聊天页面为新消息发送人的聊天页面
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// 点击notification bar进入聊天页面，保证只有一个聊天页面
		String username = intent.getStringExtra("userId");
		// For the same peer this screen is kept; otherwise it finishes and relaunches with the new
		// intent, so only one chat screen exists.
		if (userId.equals(username)) {
			super.onNewIntent(intent);
		} else {
			finish();
			startActivity(intent);
		}
	}
	
	@Override
	public void onBackPressed() {
		chatFragment.onBackPressed();
	}
	
	public String getChatUserId() {
		return userId;
	}

}
