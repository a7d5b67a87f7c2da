/*
 * Click handler for a group member holder's view; it forwards the tap to the owning manager
 * screen's inviteMember method.
 */
package com.fenrozo.tab;

import android.view.View;

class InviteMemberClickListener implements View.OnClickListener {

    final NewGroupManagerActivity.GroupMemberHolder owner;

    InviteMemberClickListener(NewGroupManagerActivity.GroupMemberHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.inviteMember();
    }
}
