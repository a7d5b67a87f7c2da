package com.fenrozo.tab;

import android.graphics.Bitmap;
import android.view.View;

/**
 * All four callbacks are empty, so image loads run without any listener behavior.
 */
class NoOpImageLoadListener implements com.b.a.b.a.d_2 {
    final MembersLoadCallback parent;

    NoOpImageLoadListener(MembersLoadCallback parent) {
        this.parent = parent;
    }

    @Override public void a(String imageUri, View view) {}
    @Override public void a(String imageUri, View view, com.b.a.b.a.b_2 failReason) {}
    @Override public void a(String imageUri, View view, Bitmap loadedImage) {}
    @Override public void b(String imageUri, View view) {}
}
