/*
 * Receives the signed-in user's fetched profile and copies its nick and avatar into
 * ContactManager, which updates cache and preferences; errors and a null user change nothing.
 */
package com.easemob.easeui.profile;

import com.easemob.EMValueCallBack;
import com.easemob.easeui.domain.EaseUser;

class CurrentUserCallback implements EMValueCallBack {

    final ContactManager manager;

    CurrentUserCallback(ContactManager manager){
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object user) {
        onCurrentUserLoaded((EaseUser) user);
    }

    @Override
    public void onError(int code, String msg) {

    }

    public void onCurrentUserLoaded(EaseUser user){
        if(user != null){
            manager.updateNick(user.getNick());
            manager.updateAvatar(user.getAvatar());
        }
    }

}
