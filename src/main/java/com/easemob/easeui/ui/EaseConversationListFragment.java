/*
 * Lists the chat conversations that have at least one message, newest first, and shows an error
 * bar while the chat connection is down. onActivityCreated finds the views and then loads the list
 * and registers a connection listener, and onDestroy removes that listener. Every onResume calls
 * refresh, which rebuilds the shared conversationList in place so that the adapter, which holds
 * the same list object, sees the new contents. The list view gets its adapter only when
 * prepareListView runs.
 */
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.easeui.widget.EaseConversationList;
import com.fenrozo.tab.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The logged-in user's conversations that hold messages, newest first, above a bar shown while the
 * chat server is not connected.
 */
public class EaseConversationListFragment extends Fragment {
	/**
	 * Error bar; the connection callbacks show or hide it.
	 */
	protected ViewGroup errorItemContainer;
	protected EaseConversationList conversationListView;
	/**
	 * Final and only ever cleared and refilled, because the adapter created in prepareListView
	 * keeps this same list object.
	 */
	protected final List<EMConversation> conversationList = new ArrayList<EMConversation>();

	/**
	 * Forwards the chat SDK's connection events to overridable hooks; onDestroy removes it.
	 */
	private final EMConnectionListener connectionListener = new EMConnectionListener() {
		@Override
		public void onConnected() {
			onConnectionConnected();
		}

		@Override
		public void onDisconnected(int error) {
			onConnectionDisconnected();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The views must be found first, because a connection callback can arrive once setUpView
		// registers the listener and it touches errorItemContainer.
		initView();
		setUpView();
	}

	protected void initView() {
		errorItemContainer = (ViewGroup) getView().findViewById(R.id.fl_error_item);
		conversationListView = (EaseConversationList) getView().findViewById(R.id.list);
	}

	protected void setUpView() {
		// Adds to the list without clearing it; the refresh in onResume, which follows, clears it
		// and loads again.
		conversationList.addAll(loadConversationList());
		EMChatManager.getInstance().addConnectionListener(connectionListener);
	}

	/**
	 * Puts the conversations into the list view.
	 */
	protected void prepareListView() {
		// The list view has no adapter until this runs, so refresh only updates rows after this
		// call.
		conversationListView.init(conversationList);
	}

	protected void onConnectionConnected() {
		errorItemContainer.setVisibility(View.GONE);
	}

	protected void onConnectionDisconnected() {
		errorItemContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Reloads the list; before the view exists there is nothing to reload (it loads on creation).
	 */
	public void refresh() {
		// Before onActivityCreated there is no view, and onResume will load the list.
		if (conversationListView == null)
			return;
		conversationList.clear();
		conversationList.addAll(loadConversationList());
		conversationListView.refresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
	}

	protected List<EMConversation> loadConversationList() {
		List<EMConversation> list = new ArrayList<EMConversation>();
		// Conversations without a last message are skipped, so the comparator below can read
		// getLastMessage without a null check.
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			if (conversation.getLastMessage() != null)
				list.add(conversation);
		}
		Collections.sort(list, new Comparator<EMConversation>() {
			@Override
			public int compare(EMConversation lhs, EMConversation rhs) {
				long lhsTime = lhs.getLastMessage().getMsgTime();
				long rhsTime = rhs.getLastMessage().getMsgTime();
				// The order is descending by time: for lhs at 100 and rhs at 200, this returns 1,
				// so lhs sorts after rhs. Equal times return 0 and keep their relative order.
				return lhsTime == rhsTime ? 0 : (rhsTime > lhsTime ? 1 : -1);
			}
		});
		return list;
	}
}
