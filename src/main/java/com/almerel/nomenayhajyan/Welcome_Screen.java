/*
 * Shows a full-screen splash that plays a rotation on one image and then opens MainActivity. If
 * the launching intent carries extras with one of the four MyFirebaseMessagingService keys,
 * doNotificationJob opens the matching target and finishes this screen. Otherwise, when the
 * rotation ends, the first image is hidden, the second is shown after 10 ms and MainActivity
 * starts after 350 ms. Both delays count from the end of the animation.
 */
package com.almerel.nomenayhajyan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Welcome_Screen extends AppCompatActivity
{


    private String DATA_KEY;

    private String DATA_VALUE;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Show Activity in full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome_screen);

        /*
         *Check Data bundle from FireBase Notification and is there is Open
         *Relatevent Activity otherwise open home activity
         * Keys here must match the keys in MyFirebaseMessagingService
         */
        if(getIntent() != null && getIntent().getExtras() != null)
        {

            // Keys are checked in the same order the service uses, so a mix of keys picks the same
            // target here as in a notification.
            if(getIntent().getExtras().size() > 0)
            {

               if(getIntent().getExtras().containsKey(MyFirebaseMessagingService.DATA_KEY_PLAY_STORE))
               {
                   DATA_VALUE = getIntent().getExtras().getString(MyFirebaseMessagingService.DATA_KEY_PLAY_STORE);
                   DATA_KEY = MyFirebaseMessagingService.DATA_KEY_PLAY_STORE;
               }
               else if(getIntent().getExtras().containsKey(MyFirebaseMessagingService.DATA_KEY_ACTIVITY))
               {
                   // No value is read for this key; doNotificationJob opens MainActivity without
                   // one.
                   DATA_KEY = MyFirebaseMessagingService.DATA_KEY_ACTIVITY;
               }
               else if(getIntent().getExtras().containsKey(MyFirebaseMessagingService.DATA_KEY_WEB_URL))
               {
                   DATA_VALUE = getIntent().getExtras().getString(MyFirebaseMessagingService.DATA_KEY_WEB_URL);
                   DATA_KEY = MyFirebaseMessagingService.DATA_KEY_WEB_URL;
               }
               else if(getIntent().getExtras().containsKey(MyFirebaseMessagingService.DATA_KEY_FACEBOOK))
               {
                   DATA_VALUE = getIntent().getExtras().getString(MyFirebaseMessagingService.DATA_KEY_FACEBOOK);
                   DATA_KEY = MyFirebaseMessagingService.DATA_KEY_FACEBOOK;
               }
            }
            // DATA_KEY stays null when the extras hold none of the four keys, and the normal
            // splash flow then runs alone.
            if(DATA_KEY != null)
            {
                doNotificationJob(DATA_KEY,DATA_VALUE);
            }

        }

        //Image shown after the rotation finishes
        final ImageView imageView2=findViewById(R.id.imageView2);

        //Rotation animation for the first image
        final Animation animtion= AnimationUtils.loadAnimation(this,R.anim.rotate);

        final ImageView imageView=findViewById(R.id.imageView1);

        /* Setontaping Animtion Listner To know when Animtion Finshed */
        animtion.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                /*Wait Little Bit And Then show imageview2 */
                imageView.setVisibility(View.GONE);
                // Both delayed tasks are posted at the same moment, so their delays do not add up:
                // the second image appears at 10 ms and MainActivity starts at 350 ms.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        imageView2.setVisibility(View.VISIBLE);
                    }
                }, 10);
                /*End */

                /* After Then open Main Actuvity and Destroye current Activity
                 **/
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent mainIntent=new Intent(Welcome_Screen.this,MainActivity.class);


                        Welcome_Screen.this.startActivity(mainIntent);

                        Welcome_Screen.this.finish();
                    }
                }, 350);

                /*END*/
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // The animation is attached rather than started directly, and it runs once the view is
        // drawn.
        imageView.setAnimation(animtion);
    }


    private void doNotificationJob(String KEY,String VALUE)
    {
        // KEY is never null here because the only call is guarded by the null check in onCreate.
        switch (KEY)
        {
            case MyFirebaseMessagingService.DATA_KEY_ACTIVITY:
                startActivity(new Intent(this,MainActivity.class));
                break;
            case MyFirebaseMessagingService.DATA_KEY_PLAY_STORE:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + VALUE)));
                break;
            case MyFirebaseMessagingService.DATA_KEY_WEB_URL:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(VALUE)));
                break;
            case MyFirebaseMessagingService.DATA_KEY_FACEBOOK:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/"+VALUE)));
                break;

        }
        // Runs after every case, so the splash never stays beneath the opened target.
        finish();
    }
}
