/*
 * Writes each progress value a transfer reports to the debug log and changes nothing on screen.
 */
package com.fenrozo.tab.fragment;

import com.sdcl.net.Transfer;
import com.sdcl.util.Logger;

class ProgressLogCallback implements Transfer.ProgressListener {
    final UserHomeFragment fragment;

    ProgressLogCallback(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int random) {
        Logger.debug("" + random);
    }
}
