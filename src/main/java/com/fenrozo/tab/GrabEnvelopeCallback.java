/*
 * Handles the server's reply to a grab request for a red envelope on behalf of
 * GrabRedEnvelopActivity. On success it tries to post a detail message into the open chat, then
 * opens GetRedEnvelopeActivity with the grab screen's envelope fields and closes the grab screen.
 * On a failure that is not retryable it shows the server message and asks the activity to refresh
 * its status.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.easemob.easeui.EaseChatManager;
import com.easemob.easeui.ui.ChatActivity;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class GrabEnvelopeCallback implements ResultCallback {

		final GrabRedEnvelopActivity activity;
		final LoadingDialog loader;

		GrabEnvelopeCallback(GrabRedEnvelopActivity activity, LoadingDialog loadingDialog) {
			this.activity = activity;
			this.loader = loadingDialog;
		}

		@Override
		public void onResult(HttpResult result) {
			// The loading dialog is dismissed first, so it closes on both success and failure.
			loader.dismiss();
			if (result.result) {
				// Any exception while posting the chat message is only printed, so the detail
				// screen still opens.
				try {
					if (MyApplication.currentUser != null
							&& ChatActivity.instance!=null ) {
						// Runs only when a user is logged in and a chat screen instance exists;
						// the message carries the owner's id and name plus the current chat user
						// name and real name.
						ChatActivity.instance
								.getChatFragment()
								.sendRedEnvelopeDetailMessage("红包", activity.owner,
										activity.ownerName,EaseChatManager.getInstance().getCurrentUserName()
										,
										MyApplication.currentUser.real_name);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent detailIntent = new Intent(activity,
						GetRedEnvelopeActivity.class);
				detailIntent.putExtra("status", activity.status);
				detailIntent.putExtra("type", activity.type);
				detailIntent.putExtra("name", activity.senderName);
				detailIntent.putExtra("avatar", activity.avatarUrl);
				detailIntent.putExtra("desc", activity.description);
				detailIntent.putExtra("id", activity.redEnvelopeId);
				activity.startActivity(detailIntent);
				activity.finish();
				activity.overridePendingTransition(R.anim.slide_in_from_right,
						R.anim.slide_out_to_left);
			} else {
				// Retryable error codes show nothing and leave the status as it is.
				if (!MyApplication.isRetryableError(result.code)) {
					ToastUtil.show(activity.getApplicationContext(), ""
							+ result.message);
					activity.updateStatus();
				}
			}
		}
	}
