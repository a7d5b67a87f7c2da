package com.sdcl.net;

/**
 * Progress reporting of a running transfer (MultipartRequest).
 */
public class Transfer {

    public interface ProgressListener {
        /**
         * @param progress percent of the request body sent, 0 to 100
         */
        void onProgress(int progress);
    }
}
