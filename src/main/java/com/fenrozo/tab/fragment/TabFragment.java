/*
 * Base class for the tab fragments: each subclass supplies a title and a layout resource id. The
 * two static helpers change which fragment from an array is visible in a container, using one
 * transaction with slide animations. switchFragment hides the outgoing fragment, so it keeps its
 * view and gets onHiddenChanged; switchFragmentDetach can detach it instead. Both return the
 * target index.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrozo.tab.R;

public abstract class TabFragment extends Fragment {
	public static final String APP_KEY = "com.tab.taishan";

	protected static final String PAGE_KEY = "tab.key.page";
	protected LayoutInflater inflater = null;
	protected View rootView = null;

	public static final int FLAG_MODE_ADD = 0x0100;
	public static final int FLAG_MODE_SWITCH = 0x0200;

	public abstract String getTitle();

	protected abstract int getLayoutResId();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * A fromPostion of -1 means nothing is shown yet, so the target is only added. Otherwise the
	 * current fragment is hidden, and the target is added on its first use or shown if it was
	 * added before.
	 */
	public static int switchFragment(int layoutId, FragmentActivity activity,
			TabFragment[] manager, int toPosition, int fromPostion,
			boolean fromleft) {
		int switchPostion = toPosition;
		FragmentTransaction transaction = activity.getSupportFragmentManager()
				.beginTransaction();
		// When fromleft is true, the new fragment slides in from the left and the old one leaves
		// to the right; when false, the directions are swapped.
		if (fromleft) {
			transaction.setCustomAnimations(R.anim.slide_in_from_left,
					R.anim.slide_out_to_right);
		} else {
			transaction.setCustomAnimations(R.anim.slide_in_from_right,
					R.anim.slide_out_to_left);
		}

		if (fromPostion == -1) {
			transaction.add(layoutId, manager[toPosition]);
		} else {
			transaction.hide(manager[fromPostion]);
			if (!manager[toPosition].isAdded()) {
				transaction.add(layoutId, manager[toPosition]);
			} else {
				transaction.show(manager[toPosition]);
			}
		}
		// commitAllowingStateLoss() still applies the change once the activity has saved its
		// state, though it may then be lost on restore.
		try {
			transaction.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			// If the first commit throws, it is tried once more; a second failure is only printed,
			// and the index is still returned.
			try {
				transaction.commitAllowingStateLoss();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		// Returns toPosition unchanged, so the caller can keep it as its current index.
		return switchPostion;
	}


	/**
	 * Same as switchFragment, except that when detach is true the outgoing fragment is detached
	 * (its view is torn down, the instance stays). The target is reattached if it was detached,
	 * added if never added, and shown otherwise. For example, going from 1 to 0 when 0 was
	 * detached earlier runs detach(1) and then attach(0).
	 */
	public static int switchFragmentDetach(int layoutId,
			FragmentActivity activity, TabFragment[] manager, int toPosition,
			int fromPostion, boolean fromleft, boolean detach) {
		int switchPostion = toPosition;
		FragmentTransaction transaction = activity.getSupportFragmentManager()
				.beginTransaction();
		if (fromleft) {
			transaction.setCustomAnimations(R.anim.slide_in_from_left,
					R.anim.slide_out_to_right);
		} else {
			transaction.setCustomAnimations(R.anim.slide_in_from_right,
					R.anim.slide_out_to_left);
		}
		if (fromPostion == -1) {
			transaction.add(layoutId, manager[toPosition]);
		} else {
			if (detach) {
				transaction.detach(manager[fromPostion]);
			} else {
				transaction.hide(manager[fromPostion]);
			}
			if (manager[toPosition].isDetached()) {
				transaction.attach(manager[toPosition]);
			} else if (!manager[toPosition].isAdded()) {
				transaction.add(layoutId, manager[toPosition]);
			} else {
				transaction.show(manager[toPosition]);
			}
		}
		try {
			transaction.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			// This retry is outside any try block, so a second exception reaches the caller.
			transaction.commitAllowingStateLoss();
		}
		return switchPostion;
	}
}
