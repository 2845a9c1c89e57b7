/*
 * Broadcast receiver that turns an alarm broadcast into opening ViewAppointmentAdd, forwarding its
 * "alarm_message" extra.
 */
package com.health.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.health.activity.ViewAppointmentAdd;

public class AlarmManagerService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            String alarmMessage = intent.getExtras().getString("alarm_message");

            Intent onclick = new Intent(context, ViewAppointmentAdd.class);
            onclick.putExtra("alarm_message", alarmMessage);
            // Needed because a receiver's context is not an activity, so starting one requires a
            // new task.
            onclick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(onclick);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
