/*
 * Shows conversations in the swipe menu list through an adapter built over the caller's list. The
 * list is not copied, so a caller changes it and then calls refresh.
 */
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.easemob.chat.EMConversation;
import com.easemob.easeui.adapter.EaseConversationAdapter;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenuListView;

import java.util.List;

/**
 * The list of conversations, with swipe menus on its rows.
 */
public class EaseConversationList extends SwipeMenuListView {
	private EaseConversationAdapter adapter;

	public EaseConversationList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Wraps the given list itself; later changes to it show after refresh.
	 */
	public void init(List<EMConversation> conversations) {
		adapter = new EaseConversationAdapter(getContext(), conversations);
		setAdapter(adapter);
	}

	/**
	 * Needs init to have run first; before that, adapter is null.
	 */
	public EMConversation getItem(int position) {
		return adapter.getItem(position);
	}

	/**
	 * Does nothing before init.
	 */
	public void refresh() {
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}
}
