/*
 * Posted to the UI thread when chat login fails. Its run method has no body, so a login error
 * causes no visible change.
 */
package com.fenrozo.tab;

class HxLoginErrorTask implements Runnable {

    final HxLoginCallback loginCallback;

    HxLoginErrorTask(HxLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void run() {
    }
}
