/*
 * Extends the base conversation list with a network error row, an item click listener, a menu
 * creator with its item listener, and conversation deletion from the context menu. Deletion also
 * removes the conversation's stored record, refreshes the list and asks the hosting MainActivity
 * to refresh its business list.
 */
package com.easemob.easeui.ui;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.fenrozo.tab.MainActivity;
import com.fenrozo.tab.R;

/**
 * 会话列表页面
 * 
 */
public class ConversationListFragment extends EaseConversationListFragment {

	private TextView networkErrorText;

	@Override
	protected void initView() {
		super.initView();
		// The inflated row goes into the base class's errorItemContainer field. A local variable
		// of the same name shadows that field, hence the this prefix. The container starts hidden.
		LinearLayout errorItemContainer = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
		this.errorItemContainer.addView(errorItemContainer);
		networkErrorText = (TextView) errorItemContainer.findViewById(R.id.tv_connect_errormsg);
		this.errorItemContainer.setVisibility(View.GONE);
	}

	@Override
	protected void setUpView() {
		super.setUpView();
		// The list is prepared before the context menu, click and menu listeners are attached to
		// it.
		prepareListView();
		registerForContextMenu(conversationListView);
		conversationListView.setOnItemClickListener(new ConversationItemClickListener(this));

		ConversationMenuCreator menuCreator = new ConversationMenuCreator(this);

		// set the creator
		conversationListView.setMenuCreator(menuCreator);

		// listener item click event
		conversationListView.setOnMenuItemClickListener(new ConversationMenuItemClickListener(this));
	}

	@Override
	protected void onConnectionDisconnected() {
		super.onConnectionDisconnected();
		// After the base handling, one of two error texts is chosen from the result of this check.
		if (com.easemob.util.p.a(getActivity())) {
			networkErrorText.setText(R.string.can_not_connect_chat_server_connection);
		} else {
			networkErrorText.setText(R.string.the_current_network);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean deleteMessage = false;
		// The conversation is deleted for any selected item. Only delete_conversation sets the
		// flag that is passed to deleteConversation, and only then does the method return true
		// instead of the base result.
		if (item.getItemId() == R.id.delete_conversation) {
			deleteMessage = true;
		}
		EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
		// 删除此会话
		EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(), deleteMessage);
		new com.easemob.easeui.store.ConversationRecordDao(getActivity()).remove(tobeDeleteCons.getUserName());
		// Refreshes the list, then the host, which must be a MainActivity for the cast that
		// follows.
		refresh();
		((MainActivity) getActivity()).refreshBusinessList();
		return deleteMessage?true:super.onContextItemSelected(item);
	}

}
