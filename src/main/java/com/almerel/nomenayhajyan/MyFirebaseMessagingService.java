/*
 * Receives Firebase Cloud Messaging messages and turns each one that has a notification payload
 * into a system notification. onMessageReceived first scans the data payload for one of four known
 * keys and stores the key and its value in the DATA_KEY and DATA_VALUE fields. sendNotification
 * then reads those fields to choose what a tap opens: MainActivity, a Play Store page, a web
 * address or a Facebook page. The fields are instance state, so the scan must run before
 * sendNotification for each message.
 */
package com.almerel.nomenayhajyan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * The four DATA_KEY_ constants are the data-payload keys that both this service and
     * Welcome_Screen look for, and a payload key must match one exactly, case included.
     */
    public static final String DATA_KEY_PLAY_STORE ="Play_Store";

    public static final String DATA_KEY_ACTIVITY ="Activity";

    public static final String DATA_KEY_WEB_URL ="Web_Url";

    public static final String DATA_KEY_FACEBOOK ="Facebook";

    /**
     * Set back to empty for each message, so a message with none of the four keys matches no case
     * in sendNotification and the tap opens MainActivity.
     */
    private String DATA_KEY = "";

    /**
     * Holds the value of the chosen key. It is overwritten only when a known key is found, and
     * with DATA_KEY empty no case reads it.
     */
    private String DATA_VALUE;

    private NotificationCompat.Builder mBuilder;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        DATA_KEY = "";

        // Check if message contains a data payload.
        if(remoteMessage.getData().size() > 0)
        {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // Keys are tried in a fixed order: Play_Store, Activity, Web_Url, Facebook. If a
            // payload holds several, only the first in that order is used.
            if(remoteMessage.getData().containsKey(DATA_KEY_PLAY_STORE))
            {
                DATA_VALUE = remoteMessage.getData().get(DATA_KEY_PLAY_STORE);
                DATA_KEY = DATA_KEY_PLAY_STORE;
            }
            else if(remoteMessage.getData().containsKey(DATA_KEY_ACTIVITY))
            {
                DATA_VALUE = remoteMessage.getData().get(DATA_KEY_ACTIVITY);
                DATA_KEY = DATA_KEY_ACTIVITY;
            }
            else if(remoteMessage.getData().containsKey(DATA_KEY_WEB_URL))
            {
                DATA_VALUE = remoteMessage.getData().get(DATA_KEY_WEB_URL);
                DATA_KEY = DATA_KEY_WEB_URL;
            }
            else if(remoteMessage.getData().containsKey(DATA_KEY_FACEBOOK))
            {
                DATA_VALUE = remoteMessage.getData().get(DATA_KEY_FACEBOOK);
                DATA_KEY = DATA_KEY_FACEBOOK;
            }
        }

        // Check if message contains a notification payload.
        if(remoteMessage.getNotification() != null)
        {
            // Reached only for messages with a notification payload; a data-only message updates
            // the two fields and shows nothing.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            sendNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle TITLE for the message that will be shown in notification.
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageTitle, String messageBody)
    {

        Random random = new Random();
        // m, from 0 to 99, is both the PendingIntent request code and the notification id. Two
        // messages that draw the same number share one notification, and the later one replaces
        // the earlier.
        int m = random.nextInt(100);
        Intent intent = new Intent(this, MainActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, m, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        switch (DATA_KEY)
        {
            case DATA_KEY_ACTIVITY:
                //Start new Activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Builds a back stack from MainActivity's declared parent chain followed by the
                // intent, so Back from the opened screen walks that chain.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

                stackBuilder.addParentStack(MainActivity.class);

                stackBuilder.addNextIntent(intent);

                // FLAG_UPDATE_CURRENT reuses a PendingIntent already held under request code m and
                // replaces its extras; the other cases use FLAG_CANCEL_CURRENT, which cancels it
                // instead.
                pendingIntent = stackBuilder.getPendingIntent(m, PendingIntent.FLAG_UPDATE_CURRENT);

                break;
            case DATA_KEY_PLAY_STORE:
                pendingIntent =
                        PendingIntent.getActivity(this, m,
                                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + DATA_VALUE)),
                                PendingIntent.FLAG_CANCEL_CURRENT);
                break;
            case DATA_KEY_WEB_URL:
                // The value is parsed as a whole URI, so it must carry its own scheme, such as
                // https.
                pendingIntent =
                        PendingIntent.getActivity(this, m,
                                new Intent(Intent.ACTION_VIEW, Uri.parse(DATA_VALUE)),
                                PendingIntent.FLAG_CANCEL_CURRENT);
                break;
            case DATA_KEY_FACEBOOK:
                pendingIntent =
                        PendingIntent.getActivity(this, m,
                                new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/"+DATA_VALUE)),
                                PendingIntent.FLAG_CANCEL_CURRENT);
                break;
        }

        Uri SoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        mBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this);

        Notification n = mBuilder.setSmallIcon(R.drawable.firebase_24dp)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContentText(messageBody)
                .setSound(SoundURI)
                .setContentTitle(messageTitle).build();

        n.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(m, n);
    }
}
