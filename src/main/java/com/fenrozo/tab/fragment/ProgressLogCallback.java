package com.fenrozo.tab.fragment;

import com.sdcl.net.Uploader;
import com.sdcl.util.Logger;

/**
 * Only logs upload progress values. It changes no UI.
 */
class ProgressLogCallback implements Uploader.ProgressListener {
    final UserHomeFragment fragment;

    ProgressLogCallback(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int random) {
        Logger.debug("" + random);
    }
}
