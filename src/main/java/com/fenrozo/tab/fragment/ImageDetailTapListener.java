package com.fenrozo.tab.fragment;

import android.view.View;

class ImageDetailTapListener implements g.a.a.a.e_2.d_2 {
    final ImageDetailFragment fragment;

    ImageDetailTapListener(ImageDetailFragment imageDetailFragment) {
        this.fragment = imageDetailFragment;
    }

    @Override
    public void a(View view, float f, float f2) {
        // Any tap closes the host activity; the view and coordinates are ignored.
        this.fragment.getActivity().finish();
    }
}
