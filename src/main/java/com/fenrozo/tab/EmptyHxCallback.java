/*
 * A no-op EMCallBack for chat SDK calls whose success, error and progress reports are all ignored.
 */
package com.fenrozo.tab;

import com.easemob.EMCallBack;

final class EmptyHxCallback implements EMCallBack{
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onProgress(int i, String s) {

    }
}
