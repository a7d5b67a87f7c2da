/*
 * Closes the image detail screen. A tap anywhere on the photo finishes the activity hosting
 * ImageDetailFragment, whatever the tap coordinates.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

class ImageDetailTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    final ImageDetailFragment fragment;

    ImageDetailTapListener(ImageDetailFragment imageDetailFragment) {
        this.fragment = imageDetailFragment;
    }

    @Override
    public void onPhotoTap(View view, float f, float f2) {
        this.fragment.getActivity().finish();
    }
}
