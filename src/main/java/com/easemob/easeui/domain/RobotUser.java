/*
 * Chat user subtype that only passes its username to the parent.
 */
package com.easemob.easeui.domain;

public class RobotUser extends EaseUser {
    
    public RobotUser(String username) {
        super(username);
    }
    
    
}
