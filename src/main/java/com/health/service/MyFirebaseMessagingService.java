/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived parses the
 * "message" entry as JSON and passes its "DisplayMessage" text to sendNotification. That method
 * picks the tap target from the isLogin value, then builds and posts the notification on channel
 * "10001".
 */
package com.health.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.health.R;
import com.health.activity.ViewLogin;
import com.health.activity.ViewNotification;
import com.health.utils.CM;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder mBuilder;
    public MyFirebaseMessagingService() {
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only data payloads are handled; a message carrying no data entries posts nothing.
        if (remoteMessage.getData().size() > 0) {
            try {
                String strNotificationMsg = remoteMessage.getData().get("message");
                JSONObject strMessage = new JSONObject(strNotificationMsg);
                sendNotification(strMessage.getString("DisplayMessage"),"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    private void sendNotification(String message, String picUrl) {
        // Casting milliseconds to int keeps the low 32 bits, which may be negative; notifications
        // posted in different milliseconds get different ids and do not replace each other.
        int notificationId = (int) System.currentTimeMillis();

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = null;
        boolean isLogin = (Boolean) CM.getSp(this, "isLogin", false);
        // Logged-in users land on ViewNotification with from_dashboard_flag false; anyone else
        // goes to ViewLogin.
        if (isLogin) {
            intent = new Intent(this, ViewNotification.class);
            intent.putExtra("from_dashboard_flag", false);
        } else {
            intent = new Intent(this, ViewLogin.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means notifications targeting the same activity
        // share one PendingIntent, whose extras are replaced by the newest.
        PendingIntent resultPendingIntent0 = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setColor(ContextCompat.getColor(this, R.color.color_signnin_btn))
                .setContentIntent(resultPendingIntent0).setContentText(message).setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), importance);
            notificationChannel.enableLights(true);
            notificationChannel.setDescription(NOTIFICATION_CHANNEL_ID);
            notificationChannel.enableVibration(true);
            // Alternating off and on durations in milliseconds: wait 100, vibrate 200, pause 300,
            // and so on.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            // Creating an existing channel again keeps its original lights and vibration settings,
            // so edits to them only apply to a channel id not yet created.
            mNotificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setSmallIcon(R.drawable.app_icon);

        } else {
            mBuilder.setSmallIcon(R.drawable.app_icon);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        mNotificationManager.notify(notificationId, mBuilder.build());
    }
}
