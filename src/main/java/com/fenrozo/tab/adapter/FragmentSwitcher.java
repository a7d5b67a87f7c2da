/*
 * Switches between fragments in one container, showing the chosen one and hiding the rest. The
 * slide direction depends on whether the new index is above or below the current one. The
 * constructor adds the fragment at index 1 and makes it current, so the list needs at least two
 * entries. The other fragments are added the first time they are selected. currentIndex is the
 * state the methods share: createTransaction reads it to pick the direction, and showTab updates
 * it only after its loop.
 */
package com.fenrozo.tab.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.fenrozo.tab.R;

import java.util.List;

public class FragmentSwitcher {

    private List<Fragment> fragments;
    private FragmentActivity fragmentActivity;
    private int currentIndex;
    private int containerId;

    public FragmentSwitcher(FragmentActivity fragmentActivity, List<Fragment> fragments, int containerId) {
        super();
        this.fragments = fragments;
        this.fragmentActivity = fragmentActivity;
        this.containerId = containerId;
        FragmentManager manager = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Only index 1 is added here. No other fragment is known to the fragment manager until
        // selectTab adds it.
        transaction.add(containerId, fragments.get(1));
        transaction.commit();
        this.currentIndex = 1;
    }

    public void selectTab(int index) {
        Fragment fragment = fragments.get(index);
        FragmentTransaction fragmentTransaction = createTransaction(index);
        // The outgoing fragment's onPause is called directly, and so is onResume for a fragment
        // that was already added. A fragment that is newly added gets its lifecycle calls from the
        // fragment manager instead.
        getCurrentFragment().onPause();
        if (fragment.isAdded()) {
            fragment.onResume();
        } else {
            fragmentTransaction.add(containerId, fragment);
        }
        // The direction of this transaction was fixed above, before showTab changed currentIndex.
        // showTab commits one show or hide transaction per fragment before this add transaction is
        // committed.
        showTab(index);
        fragmentTransaction.commit();
    }

    private void showTab(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Every transaction in the loop compares index with the old currentIndex, because
            // currentIndex is only assigned after the loop.
            FragmentTransaction fragmentTransaction = createTransaction(index);
            if (index == i) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
        currentIndex = index;
    }

    private FragmentTransaction createTransaction(int index) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Going from 1 to 2 slides in from the right. Going from 1 to 0, or selecting 1 again
        // while it is current, slides in from the left, because an equal index is not greater.
        if (index > currentIndex)
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        else
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        return fragmentTransaction;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }
}
