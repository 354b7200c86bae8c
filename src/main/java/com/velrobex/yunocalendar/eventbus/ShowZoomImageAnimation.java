package com.velrobex.yunocalendar.eventbus;

/**
 * Posted when the full-screen image has loaded, so the screen can zoom it in.
 */
public class ShowZoomImageAnimation {
}
