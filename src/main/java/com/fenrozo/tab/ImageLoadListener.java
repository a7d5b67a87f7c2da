package com.fenrozo.tab;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Image-load listener whose four callbacks are all empty, so a load goes on with no extra
 * handling.
 */
class ImageLoadListener implements com.b.a.b.a.d_2 {

    final NewGroupManagerActivity.GroupMemberHolder owner;

    ImageLoadListener(NewGroupManagerActivity.GroupMemberHolder owner) {
        this.owner = owner;
    }

    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void b(String imageUri, View view) {

    }

    @Override
    public void a(String imageUri, View view, com.b.a.b.a.b_2 faildReason) {

    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {

    }
}
