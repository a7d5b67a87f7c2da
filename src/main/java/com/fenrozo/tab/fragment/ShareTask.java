/*
 * Runnable that asks the share fragment to load its share info each time it runs.
 */
package com.fenrozo.tab.fragment;

class ShareTask implements Runnable {
   final ShareFragment shareFragment;

    ShareTask(ShareFragment shareFragment) {
        this.shareFragment = shareFragment;
    }
        @Override
        public void run() {
        shareFragment.loadShareInfo();
            }
        }
