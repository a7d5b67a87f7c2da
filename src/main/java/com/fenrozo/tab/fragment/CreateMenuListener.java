/*
 * Builds the swipe menu for each row in the team list: a single white-titled item whose width is
 * 100 dp converted to pixels for the current screen.
 */
package com.fenrozo.tab.fragment;

import android.graphics.Color;

import com.fenrozo.tab.external.swipemenulistview.DensityUtils;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenu;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenuCreator;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenuItem;

class CreateMenuListener implements SwipeMenuCreator {
    final TeamExFragment fragment;

    CreateMenuListener(TeamExFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateMenu(SwipeMenu menu) {
        // create the swap item
        SwipeMenuItem resetItem = new SwipeMenuItem(fragment.getActivity());
        // set item width
        resetItem.setWidth(DensityUtils.dp2px(fragment.getActivity(), 100));
        // As the only item it sits at index 0, which is the index MenuItemClickListener acts on.
        resetItem.setTitle("置换");
        resetItem.setTitleSize(18);
        resetItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(resetItem);
    }
}
