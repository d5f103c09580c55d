/*
 * Turns incoming Firebase Cloud Messaging notification payloads into system notifications that
 * open MainActivity when tapped. onMessageReceived fetches the NotificationManager and drops
 * messages that carry no notification block. For the rest, createNotification builds the
 * notification, registering the channel on first use on Android 8.0 and later, and
 * showNotification posts it. The manager and the channel live in fields shared by these calls, so
 * the manager must be set before either helper runs.
 */
package es.norvenor.app.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import es.norvenor.app.R;
import es.norvenor.app.activities.MainActivity;

public class JMAFirebaseMessagingService extends FirebaseMessagingService{

    private static final String NOTIFICATION_CHANNEL_NAME = "JMA_Notif_Channel";
    private static final String NOTIFICATION_CHANNEL = "JMA_Notif_Channel_ID";
    private static final int NOTIFICATION_ID = 11;

    private NotificationManager mNotificationManager;
    private NotificationChannel notificationChannel;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The manager is fetched again on every message, before anything else, because both
        // helpers below use it without a null check.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteMessage.Notification payload = remoteMessage.getNotification();
        // Data-only messages have no notification block, so nothing is shown for them.
        if (payload == null) {
            return;
        }
        showNotification(createNotification(remoteMessage.getMessageId(), payload.getTitle(), payload.getBody()));
    }

    @Override
    public void onNewToken(String s) {
    }

    private void showNotification(Notification notification){
        // Each post gets a random id from 0 to 999998, so a new message usually takes a new slot
        // instead of replacing the last one. Two messages that draw the same id replace each
        // other.
        mNotificationManager.notify((int)(Math.random() * 999999), notification);
    }

    private Notification createNotification(String messageId, String title, String body){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            // The channel is registered once per service instance. Later messages reuse the field
            // and skip the system call.
            if(notificationChannel == null){
                notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }

        Intent notificationIntent = new Intent(JMAFirebaseMessagingService.this, MainActivity.class);
        // NEW_TASK is required to start an activity from a service context. CLEAR_TASK empties any
        // existing task, so the tap always lands on a fresh MainActivity.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);

        //Set the notification
        PendingIntent pendingIntent = PendingIntent.getActivity(JMAFirebaseMessagingService.this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        // On versions before Android 8.0 the channel id is ignored. On later versions it must
        // match the channel created above, or the notification is not shown.
        return new NotificationCompat.Builder(JMAFirebaseMessagingService.this, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ic_notif)
                .setColor(this.getResources().getColor(R.color.dark_blue))
                .setChannelId(NOTIFICATION_CHANNEL)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
    }
}
