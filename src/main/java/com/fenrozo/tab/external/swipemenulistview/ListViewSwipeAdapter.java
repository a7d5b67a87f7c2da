/*
 * Connects the swipe adapter's menu callbacks to the owning SwipeMenuListView. Menu building goes
 * to the list's menuCreator, and a tap on a menu item goes to the list's click listener with the
 * row position.
 */
package com.fenrozo.tab.external.swipemenulistview;

import android.content.Context;
import android.widget.ListAdapter;

class ListViewSwipeAdapter extends BaseSwipeAdapter {
    final SwipeMenuListView listView;

    ListViewSwipeAdapter(SwipeMenuListView listView, Context context, ListAdapter adapter, boolean canStrechRight) {
        super(context, adapter, canStrechRight);
        this.listView = listView;
    }

    @Override
    public void onCreateMenu(SwipeMenu menu) {
        if (listView.menuCreator != null) {
            listView.menuCreator.onCreateMenu(menu);
        }
    }

    @Override
    public void onMenuItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        if (listView.onMenuItemClickListener != null) {
            listView.onMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
        }
        // Closing comes after the click listener has run, so the listener still sees the menu
        // open; either hook may be absent and is then skipped.
        if (listView.menuCloser != null) {
            listView.menuCloser.closeMenu();
        }
    }
}
