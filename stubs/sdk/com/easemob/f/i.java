// Stand-in for the Easemob chat SDK: its checked exception (EaseMobException), thrown when the chat
// server refuses a group or contact operation.
package com.easemob.f;

public class i extends Exception {
	public i(String message) {
		super(message);
	}
}
