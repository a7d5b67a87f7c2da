/*
 * Runs one chat screen. onActivityCreated reads chatType and userId from the fragment's arguments,
 * sets up the title bar, input bar and message list, and loads the SDK conversation for that id.
 * Every send path builds an EMMessage and passes it to sendMessage, which marks group chats, adds
 * the sender's nick and avatar, lets the listener add its own attributes, sends the message and
 * redraws the list. While the fragment is resumed, a new message that belongs to this chat
 * triggers a redraw on the UI thread.
 */
package com.easemob.easeui.ui;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.adapter.EaseMessageAdapter;
import com.easemob.easeui.EaseChatManager;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.UserUtils;
import com.easemob.easeui.widget.EaseChatInputMenu;
import com.easemob.easeui.widget.chatrow.CustomChatRowProvider;
import com.fenrozo.tab.R;

import java.io.File;

/**
 * A chat with one user (chatType 1) or a group (chatType 2), the id given as argument "userId":
 * title bar, message list and input bar. Sent messages carry the sender's nick and avatar.
 */
public class EaseChatFragment extends Fragment {
	/** Extend menu item that picks a picture; subclasses handle it. */
	protected static final int ITEM_PICTURE = 12;

	/**
	 * Callbacks supplied by the host. This class itself calls only getCustomChatRowProvider,
	 * onEnterToChatDetails, onExtendMenuItemClick and onSetMessageAttributes; the listener is also
	 * handed to the message adapter, which passes it to every row in setUpView.
	 */
	public interface ChatFragmentListener {
		void onSetMessageAttributes(EMMessage message);

		void onEnterToChatDetails();

		void onAvatarClick(String username);

		boolean onMessageBubbleClick(EMMessage message);

		void onMessageBubbleLongClick(EMMessage message);

		boolean onExtendMenuItemClick(int itemId, View view);

		CustomChatRowProvider getCustomChatRowProvider();
	}

	/**
	 * 1 means a single chat and 2 a group chat. It is read from the "chatType" argument, which
	 * defaults to 1.
	 */
	protected int chatType;
	protected String toChatUsername;
	protected boolean returnOnAvatarClick;
	protected EaseChatInputMenu inputMenu;
	protected EaseChatInputMenu.ChatExtendMenuItemClickListener extendMenuItemClickListener;
	protected ListView listView;
	protected EMConversation conversation;
	private EaseMessageAdapter messageAdapter;
	private ChatFragmentListener chatFragmentListener;
	private TextView titleView;
	/**
	 * An empty title makes showTitle work out the group's or the user's name instead.
	 */
	private String chatTitle = "";

