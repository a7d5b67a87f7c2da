package com.fenrozo.tab.external.swipemenulistview;

/**
 * Fills the menu of each row when the row is created.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu menu);
}
