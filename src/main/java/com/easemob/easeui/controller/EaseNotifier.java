/*
 * Posts one status-bar notification for incoming messages while no activity is registered as in
 * the foreground, and keeps a count of the messages since the last reset. Every post uses the same
 * notification id, so each new message replaces the previous notification instead of adding a
 * second one. reset cancels that notification and sets the count back to zero.
 */
package com.easemob.easeui.controller;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.utils.CommonUtils;

/**
 * Shows one status-bar notification for the new messages that arrive while no chat screen is in
 * the foreground.
 */
public class EaseNotifier {
	/**
	 * onNewMsg posts under this id and reset cancels under it, so the two calls must use the same
	 * value.
	 */
	private static final int NOTIFY_ID = 341;
	private final EaseUiHelper helper;
	private int count;

	EaseNotifier(EaseUiHelper helper) {
		this.helper = helper;
	}

	/**
	 * Removes the notification and starts counting again.
	 */
	public synchronized void reset() {
		count = 0;
		Context context = helper.getContext();
		if (context != null)
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
	}

	public synchronized void onNewMsg(EMMessage message) {
		Context context = helper.getContext();
		// There is no context until an activity has been pushed. Messages that arrive while any
		// activity is on the list are neither counted nor notified.
		if (context == null || helper.hasForegroundActivities())
			return;
		// The text shows the running count followed by the newest message's digest, so after the
		// third message since the last reset it starts with "3".
		count++;
		// The launch intent can be null, and the notification then has no action when tapped.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(count + "条新消息：" + CommonUtils.getMessageDigest(message, context))
				.setContentIntent(launch == null ? null : PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFY_ID, notification);
	}
}
