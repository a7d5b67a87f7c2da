package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;

/**
 * The first argument stays true until TeamExInfoCallback sets isAdvertShown on a successful load.
 */
class TeamRefreshTask implements Runnable {
    final TeamExFragment teamFragment;

    TeamRefreshTask(TeamExFragment teamFragment) {
        this.teamFragment = teamFragment;
    }

    @Override
    public void run() {
        teamFragment.loadTeamInfo(!MyApplication.isAdvertShown, true);
    }
}
