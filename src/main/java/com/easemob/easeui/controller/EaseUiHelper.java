/*
 * Holds the chat UI's app-wide state in one lazily created instance. That state is the list of
 * activities that have pushed themselves, the application context taken from a pushed activity,
 * one notifier, and a user lookup. The notifier asks hasForegroundActivities whether to post, so
 * the activities must push and pop themselves as they come and go. Access to the activity list
 * goes through synchronized methods.
 */
package com.easemob.easeui.controller;

import android.app.Activity;
import android.content.Context;

import com.easemob.easeui.EaseChatManager;
import com.easemob.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat UI's app-wide state: the activities in the foreground, the new-message notifier and
 * where the chat screens look up users.
 */
public class EaseUiHelper {
	private static EaseUiHelper instance;
	private final List<Activity> activities = new ArrayList<Activity>();
	private final EaseNotifier notifier = new EaseNotifier(this);
	private final UserProfileProvider userProfileProvider = new ContactProvider();
	/**
	 * This stays null until the first pushActivity call, which is why the notifier and
	 * EaseChatManager check it for null.
	 */
	Context context;

	public interface UserProfileProvider {
		EaseUser getUser(String username);
	}

	/**
	 * The logged-in user comes from the profile manager, everyone else from the saved contacts.
	 */
	private static class ContactProvider implements UserProfileProvider {
		@Override
		public EaseUser getUser(String username) {
			// The logged-in user's profile comes from the profile manager and any other user from
			// the saved contacts. A user that is in neither gives null.
			if (username != null && username.equals(EaseChatManager.getInstance().getCurrentUserName()))
				return EaseChatManager.getInstance().getUserProfileManager().getCurrentUser2();
			return EaseChatManager.getInstance().getContactList().get(username);
		}
	}

	public static synchronized EaseUiHelper getInstance() {
		if (instance == null)
			instance = new EaseUiHelper();
		return instance;
	}

	public UserProfileProvider getUserProfileProvider() {
		return userProfileProvider;
	}

	public EaseNotifier getNotifier() {
		return notifier;
	}

	public Context getContext() {
		return context;
	}

	public synchronized void pushActivity(Activity activity) {
		// Only the application context is kept here, so this field does not hold on to the
		// activity once it is popped.
		context = activity.getApplicationContext();
		// A second push of the same activity changes nothing. A new activity goes to the front of
		// the list.
		if (!activities.contains(activity))
			activities.add(0, activity);
	}

	public synchronized void popActivity(Activity activity) {
		// Removing an activity that is not in the list leaves the list unchanged.
		activities.remove(activity);
	}

	public synchronized boolean hasForegroundActivities() {
		return !activities.isEmpty();
	}
}
