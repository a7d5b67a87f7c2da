/*
 * Watches every layout pass of the advert form and adapts the form to the soft keyboard. It
 * compares the root view's height with the bottom of the visible window frame. While the keyboard
 * is up it removes fields depending on which edit has focus. Once the keyboard is down it shows
 * all four fields again and scrolls back to the top.
 */
package com.fenrozo.tab.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class OpenAdvertLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final OpenAdvertFragment fragment;
    final View rootView;

    OpenAdvertLayoutListener(OpenAdvertFragment openAdvertFragment, View view) {
        this.fragment = openAdvertFragment;
        this.rootView = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        // Fills rect with the part of the window that stays visible, which shrinks when the
        // keyboard covers the screen.
        this.rootView.getWindowVisibleDisplayFrame(rect);
        // A large gap below the visible frame means the soft keyboard is shown
        if (this.rootView.getRootView().getHeight() - rect.bottom > 100) {
            // Example: a root height of 1920 with a visible bottom of 1100 leaves a gap of 820,
            // which counts as keyboard up. Money focus hides three fields, content focus hides
            // four, and any other focus changes nothing.
            if (this.fragment.moneyEdit.isFocused()) {
                this.fragment.nameEdit.setVisibility(8);
                this.fragment.phoneEdit.setVisibility(8);
                this.fragment.emailEdit.setVisibility(8);
            } else if (this.fragment.contentEdit.isFocused()) {
                this.fragment.nameEdit.setVisibility(8);
                this.fragment.phoneEdit.setVisibility(8);
                this.fragment.emailEdit.setVisibility(8);
                this.fragment.moneyEdit.setVisibility(8);
            }
        } else {
            this.fragment.nameEdit.setVisibility(0);
            this.fragment.phoneEdit.setVisibility(0);
            this.fragment.emailEdit.setVisibility(0);
            this.fragment.moneyEdit.setVisibility(0);
            // Scrolls the root back to its origin once every field is visible again.
            this.rootView.scrollTo(0, 0);
        }
    }
}
