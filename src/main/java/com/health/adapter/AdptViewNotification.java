/*
 * Public subclass that adds nothing of its own; its constructor forwards the activity, list, host
 * screen and facility flag unchanged to AdptViewNotificationBase.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.activity.ViewNotificationBase;
import com.health.model.Model_Notification;

import java.util.ArrayList;

public class  AdptViewNotification extends AdptViewNotificationBase {

	public AdptViewNotification(Activity activity, ArrayList<Model_Notification> list, ViewNotificationBase notification, boolean mComeFromFlag) {
		super(activity, list, notification, mComeFromFlag);
	}

}
