/*
 * Runs Welcome_Screen under Robolectric. The first test starts it from the package's launch intent
 * and advances the main looper by three seconds, checking that it swaps its two images and moves
 * on to MainActivity. The second passes the data keys of MyFirebaseMessagingService as extras and
 * checks that create alone opens their target and finishes the splash. Unrelated extras leave the
 * splash running.
 */
package com.almerel.nomenayhajyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest
{
    @Test
    public void splashRotatesThenOpensMainActivity()
    {
        // Started as the launcher starts it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.almerel.nomenayhajyan");
        // Confirms that the manifest makes the splash the launcher activity.
        assertEquals(Welcome_Screen.class.getName(), launch.getComponent().getClassName());
        Welcome_Screen splash = Robolectric.buildActivity(Welcome_Screen.class, launch).setup().get();
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.imageView2).getVisibility());
        // Nothing is started before the delayed work runs.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Robolectric's paused looper runs only the tasks due within the given time, and three
        // seconds is enough for the swap and the start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(View.GONE, splash.findViewById(R.id.imageView1).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.imageView2).getVisibility());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void notificationExtrasOpenTheirTarget()
    {
        Intent intent = new Intent().putExtra(MyFirebaseMessagingService.DATA_KEY_WEB_URL, "https://example.org/a");
        // create() alone is enough here: the redirect has already happened by the end of onCreate.
        Welcome_Screen splash = Robolectric.buildActivity(Welcome_Screen.class, intent).create().get();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/a"), opened.getData());
        assertTrue(splash.isFinishing());

        intent = new Intent().putExtra(MyFirebaseMessagingService.DATA_KEY_FACEBOOK, "42")
                .putExtra(MyFirebaseMessagingService.DATA_KEY_PLAY_STORE, "com.example");
        splash = Robolectric.buildActivity(Welcome_Screen.class, intent).create().get();
        // With Facebook and Play_Store both set, Play_Store wins here as well, as it does for the
        // notification's tap target.
        assertEquals(Uri.parse("market://details?id=com.example"), shadowOf(splash).getNextStartedActivity().getData());

        ActivityController<Welcome_Screen> plain =
                Robolectric.buildActivity(Welcome_Screen.class, new Intent().putExtra("other", "x")).setup();
        // An extra that is not one of the data keys keeps the normal delayed flow, so nothing has
        // been started yet.
        assertNull(shadowOf(plain.get()).getNextStartedActivity());
        assertFalse(plain.get().isFinishing());
    }
}
