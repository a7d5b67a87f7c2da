/*
 * Plain value holder for one menu button, set and read through paired getters and setters; the
 * context passed to the constructor is not kept.
 */
package com.fenrozo.tab.external.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: width in px, title with size (sp) and colour, optional icon and
 * background.
 */
public class SwipeMenuItem {
    /**
     * Zero until set, like titleSize and titleColor; a colour of 0 is fully transparent as an
     * Android ARGB int.
     */
    private int width;
    /**
     * Null until setTitle is called.
     */
    private String title;
    private int titleSize;
    private int titleColor;
    private Drawable icon;
    private Drawable background;

    public SwipeMenuItem(Context context) {
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getBackground() {
        return background;
    }
}
