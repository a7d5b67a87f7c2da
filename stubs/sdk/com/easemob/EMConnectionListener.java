// Stand-in for the Easemob chat SDK: told when the chat session connects (at login) or drops.
package com.easemob;

public interface EMConnectionListener {
	void onConnected();

	void onDisconnected(int error);
}
