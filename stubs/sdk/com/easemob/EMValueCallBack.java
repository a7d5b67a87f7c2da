// Stand-in for the Easemob chat SDK: callback of an asynchronous call that yields a value. The
// stand-in calls it on the main thread.
package com.easemob;

public interface EMValueCallBack<T> {
	void onSuccess(T value);

	void onError(int code, String message);
}
