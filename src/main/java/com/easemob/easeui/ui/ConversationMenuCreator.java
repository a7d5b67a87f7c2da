/*
 * Builds the swipe menu of each conversation row with a single item, so the click listener only
 * ever receives index 0 and treats it as delete. The item's width is 90 dp turned into pixels for
 * the screen's density, so the button keeps the same physical width on every screen.
 */
package com.easemob.easeui.ui;

import android.graphics.Color;

import com.fenrozo.tab.external.swipemenulistview.DensityUtils;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenu;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenuCreator;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenuItem;

/**
 * Builds the single swipe action of a conversation row: delete (index 0).
 */
class ConversationMenuCreator implements SwipeMenuCreator {
	final ConversationListFragment fragment;

	ConversationMenuCreator(ConversationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCreateMenu(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
		deleteItem.setWidth(DensityUtils.dp2px(fragment.getActivity(), 90));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
}
