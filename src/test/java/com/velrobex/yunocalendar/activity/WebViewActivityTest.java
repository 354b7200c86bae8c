/*
 * Starts the web view screen through its URL helper from a plain host activity, then reads the
 * shadow WebView's last loaded URL to check the page loaded is exactly the URL passed in.
 */
package com.velrobex.yunocalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsThePageTheMainScreenOpens() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.startWithUrl(caller, "https://calendar.example/");
        // The intent the helper started is captured from the host's shadow and used to build the
        // screen.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://calendar.example/", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
