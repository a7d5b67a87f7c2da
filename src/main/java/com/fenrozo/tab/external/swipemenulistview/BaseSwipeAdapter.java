/*
 * Adapts a ListAdapter for SwipeMenuListView, returning a swipe row for each position. A new row
 * and its menu are built only when the list has no view to recycle. A recycled row keeps its menu,
 * is closed, and has its content view refilled by the wrapped adapter. Every call stamps the menu
 * with the current position. Counts, items, ids, view types, enabled flags and observers pass
 * straight to the wrapped adapter.
 */
package com.fenrozo.tab.external.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.fenrozo.tab.adapter.TeamExAdapter;

/**
 * Wraps the app's adapter: every row becomes a SwipeTouchHandler holding the adapter's view and a
 * menu built by onCreateMenu. Menu clicks go to onMenuItemClick.
 */
public abstract class BaseSwipeAdapter implements WrapperListAdapter, SwipeMenuView.OnSwipeItemClickListener {
    private ListAdapter adapter;
    private Context context;
    /**
     * Only has an effect when the wrapped adapter is a TeamExAdapter; getView then sets the first
     * menu item per position.
     */
    private boolean canStretchRight;

    public BaseSwipeAdapter(Context context, ListAdapter adapter, boolean canStretchRight) {
        this.context = context;
        this.adapter = adapter;
        this.canStretchRight = canStretchRight;
    }

    /**
     * Called once per new row view, not per position, so the items cannot depend on the position;
     * per-position changes belong in getView.
     */
    public abstract void onCreateMenu(SwipeMenu menu);

    public abstract void onMenuItemClick(SwipeMenuView view, SwipeMenu menu, int index);

    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        onMenuItemClick(view, menu, index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeTouchHandler layout;
        if (convertView == null) {
            // Passing null makes the wrapped adapter create a fresh view, which stays this row's
            // content view for as long as the row is recycled.
            View contentView = adapter.getView(position, null, parent);
            SwipeMenu menu = new SwipeMenu(context);
            onCreateMenu(menu);
            // The cast requires the list to be a SwipeMenuListView; any other parent throws
            // ClassCastException.
            SwipeMenuView menuView = new SwipeMenuView(menu, (SwipeMenuListView) parent);
            menuView.setOnSwipeItemClickListener(this);
            layout = new SwipeTouchHandler(contentView, menuView);
        } else {
            // A reused row shows another item, so its menu closes.
            layout = (SwipeTouchHandler) convertView;
            layout.closeMenu();
            // The returned view is ignored, so the wrapped adapter must bind into the content view
            // it is given rather than return a new one.
            adapter.getView(position, layout.getContentView(), parent);
        }
        SwipeMenuView menuView = layout.getMenuView();
        // Set on every call because a recycled menu now belongs to another item, and clicks report
        // this position.
        menuView.setPosition(position);
        // With the extension on, the team rows give their first menu item its own text, width and
        // colour (set or undo the replacement mark).
        if (canStretchRight && adapter instanceof TeamExAdapter && menuView.getChildCount() > 0) {
            TeamExAdapter teamAdapter = (TeamExAdapter) adapter;
            menuView.setItemTitle(0, teamAdapter.getActionText(position));
            menuView.setItemWidth(0, teamAdapter.getActionWidth(position));
            menuView.getChildAt(0).setBackgroundColor(teamAdapter.getBgColor(position));
            // The new width only shows after a fresh measure and layout pass.
            menuView.requestLayout();
        }
        return layout;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers sit on the wrapped adapter, so its notifyDataSetChanged refreshes the list
        // directly.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        // Recycling is keyed by the wrapped adapter's type, so each recycled row's content view
        // came from the same type and can be rebound.
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
