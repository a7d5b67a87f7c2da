/*
 * Builds the row of action buttons shown behind a swiped list item, with one vertical, centred
 * child layout per SwipeMenuItem holding its icon and/or title, its width and its background. Each
 * child's view id is its index in the menu, so a click is turned back into the item index and
 * passed, with this view and its menu, to the OnSwipeItemClickListener. The touch handler must be
 * set through setLayout before a click arrives while a listener is set, because onClick asks it
 * whether clicks are enabled. position records which list row the menu belongs to.
 */
package com.fenrozo.tab.external.swipemenulistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {
    private SwipeMenuListView listView;
    private SwipeMenu menu;
    private OnSwipeItemClickListener onItemClickListener;
    private SwipeTouchHandler touchHandler;
    private int position;
    /**
     * itemLayouts has one entry per menu item, in menu order, so its indices match the item ids.
     * titleViews only gets entries for items with a non-empty title, so its indices fall behind
     * the menu's when some items have no title.
     */
    private List<LinearLayout> itemLayouts;
    private List<TextView> titleViews;

    public int getPosition() {
        return position;
    }

    public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        this.listView = listView;
        this.menu = menu;
        List<SwipeMenuItem> items = menu.getMenuItems();
        titleViews = new ArrayList<>();
        itemLayouts = new ArrayList<>();

        int id = 0;
        for (SwipeMenuItem item : items) {
            addItemLayout(item, id++);
        }
    }

    public void setPosition(int id) {
        this.position = id;
    }

    /**
     * Out-of-range indices are ignored. The index counts titled items only, as held in titleViews.
     */
    public void setItemTitle(int index, String title) {
        if (null != titleViews && titleViews.size() > index) {
            titleViews.get(index).setText(title);
        }
    }

    /**
     * Only the width field of the existing layout params is changed; nothing here requests a new
     * layout.
     */
    public void setItemWidth(int index, int width) {
        if (null != itemLayouts && itemLayouts.size() > index) {
            itemLayouts.get(index).getLayoutParams().width = width;
        }
    }

    private void addItemLayout(SwipeMenuItem item, int id) {
        // Width comes from the item, and the height fills the menu row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout parent = new LinearLayout(getContext());
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setLayoutParams(params);
        if (item.getBackground() != null) {
            parent.setBackgroundDrawable(item.getBackground());
        }
        // All children share this view as their listener, and onClick tells them apart by id.
        parent.setOnClickListener(this);
        addView(parent);

        if (item.getIcon() != null) {
            parent.addView(createIconView(item));
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            TextView view = createTitleView(item);
            parent.addView(view);
            titleViews.add(view);
        }
        itemLayouts.add(parent);
    }

    private ImageView createIconView(SwipeMenuItem item) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(item.getIcon());
        return imageView;
    }

    private TextView createTitleView(SwipeMenuItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(item.getTitleSize());
        tv.setTextColor(item.getTitleColor());
        return tv;
    }

    @Override
    public void onClick(View v) {
        // each item layout's id is its index in the menu
        if (onItemClickListener != null && touchHandler.isClickEnabled()) {
            onItemClickListener.onItemClick(this, menu, v.getId());
        }
    }

    public interface OnSwipeItemClickListener {
        void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
    }

    public OnSwipeItemClickListener getOnSwipeItemClickListener() {
        return onItemClickListener;
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLayout(SwipeTouchHandler handler) {
        touchHandler = handler;
    }
}
