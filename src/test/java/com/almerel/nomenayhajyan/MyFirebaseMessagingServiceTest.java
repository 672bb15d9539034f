/*
 * Feeds RemoteMessage bundles to MyFirebaseMessagingService and inspects the notifications it
 * posts. receive builds the bundle, optionally with the notification fields, and clears the
 * notification manager first, so each call returns only what that message posted. tapTarget reads
 * the intent behind a notification's PendingIntent. The tests check the manifest registration, the
 * title, body and icon, which data key picks the tap target, and the cases with no key or no
 * notification part.
 */
package com.almerel.nomenayhajyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest
{
    /** One service for the whole test, as the messaging host may keep it alive between messages. */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    /** Hands the message to the service and returns what is posted. */
    private List<Notification> receive(boolean withNotification, String... data)
    {
        Bundle bundle = new Bundle();
        if (withNotification)
        {
            // These gcm.n keys give the RemoteMessage a notification part; without them the
            // message carries data only, the case the last assert uses.
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "Title");
            bundle.putString("gcm.n.body", "Body");
        }
        // data holds key, value pairs, so its length must be even.
        for (int i = 0; i < data.length; i += 2)
        {
            bundle.putString(data[i], data[i + 1]);
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The manager is cleared first so the returned list holds only this message's
        // notification.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage(bundle));
        return shadowOf(manager).getAllNotifications();
    }

    private static Intent tapTarget(Notification notification)
    {
        // Robolectric's shadow keeps the intent the PendingIntent was built from.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void webUrlMessagePostsNotificationOpeningTheUrl()
    {
        // The manifest must declare the service for the MESSAGING_EVENT action in this package for
        // messages to reach it.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.almerel.nomenayhajyan");
        assertEquals(MyFirebaseMessagingService.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);

        List<Notification> posted = receive(true, "Web_Url", "https://example.org/news");
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Title", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", n.extras.getString(Notification.EXTRA_TEXT));
        // getSmallIcon returns an Icon, and getResId gives its resource id.
        assertEquals(R.drawable.firebase_24dp, n.getSmallIcon().getResId());
        assertEquals(Intent.ACTION_VIEW, tapTarget(n).getAction());
        assertEquals(Uri.parse("https://example.org/news"), tapTarget(n).getData());
    }

    @Test
    public void firstKeyPresentPicksTheTapTarget()
    {
        // With both Facebook and Play_Store set, the Play_Store market link wins.
        Notification n = receive(true, "Facebook", "123", "Play_Store", "com.example.app").get(0);
        assertEquals(Uri.parse("market://details?id=com.example.app"), tapTarget(n).getData());
        assertEquals(Uri.parse("fb://page/123"), tapTarget(receive(true, "Facebook", "123").get(0)).getData());

        // The key of the previous message no longer counts.
        assertEquals(MainActivity.class.getName(),
                tapTarget(receive(true).get(0)).getComponent().getClassName());
        // An "Activity" key with value "x" still opens MainActivity, and the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        Intent viaStack = tapTarget(receive(true, "Activity", "x").get(0));
        assertEquals(MainActivity.class.getName(), viaStack.getComponent().getClassName());
        assertTrue((viaStack.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Without the notification fields nothing is posted, even when a Web_Url is present.
        assertTrue(receive(false, "Web_Url", "https://example.org").isEmpty());
    }
}
