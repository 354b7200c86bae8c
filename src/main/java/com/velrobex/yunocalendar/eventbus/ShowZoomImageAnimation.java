package com.velrobex.yunocalendar.eventbus;

/**
 * Posted when an image has loaded: the photo viewer fades in its transition image, the full-screen
 * image screen zooms it in.
 */
public class ShowZoomImageAnimation {
}