	private final EMEventListener messageListener = new EMEventListener() {
		@Override
		public void onEvent(EMNotifierEvent event) {
			EMMessage message = (EMMessage) event.getData();
			// In a group message the group id is in the "to" field, while in a single chat the
			// other user is the sender, so both cases compare against toChatUsername.
			String from = message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : message.getFrom();
			// The chat SDK calls this on its own thread; the list is refreshed on the UI thread.
			if (toChatUsername.equals(from))
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						refreshMessages();
					}
				});
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ease_fragment_chat, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle arguments = getArguments();
		// userId has no default value, and the event listener calls equals on it, so the arguments
		// must include it.
		chatType = arguments.getInt("chatType", 1);
		toChatUsername = arguments.getString("userId");
		View view = getView();
		titleView = (TextView) view.findViewById(R.id.title);
		listView = (ListView) view.findViewById(R.id.message_list);
		inputMenu = (EaseChatInputMenu) view.findViewById(R.id.input_menu);
		// setUpView uses titleView, listView and inputMenu, so they have to be found first.
		setUpView();
	}

	protected void setUpView() {
		showTitle();
		View view = getView();
		view.findViewById(R.id.left_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		View details = view.findViewById(R.id.right_layout);
		// The details button is shown only for group chats.
		details.setVisibility(chatType == 2 ? View.VISIBLE : View.GONE);
		details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (chatFragmentListener != null)
					chatFragmentListener.onEnterToChatDetails();
			}
		});
		extendMenuItemClickListener = new EaseChatInputMenu.ChatExtendMenuItemClickListener() {
			@Override
			public void onClick(int itemId, View view) {
				if (chatFragmentListener != null)
					chatFragmentListener.onExtendMenuItemClick(itemId, view);
			}
		};
		inputMenu.init(new EaseChatInputMenu.ChatInputMenuListener() {
			@Override
			public void onSendMessage(String content) {
				sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
			}
		});
		// This call passes extendMenuItemClickListener, so it must come after that field is
		// assigned above. An override in a subclass sees the same order.
		registerExtendMenuItem();
		// The conversation must be loaded before refreshMessages runs, since that method reads
		// every message from it.
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		// The row provider is read only once, here. A listener must be set before
		// onActivityCreated for its custom rows to be used.
		messageAdapter = new EaseMessageAdapter(getActivity(),
				chatFragmentListener == null ? null : chatFragmentListener.getCustomChatRowProvider(), chatFragmentListener);
		listView.setAdapter(messageAdapter);
		// Until the adapter exists, refreshMessages returns early, so earlier calls do nothing.
		refreshMessages();
	}

	protected void registerExtendMenuItem() {
		inputMenu.registerExtendMenuItem(R.string.attach_picture, R.drawable.ease_default_image, ITEM_PICTURE, extendMenuItemClickListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The listener is registered only while the fragment is resumed and unregistered in
		// onPause, so no redraws are requested while the screen is not in front.
		EMChatManager.getInstance().registerEventListener(messageListener,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
		refreshMessages();
	}

	@Override
	public void onPause() {
		super.onPause();
		EMChatManager.getInstance().unregisterEventListener(messageListener);
	}

	public void setChatFragmentListener(ChatFragmentListener listener) {
		chatFragmentListener = listener;
	}

	/**
	 * Back from a user's details: tapping that user's avatar returns instead of opening them again.
	 */
	public void setFromDetail(boolean fromDetail) {
		returnOnAvatarClick = fromDetail;
	}

	/**
	 * The title; when empty the group's or the user's name is shown.
	 */
	public void setChatTitle(String title) {
		chatTitle = title;
		// Before the views exist, the title is only stored, and setUpView shows it later.
		if (titleView != null)
			showTitle();
	}

	public void onBackPressed() {
		getActivity().finish();
	}

	/**
	 * Sends a red envelope (ex_type 1) that the receivers open with its id.
	 */
	protected void sendRedEnvelopeMessage(String content, int type, String luckymoneyId, float singleAmount,
			float luckyTotalAmount, float totalAmount, int num, String desc) {
		EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
		message.setAttribute("ex_type", 1);
		message.setAttribute("red_enevlope_type", type);
		message.setAttribute("luckymoney_id", luckymoneyId);
		message.setAttribute("desc", desc);
		sendMessage(message);
	}

	/**
	 * Sends the note (ex_type 2) that getter took owner's red envelope.
	 */
	public void sendRedEnvelopeDetailMessage(String content, String owner, String ownerName, String getter, String getterName) {
		EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
		message.setAttribute("ex_type", 2);
		message.setAttribute("red_envelope_owner", owner);
		message.setAttribute("red_envelope_owner_name", ownerName);
		message.setAttribute("red_envelope_getter", getter);
		message.setAttribute("red_envelope_getter_name", getterName);
		sendMessage(message);
	}

	protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
		sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
	}

	/**
	 * Sends the picture a gallery returned, if it is a file on the device.
	 */
	protected void sendPicByUri(Uri uri) {
		String path = null;
		// A file URI already carries the path. For any other URI the MediaStore DATA column of the
		// first result row is used as the path.
		if ("file".equals(uri.getScheme())) {
			path = uri.getPath();
		} else {
			Cursor cursor = getActivity().getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst())
					path = cursor.getString(0);
				// The cursor is closed whether or not it had a row.
				cursor.close();
			}
		}
		// When no path was found or the file is not on the device, a toast is shown and nothing is
		// sent.
		if (path == null || !new File(path).exists()) {
			Toast.makeText(getActivity(), R.string.cant_find_pictures, Toast.LENGTH_SHORT).show();
			return;
		}
		sendMessage(EMMessage.createImageSendMessage(path, toChatUsername));
	}

	protected void sendMessage(EMMessage message) {
		// Group chats are marked here, before the listener and the SDK see the message.
		if (chatType == 2)
			message.setChatType(EMMessage.ChatType.GroupChat);
		EaseUser me = EaseChatManager.getInstance().getUserProfileManager().getCurrentUser2();
		// A null nick or avatar is sent as "", so the receiver always finds both attributes.
		message.setAttribute("nick", me.getNick() == null ? "" : me.getNick());
		message.setAttribute("avatar", me.getAvatar() == null ? "" : me.getAvatar());
		// The listener runs after nick and avatar are set, so it can add attributes or overwrite
		// those two.
		if (chatFragmentListener != null)
			chatFragmentListener.onSetMessageAttributes(message);
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String error) {
				// getActivity returns null once the fragment is detached, and in that case a
				// failed send shows no toast.
				final Activity activity = getActivity();
				if (activity != null)
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(activity, R.string.send_fail, Toast.LENGTH_SHORT).show();
						}
					});
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		// The list is redrawn right after the message is handed to the SDK, without waiting for
		// the send callback.
		refreshMessages();
	}

	protected void refreshMessages() {
		if (messageAdapter == null)
			return;
		// Every refresh marks all messages as read, so an open chat clears its own unread count.
		conversation.markAllMessagesAsRead();
		messageAdapter.refresh(conversation.getAllMessages());
		// Scrolls to the last message so that new messages come into view.
		listView.setSelection(messageAdapter.getCount() - 1);
	}

	private void showTitle() {
		String title = chatTitle;
		// The title is the explicit one if set. Otherwise it is the group name or the user's
		// remark, nick or id, and the raw id when the group or user is not known.
		if (title == null || title.equals("")) {
			if (chatType == 2) {
				EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
				title = group != null ? group.getGroupName() : toChatUsername;
			} else {
				EaseUser user = UserUtils.getUser(toChatUsername);
				title = user != null ? user.getDisplayName(true) : toChatUsername;
			}
		}
		titleView.setText(title);
	}
}
