/*
 * Loads the image URL from the intent into a full-screen ImageView with Glide, showing no_image
 * until the load completes. The screen is subscribed to the default EventBus only between onStart
 * and onStop. A ShowZoomImageAnimation event received in that window runs the grow animation on
 * the image.
 */
package com.velrobex.yunocalendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.FullScreenBackClickListener;
import app.ui.FullScreenShareClickListener;
import app.ui.ZoomImageLoadListener;

import com.bumptech.glide.Glide;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.ShowZoomImageAnimation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one image (extra "imageUrl") over the whole screen, zooming it in once it has loaded, with
 * a back and a share button.
 */
public class FullScreenImageActivity extends AppCompatActivity {

    public ImageView imageView;

    /**
     * The URL travels in the "imageUrl" extra, the same key onCreate reads.
     */
    public static void start(Activity activity, String imageUrl) {
        Intent intent = new Intent(activity, FullScreenImageActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        imageView = findViewById(R.id.image_view);
        findViewById(R.id.button_back).setOnClickListener(new FullScreenBackClickListener(this));
        findViewById(R.id.button_share).setOnClickListener(new FullScreenShareClickListener(this));
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).placeholder(R.drawable.no_image)
                .listener(new ZoomImageLoadListener()).into(imageView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check prevents a second register call, which EventBus rejects for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop means events posted while the screen is stopped are
        // not delivered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Subscribe
    public void onEvent(ShowZoomImageAnimation event) {
        // The image starts at 0.8 scale on both axes and animates to 1 over 300 ms, so a picture
        // 20% smaller grows to full size.
        imageView.setScaleX(0.8f);
        imageView.setScaleY(0.8f);
        imageView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }
}
