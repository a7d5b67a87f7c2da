/*
 * Adapts the untyped remote contact-list callback for ContactManager. It clears the manager's
 * loading flag on both success and error, so a later loadContacts call is allowed again. It then
 * forwards the outcome to an optional caller callback, and delivers a successful list only while
 * the chat client is still logged in.
 */
package com.easemob.easeui.profile;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChat;
import com.easemob.easeui.domain.EaseUser;

import java.util.List;

class ContactListCallback implements EMValueCallBack {

    final ContactManager manager;
    final EMValueCallBack callback;

    ContactListCallback(ContactManager manager, EMValueCallBack callback){
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object contacts) {
        onContactsLoaded((List<EaseUser>) contacts);
    }

    @Override
    public void onError(int code, String msg) {
        manager.loadingContacts = false;
        if(callback != null){
            callback.onError(code, msg);
        }
    }

    public void onContactsLoaded(List<EaseUser> contactList){
        // The flag is cleared before the login check, so a result dropped after logout still
        // unblocks future loads.
        manager.loadingContacts = false;
        if(!EMChat.getInstance().isLoggedIn()){
            return;
        }

        if(callback != null){
            callback.onSuccess(contactList);
        }
    }

}
