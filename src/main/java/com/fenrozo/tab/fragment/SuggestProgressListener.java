/*
 * Upload progress is only written to the log. Nothing on screen changes, and the held fragment is
 * not used.
 */
package com.fenrozo.tab.fragment;

import com.sdcl.net.Transfer;
import com.sdcl.util.Logger;

class SuggestProgressListener implements Transfer.ProgressListener {
    final SuggestFragment suggestFragment;

    SuggestProgressListener(SuggestFragment suggestFragment) {
        this.suggestFragment = suggestFragment;
    }

    @Override
    public void onProgress(int progress) {
        Logger.info("" + progress);
    }
}
