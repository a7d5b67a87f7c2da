/*
 * Base class for one chat message row. The constructor inflates the received or sent layout that
 * the subclass picks and finds the shared views. setUpView binds a message: the sender's avatar,
 * the nick for received group messages only, and the click listeners, and then calls the
 * subclass's onSetUpView. The adapter can call setUpView again on a reused row.
 */
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.utils.UserUtils;
import com.fenrozo.tab.R;

/**
 * One message in the chat list: the sender's avatar and, for received group messages, nick, plus a
 * bubble that subclasses fill. Taps go to the chat fragment's listener.
 */
public abstract class ChatRow extends LinearLayout {
	protected final Context context;
	protected final BaseAdapter adapter;
	protected EMMessage message;
	protected int position;
	protected ImageView userAvatarView;
	protected TextView usernickView;
	protected View bubbleLayout;
	/**
	 * Read when a view is tapped, so each click uses the listener from the latest setUpView.
	 */
	private EaseChatFragment.ChatFragmentListener listener;

	public ChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context);
		this.context = context;
		this.message = message;
		this.position = position;
		this.adapter = adapter;
		// onInflateView is called from the super constructor path before subclass field
		// initialisers run, so implementations must not depend on their own fields.
		LayoutInflater.from(context).inflate(onInflateView(message.direct == EMMessage.Direct.RECEIVE), this);
		userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
		usernickView = (TextView) findViewById(R.id.tv_userid);
		bubbleLayout = findViewById(R.id.bubble);
		// Subclasses find their own views after the shared ones, on the inflated tree.
		onFindViewById();
	}

	/**
	 * The layout of a received or a sent message.
	 */
	protected abstract int onInflateView(boolean received);

	protected abstract void onFindViewById();

	/**
	 * Shows this.message in the views found before.
	 */
	protected abstract void onSetUpView();

	/**
	 * Rebinds the row to a message and its position.
	 */
	public void setUpView(EMMessage message, int position, EaseChatFragment.ChatFragmentListener listener) {
		this.message = message;
		this.position = position;
		this.listener = listener;
		boolean received = message.direct == EMMessage.Direct.RECEIVE;
		// Received messages show the sender; sent messages show the logged-in user.
		final String user = received ? message.getFrom() : EMChatManager.getInstance().getCurrentUser();
		// Layouts that lack a shared view skip its binding.
		if (userAvatarView != null) {
			UserUtils.loadAvatar(context, user, userAvatarView);
			userAvatarView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ChatRow.this.listener != null)
						ChatRow.this.listener.onAvatarClick(user);
				}
			});
		}
		if (usernickView != null) {
			UserUtils.setUserNick(user, usernickView);
			// A sent message or a single chat hides the nick even though its text was set.
			usernickView.setVisibility(received && message.getChatType() == EMMessage.ChatType.GroupChat ? View.VISIBLE : View.GONE);
		}
		if (bubbleLayout != null) {
			bubbleLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ChatRow.this.listener != null)
						ChatRow.this.listener.onMessageBubbleClick(ChatRow.this.message);
				}
			});
			bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (ChatRow.this.listener != null)
						ChatRow.this.listener.onMessageBubbleLongClick(ChatRow.this.message);
					// Returning true consumes the long press, so no ordinary click follows it.
					return true;
				}
			});
		}
		// Runs last, after message and position are updated, so the subclass reads the current
		// message.
		onSetUpView();
	}
}
