/*
 * Customizes the base chat screen with red envelope support, image and video sending, and profile
 * and group navigation. It registers itself as the base fragment's listener, adds a
 * send-red-envelope item to the extend menu, and turns activity results into outgoing messages.
 * Text messages carrying an ex_type attribute are drawn by custom rows: 1 for a red envelope, 2
 * for a claim detail. Clicking an envelope queries its status on the server, and that request's
 * callback receives the message and the values read from it.
 */
package com.easemob.easeui.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.UserUtils;
import com.easemob.easeui.widget.chatrow.ChatRow;
import com.easemob.easeui.widget.chatrow.CustomChatRowProvider;
import com.easemob.easeui.widget.chatrow.RedEnvelopeChatRow;
import com.easemob.easeui.widget.chatrow.RedEnvelopeDetailChatRow;
import com.fenrozo.tab.GetRedEnvelopeActivity;
import com.fenrozo.tab.GrabRedEnvelopActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.NewGroupManagerActivity;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SendRedEnvelopeActivity;
import com.fenrozo.tab.UserInfoActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 聊天页面
 * 
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.ChatFragmentListener{

	/**
	 * Request codes for startActivityForResult. They share numbers with the menu ids below, so 15
	 * serves both the send-envelope menu item and its result.
	 */
	private static final int REQUEST_VIDEO = 11;
	private static final int REQUEST_IMAGE = 12;
	private static final int REQUEST_GROUP_MANAGER = 13;
	private static final int REQUEST_RED_ENVELOPE_DETAIL = 14;
	private static final int REQUEST_SEND_RED_ENVELOPE = 15;

	private static final int MENU_VIDEO = 11;
	private static final int MENU_IMAGE = 12;
	private static final int MENU_GROUP = 13;
	private static final int MENU_RED_ENVELOPE_DETAIL = 14;
	private static final int MENU_SEND_RED_ENVELOPE = 15;

	/**
	 * Values 1 and 2 are read from the ex_type message attribute; 5 to 8 are the row view types
	 * returned by MessageAdapterProvider, and 0 means no custom row.
	 */
	private static final int TYPE_TEXT_RED_ENVELOPE = 1;// 红包
	private static final int TYPE_TEXT_RED_ENVELOPE_DETAIL = 2;// 红包领取详情
	private static final int TYPE_RECEIVED_OTHER = 3;
	private static final int TYPE_SENT_OTHER = 4;
	private static final int TYPE_SENT_RED_ENVELOPE = 5;// 红包发送
	private static final int TYPE_RECEIVED_RED_ENVELOPE = 6;// 红包接收
	private static final int TYPE_SENT_DETAIL = 7;// 红包领取详情发送
	private static final int TYPE_RECEIVED_DETAIL = 8;// 红包领取详情接收
	/**
	 * Count of custom row types reported to the adapter.
	 */
	private static final int TYPE_DEFAULT = 8;// 自定义消息类型数量

	private boolean isRobotMessage;
	public PopupWindow popupWindow;
	public LayoutInflater layoutInflater = null;

	public void showPopup(View view) {
		// A new popup is built only when none is showing, so repeated calls do not stack windows.
		if (popupWindow == null || !popupWindow.isShowing()) {
			popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			
			popupWindow.setFocusable(true);
			// A background drawable together with focusability lets the popup be dismissed by
			// outside touches and the back key.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			
			// Lets the soft keyboard open over the full-screen popup and resize it, for any input
			// fields in the given view.
			popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			
			popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
			
			popupWindow.setOnDismissListener(new PopupDismissListener(this));
		}
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept for later view inflation outside onCreateView.
		this.layoutInflater = inflater;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void setUpView() {
		// Registered before the base setup runs, so the listener is already in place during it.
		setChatFragmentListener(this);
		super.setUpView();
	}

	@Override
	protected void registerExtendMenuItem() {
		// Base items come first, then the red envelope item, whose id MENU_SEND_RED_ENVELOPE
		// routes clicks to startSendRedEnvelope.
		super.registerExtendMenuItem();

		// 扩展菜单增加红包选项
		inputMenu.registerExtendMenuItem(
				R.string.attach_red_envelope,
				R.drawable.ease_chat_red_envelope_selector,
				MENU_SEND_RED_ENVELOPE,
				extendMenuItemClickListener);
	}

	/**
	 * 处理页面返回结果
	 */
	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Handled before the RESULT_OK switch because the envelope screen reports success with
		// result code 100; 15 is the request code startSendRedEnvelope uses. Missing extras fall
		// back to type 1, an empty id and zero amounts.
		if (requestCode == MENU_SEND_RED_ENVELOPE && resultCode == 100) {
			Bundle extras = data.getExtras();
			int red_enevlope_type = extras.getInt("red_enevlope_type",1);
			String luckymoney_id = extras.getString("luckymoney_id","");
			String content =  "[传说红包]";
			float single_amount = extras.getFloat("single_amount", 0f);
			float total_amount = extras.getFloat("total_amount", 0f);
			float lucky_total_amount = extras.getFloat("lucky_total_amount", 0f);
			int num = extras.getInt("num", 0);
			String desc = extras.getString("desc","");
			sendRedEnvelopeMessage(content, red_enevlope_type, luckymoney_id, single_amount, lucky_total_amount, total_amount, num, desc);
			// Returning here keeps the switch below from also seeing this result.
			return;
		}

		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_VIDEO: //发送视频
				if (data != null) {
					int duration = data.getIntExtra("dur", 0);
					String videoPath = data.getStringExtra("path");
					// The thumbnail file name gets the current time in milliseconds, so each video
					// gets a new file in the video directory.
					File file = new File(com.easemob.util.PathUtil.getInstance().getVideoPath(),
							"thvideo" + System.currentTimeMillis());
					// Any exception while creating or writing the micro thumbnail is printed, and
					// the video is not sent.
					try {
						Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
								MediaStore.Video.Thumbnails.MICRO_KIND);
						FileOutputStream fos = new FileOutputStream(file);

						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.close();
						 sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case REQUEST_IMAGE: //发送图片
				if (data != null) {
					Uri selectedImage = data.getData();
					// Sends only when the picker returned a content Uri.
					if (selectedImage != null) {
						sendPicByUri(selectedImage);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 设置消息扩展属性
	 */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // The robot flag is attached only when true, so ordinary messages carry no
        // em_robot_message attribute.
        if (isRobotMessage) {
            message.setAttribute("em_robot_message", isRobotMessage);
        }
    }

	/**
	 * 适配器实现类
	 */
	@Override
	public CustomChatRowProvider getCustomChatRowProvider() {
		return new MessageAdapterProvider();
	}

	/**
	 * 群组菜单条目点击事件，打开群组菜单
	 */
	@Override
	public void onEnterToChatDetails() {
		// chatType 2 is a group chat; other chat types do nothing here. The group id is
		// toChatUsername, and a group missing locally only shows a toast.
		if (chatType == 2) {// 群聊查看并管理群组
			EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
			if (group == null) {
				Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
			} else {
				startActivityForResult(
						new Intent(getActivity(), NewGroupManagerActivity.class)
								.putExtra("groupId", toChatUsername),
						REQUEST_GROUP_MANAGER);
			}
		}
	}

	/**
	 * 头像点击事件，打开用户信息页面
	 */
	@Override
	public void onAvatarClick(String userId) {
		// Tapping another user's avatar while returnOnAvatarClick is set closes the chat instead
		// of opening a profile.
		if (!userId.equals(EMChatManager.getInstance().getCurrentUser()) && returnOnAvatarClick) {
			getActivity().finish();
		} else {
			if (userId != null && !userId.equals("")) {
				Intent intent = new Intent(getActivity(),
						UserInfoActivity.class);
				LocationDao dao = new LocationDao(getActivity());
				UserInfoForEase userInfoForEase = dao.getUserInfo(userId);

				// Name and avatar come from the cached chat user when non-empty, otherwise from
				// the local LocationDao record; duty, mobile and member number come only from that
				// record.
				EaseUser user = UserUtils.getUser(userId);
				try {
					if (user != null) {
						String name = user.getDisplayName(false);
						String avatar = user.getAvatar();
						if (name != null && !name.equals("")) {
							intent.putExtra("name", "" + name);
						} else if (userInfoForEase != null) {
							intent.putExtra("name", ""+ userInfoForEase.user_name);
						}

						if (avatar != null && !avatar.equals("")) {
							intent.putExtra("avatar", "" + avatar);
						} else if (userInfoForEase != null) {
							intent.putExtra("avatar", ""+ userInfoForEase.head_url);
						}
					} else if (userInfoForEase != null) {
						intent.putExtra("name", "" + userInfoForEase.user_name);
						intent.putExtra("avatar", "" + userInfoForEase.head_url);
					}

					if(userInfoForEase != null){
						intent.putExtra("duty", "" + userInfoForEase.duty);
						intent.putExtra("mobile_no", "" + userInfoForEase.mobile_no);
						intent.putExtra("member_no", userInfoForEase.member);
					}

					// chatType 1 marks a single chat and 2 a group chat; group_id is filled with
					// the chat target id in both cases.
					intent.putExtra("hx_id", userId);
					intent.putExtra("is_from_single", chatType == 1 ? true : false);
					intent.putExtra("is_from_group", chatType == 2 ? true : false);
					intent.putExtra("group_id", toChatUsername);
				} catch (Exception e) {
					// If filling extras throws, the error is printed and the profile still opens
					// with the extras set so far.
					e.printStackTrace();
				}
				startActivity(intent);
			} else {
				ToastUtil.show(getActivity(), "数据异常");
			}
		}
	}

	/**
	 * 消息气泡点击事件，红包消息打开红包
	 */
	@Override
	public boolean onMessageBubbleClick(EMMessage message) {
		// ex_type 1 marks a red envelope, which starts its status lookup; the method returns false
		// for every message.
		if(message != null && message.getIntAttribute("ex_type", -1) == 1){
			openRedEnvelopeMessage(message);
		}
		return false;
	}

	/**
	 * 打开抢红包页面
	 */
	public void openGrabRedEnvelope(int error, int num, int type, String name, String icon, String lucky_str, String red_envelope_id, boolean isFromSelf, String sponsor, String sponsor_name, boolean isExpire) {
		// Fills the extras read by the grab screen, storing each parameter under a fixed key as
		// given: error goes under "chatType" and num under "status".
		Intent grap = new Intent(getActivity(), GrabRedEnvelopActivity.class);
		grap.putExtra("chatType", error);
		grap.putExtra("status", num);
		grap.putExtra("type", type);
		grap.putExtra("name", name);// 消息发送者昵称
		grap.putExtra("avatar", icon);// 消息发送者头像
		grap.putExtra("desc", lucky_str);// 描述
		grap.putExtra("id", red_envelope_id);
		grap.putExtra("is_self", isFromSelf);
		grap.putExtra("owner", sponsor);
		grap.putExtra("owner_name", sponsor_name);
		grap.putExtra("is_expire", isExpire);
		startActivity(grap);
	}

	/**
	 * 消息气泡长按事件
	 */
	@Override
	public void onMessageBubbleLongClick(EMMessage message) {
	}
	
	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		// Only the image, group, claim-detail and send-envelope ids are handled; other ids fall
		// through, and false is returned in all cases.
		switch (itemId) {
		case MENU_IMAGE: // 相册选取图片
			pickImage();
			break;
		case MENU_GROUP: // 点击群组详情按钮
			openGroupMenu();
			break;
		case MENU_RED_ENVELOPE_DETAIL: // 点击领取详情
			openExtraMenu();
			break;
		case MENU_SEND_RED_ENVELOPE: // 点击发送红包
			startSendRedEnvelope();
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * 启动发送红包功能
	 */
	protected void startSendRedEnvelope() {
		Intent intent = new Intent(getActivity(), SendRedEnvelopeActivity.class);
		// The result returns to onActivityResult as request 15 and is acted on only with result
		// code 100.
		intent.putExtra("chatType", chatType);
		startActivityForResult(intent, REQUEST_SEND_RED_ENVELOPE);
	}
	
	protected void pickImage(){
		Intent intent;
		// Below API 19 the generic content chooser is used with any MIME type; from 19 on, the
		// gallery picker for external images is opened.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("*/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
		} else {
			intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_IMAGE);
	}

	/**
	 * 打开群组菜单，需要子类自己实现
	 */
	protected void openGroupMenu() {
	}

	/**
	 * 打开拓展菜单以后的dialog，需要子类自己实现
	 */
	protected void openExtraMenu() {
	}

	private final class MessageAdapterProvider implements CustomChatRowProvider {
		@Override
		public int getCustomChatRowTypeCount() {
			return TYPE_DEFAULT;
		}

		@Override
		public int getCustomChatRowType(EMMessage message) {
            // Maps text messages to view types by ex_type and direction. A received envelope
            // (ex_type 1) gives 6 and a sent one 5; a received claim detail (ex_type 2) gives 8
            // and a sent one 7; everything else gives 0.
            if (message.getType() == EMMessage.Type.TXT) {
                int type = message.getIntAttribute("ex_type", -1);
                switch (type) {
                    case TYPE_TEXT_RED_ENVELOPE: // 红包
                        return message.direct == EMMessage.Direct.RECEIVE ? TYPE_RECEIVED_RED_ENVELOPE : TYPE_SENT_RED_ENVELOPE;
                    case TYPE_TEXT_RED_ENVELOPE_DETAIL: // 红包领取详情
                        return message.direct == EMMessage.Direct.RECEIVE ? TYPE_RECEIVED_DETAIL : TYPE_SENT_DETAIL;
                }
            }
			return 0;
		}

		@Override
		public ChatRow getCustomChatRow(EMMessage message, int id,
				BaseAdapter baseadapter) {
			// Picks the row class by ex_type alone, the same class for both directions, and
			// returns null for messages without a custom row.
			if(message.getType() == EMMessage.Type.TXT){
				int type = message.getIntAttribute("ex_type", -1);
                switch (type) {
                    case TYPE_TEXT_RED_ENVELOPE: // 红包
                        return new RedEnvelopeChatRow(getActivity(), message,
                                id, baseadapter);
                    case TYPE_TEXT_RED_ENVELOPE_DETAIL: // 领取详情
                        return new RedEnvelopeDetailChatRow(getActivity(), message,
                                id, baseadapter);
                }
			}
			return null;
		}
	}
	
	public void openRedEnvelopeMessage(final EMMessage message){
		Logger.log("getRedEnvelopeInfo");

		final int type = message.getIntAttribute("red_enevlope_type",0);
		final String nick = message.getStringAttribute("nick", "");
		final String red_envelope_id = message.getStringAttribute("luckymoney_id", "");
		final String icon = message.getStringAttribute("avatar", "");
		final String content = message.getStringAttribute("desc", "");
		final boolean isFromSelf = message.direct == EMMessage.Direct.SEND;

		// An envelope without an id shows a toast and makes no server request.
		if (red_envelope_id == null || red_envelope_id.equals("")) {
			ToastUtil.show(getActivity(), "红包已失效！");
			return;
		}
		final String from = message.getFrom();
		// The sender id is looked up in UserCache, and the result is handed to the status
		// callback.
		final String temp = com.easemob.easeui.store.UserCache.getInstance().get(from);
		final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
		// The loading dialog shown here is passed to RedEnvelopeInfoCallback together with the
		// values read above and the message itself.
		loadingDialog.show();
		ServerApi serverApi = new ServerApi();
		serverApi.getLuckmoneyStatus(getActivity(), MyApplication.sessionId,
				MyApplication.sessionKey, red_envelope_id, new RedEnvelopeInfoCallback(this, loadingDialog, temp,
						isFromSelf, nick, type, icon, content, red_envelope_id, message));
	}
	
	public void openGetRedEnvelope(int num, int received_num, int type, String name, String icon, String lucky_str, String red_envelope_id, boolean isFromSelf, boolean isExpire){
		// Any failure while building or starting the envelope detail screen is printed and
		// ignored.
		try {
			Intent grap = new Intent(getActivity(), GetRedEnvelopeActivity.class);
			grap.putExtra("status", num);
			grap.putExtra("is_recive", received_num);
			grap.putExtra("type", type);
			grap.putExtra("name", name);// 消息发送者昵称
			grap.putExtra("avatar", icon);// 消息发送者头像
			grap.putExtra("desc", lucky_str);// 描述
			grap.putExtra("id", red_envelope_id);
			grap.putExtra("is_self", isFromSelf);
			grap.putExtra("is_expire", isExpire);
			startActivity(grap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
