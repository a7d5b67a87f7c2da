// Stand-in for the Easemob chat SDK: result callback of an asynchronous call (login, logout, send).
// The stand-in calls it on the main thread.
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
