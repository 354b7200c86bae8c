package com.velrobex.yunocalendar.eventbus;

/**
 * Posted when the full-screen image has loaded, so the screen (the photo viewer, the full-screen image) can zoom it in.
 */
public class ShowZoomImageAnimation {
}
