/*
 * Maps a tap on a swipe menu item to the team fragment's replace dialog for that row.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenu;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenuListView;

class MenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final TeamExFragment fragment;

    MenuItemClickListener(TeamExFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(final int position,
                                SwipeMenu menu, int index) {
        // Only index 0, the single item made by CreateMenuListener, is handled; any other index is
        // ignored.
        switch (index) {
            case 0:
                // The adapter entry at position is cast to TeamChildInfoEx and handed to
                // showReplaceDialog together with the same position.
                TeamChildInfoEx infoEx = (TeamChildInfoEx) fragment.adapter.getItem(position);
                fragment.showReplaceDialog(position, infoEx);
                break;
        }

    }
}
