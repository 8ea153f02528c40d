/*
 * A chat user whose username is lower-cased before EaseUser receives it.
 */
package com.elrivio.tederen.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
	 public RobotUser(String username){
	        super(username.toLowerCase());
	    }
}
