package com.easemob.easeui;

/**
 * Holds the listener type that is told when a sync with the chat server has finished.
 */
public class ChatHelper {

	public interface SyncListener {
		void onSyncComplete(boolean success);
	}
}
