/*
 * Opens a chat with the shown user's chat id.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

class ChatClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    ChatClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // easeUser must already be set, as UserInfoInitRunnable does, or this field access throws.
        fragment.openChat(fragment.easeUser.hx_id);

    }
}
