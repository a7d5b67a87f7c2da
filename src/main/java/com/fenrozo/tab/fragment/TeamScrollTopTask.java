/*
 * Runnable that scrolls the team fragment's scroll view back to its top-left corner.
 */
package com.fenrozo.tab.fragment;

class TeamScrollTopTask implements Runnable {
    final TeamExFragment teamFragment;

    TeamScrollTopTask(TeamExFragment teamFragment) {
        this.teamFragment = teamFragment;
    }

    @Override
    public void run() {
        teamFragment.scrollView.scrollTo(0, 0);
    }
}
