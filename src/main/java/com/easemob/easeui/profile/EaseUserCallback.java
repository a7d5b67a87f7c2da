/*
 * Passes a fetched user straight to the wrapped callback after casting it to EaseUser. Errors are
 * not forwarded, and the wrapped callback must be non-null because delivery does not check it.
 */
package com.easemob.easeui.profile;

import com.easemob.EMValueCallBack;
import com.easemob.easeui.domain.EaseUser;

class EaseUserCallback implements EMValueCallBack{

    final RemoteUserManager manager;
    final EMValueCallBack callback;

    EaseUserCallback(RemoteUserManager manager, EMValueCallBack callback){
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object user) {
        deliverUser((EaseUser) user);
    }

    @Override
    public void onError(int code, String msg) {
    }
    
    public void deliverUser(EaseUser user){
        callback.onSuccess(user);
    }
}
