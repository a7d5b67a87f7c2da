/*
 * Feeds the conversation list view from the list of chat conversations the caller passes in, one
 * row per conversation in list order. getView inflates a row or reuses a recycled one, picks the
 * title and avatar one way for groups and another way for single users, and then fills in the
 * unread badge and the last message's digest and time. The adapter keeps a reference to the
 * caller's list, so changes to that list appear only after the list view is told to redraw.
 */
package com.easemob.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.remark.RemarkManager;
import com.easemob.easeui.utils.CommonUtils;
import com.easemob.easeui.utils.UserUtils;
import com.fenrozo.tab.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the conversation list: avatar, name (group name, or remark, nick or id), last message,
 * its time and the unread count.
 */
public class EaseConversationAdapter extends BaseAdapter {
	private final Context context;
	private final List<EMConversation> conversations;
	/**
	 * The format has month, day and 24-hour time but no year, so a message sent at 14:05 on 3
	 * March shows as "03-03 14:05". Every row shares this one formatter.
	 */
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

	public EaseConversationAdapter(Context context, List<EMConversation> conversations) {
		this.context = context;
		this.conversations = conversations;
	}

	@Override
	public int getCount() {
		return conversations.size();
	}

	@Override
	public EMConversation getItem(int position) {
		return conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row still holds the texts and images of the conversation it showed before, so
		// every view in it is set again below on each call.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.ease_conversation_item, parent, false);
		EMConversation conversation = getItem(position);
		String username = conversation.getUserName();
		ImageView avatarView = (ImageView) convertView.findViewById(R.id.avatar);
		TextView nameView = (TextView) convertView.findViewById(R.id.name);
		if (conversation.isGroup()) {
			// For a group conversation the user name is the group id. When the group is not known
			// locally, the raw id is shown as the name, and group rows always get the default
			// avatar.
			EMGroup group = EMGroupManager.getInstance().getGroup(username);
			nameView.setText(group != null ? group.getGroupName() : username);
			avatarView.setImageResource(R.drawable.ease_default_avatar);
		} else {
			String remark = RemarkManager.getInstance().getRemarkName(username);
			// The remark manager returns "" when there is no remark, so both an empty remark and a
			// missing one fall through to the nick lookup.
			if (remark != null && !remark.equals(""))
				nameView.setText(remark);
			else
				UserUtils.setUserNick(username, nameView);
			UserUtils.loadAvatar(context, username, avatarView);
		}
		TextView unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
		int unread = conversation.getUnreadMsgCount();
		unreadView.setText(String.valueOf(unread));
		// INVISIBLE, unlike GONE, keeps the badge's space in the layout, so the row is laid out
		// the same whether or not it has unread messages.
		unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
		// A conversation with no messages gets empty message and time texts, which also clears
		// whatever a recycled row was showing.
		EMMessage last = conversation.getLastMessage();
		((TextView) convertView.findViewById(R.id.message)).setText(last == null ? "" : CommonUtils.getMessageDigest(last, context));
		((TextView) convertView.findViewById(R.id.time)).setText(last == null ? "" : timeFormat.format(new Date(last.getMsgTime())));
		return convertView;
	}
}
